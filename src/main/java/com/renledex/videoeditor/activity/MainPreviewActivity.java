/*
 * Previews the video whose path arrives in the launching intent. loadProject builds a
 * PreviewController over the inherited previewTexture and caches the project's computed duration.
 * While the activity is resumed, PlaybackListener feeds the player's time into updateProgress,
 * which updates the elapsed/total label and the seek bar. The seek bar is treated as a 0–100
 * percentage of that duration. playView's visibility doubles as the record of whether playback
 * should run after onResume.
 */
package com.renledex.videoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.PreviewPlayer;
import com.renledex.common.PreviewTextureViewBaseActivity;
import com.renledex.videoeditor.R;

import unnamed.PreviewController;
import unnamed.PreviewEventAdapter;
import unnamed.QuickVideoTask;
import unnamed.UiUtils;

public class MainPreviewActivity extends PreviewTextureViewBaseActivity
{
    public static void start(Activity activity, String path)
    {
        Intent intent = new Intent(activity, MainPreviewActivity.class);
        intent.putExtra("arg_path", path);
        activity.startActivity(intent);
    }

    @BindView(R.id.main_preview_exit)
    ImageView mExitIv;
    @BindView(R.id.main_preview_more)
    ImageView mMoreIv;
    @BindView(R.id.main_preview_time)
    TextView mTimeTExt;
    @BindView(R.id.main_preview_seek_bar)
    SeekBar mSeekBar;

    private String filePath;
    private String timeText;
    private String durationText;
    /**
     * Cached once in loadProject, in the units getComputedDuration returns, and used by both the
     * seek conversion and the progress conversion.
     */
    private double duration;
    private PreviewController controller;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_preview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initViews();
    }


    private void initViews()
    {
        filePath = getIntent().getStringExtra("arg_path");

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress,
                                          final boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {}

            // Seeks only when the drag ends, converting percent to time: progress 50 with a
            // duration of 20 seeks to 10.
            @Override
            public void onStopTrackingTouch(final SeekBar seekBar)
            {
                controller.getPlayer().seek(
                        seekBar.getProgress() * duration / 100);
                if (controller.isPlaying())
                    controller.play();
            }
        });

        loadProject();
    }

    /**
     * Example: time 5.4 with a duration of 20 shows the rounded 5 before the slash and sets the
     * progress to round(27.0) = 27.
     */
    private void updateProgress(double time)
    {
        timeText = UiUtils.formatDuration((double) Math.round(time)) + "/" + durationText;
        mTimeTExt.setText(timeText);

        mSeekBar.setProgress((int) Math.round(time * 100 / duration));
    }

    /**
     * Runs from initViews after super.onCreate, so previewTexture from the base class must be
     * ready by then; every later callback assumes controller is non-null.
     */
    private void loadProject()
    {
        controller = QuickVideoTask.createPreview(filePath, previewTexture);

        duration = EditorSdk2Utils.getComputedDuration(controller.getPlayer().mProject);

        durationText = UiUtils.formatDuration((double) Math.round(duration));
    }

    @OnClick(R.id.main_preview_exit)
    public void onExitClick()
    {
        finish();
    }

    @OnClick(R.id.main_preview_more)
    public void onMoreClick()
    {}

    @Override
    public void onPlayClick()
    {
        // A visible playView means paused and a hidden one means playing; onResume and onEnd rely
        // on this.
        if (controller.isPlaying())
        {
            controller.pause();
            playView.setVisibility(View.VISIBLE);
        }
        else
        {
            controller.play();
            playView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Restarts playback only if it was running when the activity paused, as recorded by
        // playView being hidden.
        if (playView.getVisibility() == View.GONE)
            controller.play();
        controller.setEventListener(new PlaybackListener());
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // The listener is removed before pausing so that no time updates reach the views while the
        // activity is in the background.
        controller.setEventListener(null);
        controller.pause();
    }

    @Override
    protected void onDestroy()
    {
        if (controller != null)
        {
            // The texture drops its player reference before the controller is released, and the
            // field is cleared afterwards.
            previewTexture.setPreviewPlayer(null);
            controller.release();
            controller = null;
        }
        super.onDestroy();
    }

    class PlaybackListener extends PreviewEventAdapter
    {
        private PlaybackListener()
        {}

        @Override
        public void onPlaying(final PreviewPlayer player)
        {
            updateProgress(player.getCurrentTime());
        }

        @Override
        public void onTimeUpdate(final PreviewPlayer player, final double time)
        {
            updateProgress(time);
        }

        /**
         * Showing playView here makes the next onPlayClick and onResume treat playback as stopped.
         */
        @Override
        public void onEnd(final PreviewPlayer player)
        {
            playView.setVisibility(View.VISIBLE);
        }
    }
}
