/*
 * Base for video trim screens. After the parent classes inflate the layout and find the preview,
 * it looks up the trim markers and time labels and shifts each one so the timeline starts
 * pixelsPerUnit pixels in from the left. It then attaches the subclass's marker listener to the
 * left, right and current-line markers. It also converts between horizontal pixels and time using
 * timeScale.
 */
package com.renledex.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renledex.audio.track.axis.MarkerView;
import com.renledex.videoeditor.R;

import unnamed.EditorDimens;

public abstract class CutPreviewTextureViewBaseActivity extends PreviewTextureViewBaseActivity {

    protected float trimStartX, trimEndX;

    protected FrameLayout.LayoutParams moveMarkerParams;
    protected FrameLayout.LayoutParams currentLineParams;
    protected FrameLayout.LayoutParams leftMarkerParams;
    protected FrameLayout.LayoutParams rightMarkerParams;
    protected RelativeLayout.LayoutParams currentTimeParams;

    protected MarkerView leftMarker;
    protected MarkerView rightMarker;
    protected MarkerView currentLineMarker;
    protected MarkerView moveMarker;
    protected TextView durationText;
    protected TextView currentTimeText;
    protected TextView selectTimeText;

    protected double videoDuration;
    protected float scrollOffset;
    protected double timeScale;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, which has already set the content view that these lookups
        // need.
        bindViews();
        MarkerView.MarkerListener listener = createMarkerListener();
        leftMarker.setListener(listener);
        rightMarker.setListener(listener);
        currentLineMarker.setListener(listener);
    }

    private void bindViews() {
        leftMarker = findViewById(R.id.video_editor_trim_left_maker);
        moveMarker = findViewById(R.id.video_editor_trim_move_maker);
        rightMarker = findViewById(R.id.video_editor_trim_right_maker);
        currentLineMarker = findViewById(R.id.video_editor_trim_current_line);
        durationText = findViewById(R.id.video_editor_trim_duration_time);
        currentTimeText = findViewById(R.id.video_editor_trim_current_time);
        selectTimeText = findViewById(R.id.video_editor_trim_select_time);

        // These casts require the markers to sit in a FrameLayout and the current-time text in a
        // RelativeLayout; any other parent throws ClassCastException.
        moveMarkerParams = (FrameLayout.LayoutParams) moveMarker.getLayoutParams();
        currentLineParams = (FrameLayout.LayoutParams) currentLineMarker.getLayoutParams();
        currentTimeParams = (RelativeLayout.LayoutParams) currentTimeText.getLayoutParams();
        leftMarkerParams = (FrameLayout.LayoutParams) leftMarker.getLayoutParams();
        rightMarkerParams = (FrameLayout.LayoutParams) rightMarker.getLayoutParams();

        moveMarkerParams.leftMargin = moveMarkerParams.rightMargin = EditorDimens.pixelsPerUnit;
        moveMarker.setLayoutParams(moveMarkerParams);

        currentLineParams.leftMargin = EditorDimens.pixelsPerUnit;
        currentLineMarker.setLayoutParams(currentLineParams);

        currentTimeParams.leftMargin = EditorDimens.pixelsPerUnit / 2;
        currentTimeText.setLayoutParams(currentTimeParams);

        // Subtracting the marker width puts the left marker's right edge at the timeline start,
        // while the right marker's left edge sits there.
        leftMarkerParams.leftMargin = EditorDimens.pixelsPerUnit - EditorDimens.markerWidth;
        leftMarker.setLayoutParams(leftMarkerParams);

        rightMarkerParams.leftMargin = EditorDimens.pixelsPerUnit;
        rightMarker.setLayoutParams(rightMarkerParams);
    }

    protected int pixelToTime(float x) {
        // 10 * pixelsPerUnit pixels span timeScale time units, and the result is truncated. With
        // pixelsPerUnit 30 and timeScale 1000, x = 150 gives 1000 * 150 / 300 = 500.
        double time = timeScale * x / (10 * EditorDimens.pixelsPerUnit);
        return (int) time;
    }

    protected int timeToPixel(double time) {
        // This is the inverse of pixelToTime, so 500 maps back to 150. timeScale must be nonzero,
        // because a positive time divided by 0.0 gives infinity and the cast yields
        // Integer.MAX_VALUE.
        double pixels = time * (10 * EditorDimens.pixelsPerUnit) / timeScale;
        return (int) pixels;
    }

    protected abstract MarkerView.MarkerListener createMarkerListener();
}
