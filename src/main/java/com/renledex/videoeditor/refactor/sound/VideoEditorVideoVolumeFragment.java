/*
 * A dialog that sets the volume of the project's first track, with a mute toggle. initView reads
 * that track's volume and shows it as a percent. Seek bar moves only update pendingVolume and the
 * label, so nothing reaches the editor until a button is pressed. Confirm sends 0 when muted and
 * otherwise the pending value, while cancel sends back the volume read at start. setListener must
 * be called before the view is built.
 */
package com.renledex.videoeditor.refactor.sound;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

import unnamed.BaseDialog2;
import unnamed.SoundEditorCallback;

public class VideoEditorVideoVolumeFragment extends BaseDialog2 {
    @BindView(R.id.editor_voice_volume_seek_bar)
    SeekBar seekBar;
    @BindView(R.id.editor_voice_volume_seek_bar_tv)
    TextView volumeTextV;
    @BindView(R.id.editor_voice_volume_mute)
    ImageView muteImageV;

    /**
     * Volume read in initView and sent back on cancel; the initial 1 is replaced there.
     */
    private double volume = 1f;
    private double pendingVolume;
    private boolean muted;
    private SoundEditorCallback listener;


    public void setListener(SoundEditorCallback listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_fragment_editor_video_volume;
    }

    @Override
    protected int getTitleResId() {
        return R.string.dialog_fragment_title_video_volume;
    }
    @OnClick(R.id.editor_voice_volume_mute)
    public void clickMute(View view) {
        // Muting hides the bar and label but keeps pendingVolume, so unmuting brings back the last
        // position.
        if (muted) {
            seekBar.setVisibility(View.VISIBLE);
            volumeTextV.setVisibility(View.VISIBLE);
            muteImageV.setImageResource(R.drawable.ic_unmute);
            muted = false;
        } else {
            seekBar.setVisibility(View.GONE);
            volumeTextV.setVisibility(View.GONE);
            muteImageV.setImageResource(R.drawable.ic_mute);
            muted = true;
        }

    }

    @Override
    protected void onCancel() {
        listener.setVideoVolume(volume);
        dismiss();
    }

    @Override
    protected void onConfirm() {
        dismiss();
        // Example: start at 0.8, drag to 50 and mute, and confirm sends 0; unmute first and it
        // sends 0.5.
        listener.setVideoVolume(muted ? 0 : pendingVolume);

    }

    @Override
    protected float getDialogHeight() {
        return getResources().getDimension(R.dimen.text_dialog_fragment_height);
    }

    @Override
    protected void initView(View view) {
        // Requires the project to have at least one track asset with a VideoTrackAsset first;
        // otherwise get or the cast throws.
        VideoTrackAsset asset = (VideoTrackAsset) listener.projectEditor.getVideoProject().getTrackAssets().get(0);
        // Mute always starts off, even if the stored volume is 0.
        muted = false;
        volume = asset.getVolume();
        // Start from the current volume so an untouched seek bar keeps it
        pendingVolume = volume;
        int initVal = (int) Math.round(volume * 100);
        seekBar.setProgress(initVal);
        String progStr = String.valueOf((initVal)) + "%";
        volumeTextV.setText(progStr);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                pendingVolume = progress / 100f;
                String progStr = String.valueOf(progress) + "%";
                volumeTextV.setText(progStr);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected String getDialogTag() {
        return "videoVolume";
    }
}
