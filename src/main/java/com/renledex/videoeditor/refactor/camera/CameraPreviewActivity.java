/*
 * Shows a captured result either as a still image or as a playable video, chosen by the integer
 * type passed through start. Type 1 hides the video frame and seek bar and loads the file into
 * previewImage. Any other type builds a PreviewController on the inherited texture, reads the
 * project duration and wires the seek bar. While resumed with type 2, a playback listener pushes
 * the play time into the time label and seek bar. onPause detaches it and pauses, and onDestroy
 * unhooks the texture and releases the player.
 */
package com.renledex.videoeditor.refactor.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.PreviewPlayer;
import com.renledex.common.PreviewTextureViewBaseActivity;
import com.renledex.videoeditor.R;

import unnamed.PreviewController;
import unnamed.PreviewControllerFactory;
import unnamed.PreviewEventAdapter;
import unnamed.UiUtils;

public class CameraPreviewActivity extends PreviewTextureViewBaseActivity{
    @BindView(R.id.camera_preview_exit)
    ImageView mExitIv;
    @BindView(R.id.camera_preview_more)
    ImageView mMoreIv;
    @BindView(R.id.camera_preview_time)
    TextView mTimeTExt;
    @BindView(R.id.camera_preview_seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.camera_preview_image)
    ImageView previewImage;
    @BindView(R.id.camera_preview_fl)
    View cameraPreview;

    private String progressText;
    private String durationText;
    private PreviewFinishDialogFragment finishDialog;
    private PreviewController player;
    private String filePath;
    private int previewType;
    private double duration;



    /**
     * The extra keys written here must match the ones initFromIntent reads.
     */
    public static void start(Activity activity,String path,int type){
        Intent it=new Intent(activity,CameraPreviewActivity.class);
        it.putExtra("arg_path",path);
        it.putExtra("typeKey",type);
        activity.startActivity(it);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because it reads views that are already bound.
        initFromIntent();

    }

    private void initFromIntent() {
        Intent it=getIntent();
        filePath=it.getStringExtra("arg_path");
        // When the type extra is missing, the screen falls back to the video path with type 2.
        previewType=it.getIntExtra("typeKey",2);
        if (previewType == 1){
            cameraPreview.setVisibility(View.GONE);
            mSeekBar.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(new File(filePath)).into(previewImage);
        }else {
            previewImage.setVisibility(View.GONE);
            initSeekBar();
            initPlayer();
        }
    }
    private void initSeekBar() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is read as a percentage of the duration: progress 25 on an 8.0 duration
                // seeks to 2.0. Playback resumes afterwards only if it was already playing.
                double time=(double)seekBar.getProgress()*duration/100;
                player.getPlayer().seek(time);
                if (player.isPlaying()){
                    player.play();
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }
        });
    }
    /**
     * Both playback callbacks feed updateProgress. When playback ends, the play overlay is shown
     * again.
     */
    class PreviewPlaybackListener extends PreviewEventAdapter{

        @Override
        public void onPlaying(PreviewPlayer player) {
            updateProgress(player.getCurrentTime());
        }

        @Override
        public void onTimeUpdate(PreviewPlayer player, double timestamp) {
            updateProgress(timestamp);
        }

        @Override
        public void onEnd(PreviewPlayer player) {
            playView.setVisibility(View.VISIBLE);
        }
    }
    private void updateProgress(double timeStamp){

        // The label reads as current time slash total, with both values rounded before formatting.
        progressText= UiUtils.formatDuration(Math.round(timeStamp))+"/"+durationText;
        mTimeTExt.setText(progressText);

        // This is the inverse of the seek mapping: a time of 2.0 in an 8.0 duration gives position
        // 25.
        int position=(int)Math.round(timeStamp*100/duration);

        mSeekBar.setProgress(position);
    }
    private void initPlayer() {
        player=PreviewControllerFactory.create(filePath,previewTexture);
        // The duration is read from the player's project once and reused by every seek and
        // progress update.
        duration= EditorSdk2Utils.getComputedDuration(player.getPlayer().mProject);
        durationText=UiUtils.formatDuration(Math.round(duration));
    }
    @OnClick(R.id.camera_preview_exit)
    public void onExitClick(){
        // The dialog is created once and reused, with the current type and path passed on each
        // show.
        if (this.finishDialog==null){
            this.finishDialog=new PreviewFinishDialogFragment();
        }
        finishDialog.showDialog(this,previewType,filePath);
    }
    @OnClick(R.id.camera_preview_more)
    public void onMoreClick(){
    }

    @Override
    public void onPlayClick() {
        // The play overlay is hidden while playing and shown while paused, so its visibility
        // records whether the user wanted playback.
        if (player.isPlaying()){
            player.pause();
            playView.setVisibility(View.VISIBLE);
        }else {
            player.play();
            playView.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Only type 2 resumes here. Play restarts only when the overlay is hidden, meaning
        // playback was running before the pause.
        if (previewType == 2){
            if (playView.getVisibility()==View.GONE){
                player.play();
            }
            player.setEventListener(new PreviewPlaybackListener());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is null for image previews, which never create one.
        if (player!=null){
            player.setEventListener(null);
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (player!=null){
            // The texture is unlinked from the player before the player is released.
            previewTexture.setPreviewPlayer(null);
            player.release();
            player=null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_preview;
    }
}
