/*
 * Draws one audio asset as a translucent coloured bar on a time-axis view and highlights it while
 * a touch move passes over it. The asset type picks the bar's row and colour. draw shifts the
 * canvas by the projection's total offset and the row, converts the asset's display range from
 * milliseconds to pixels, fills the bar and writes the name along its outline. It then draws edge
 * lines whose style depends on the active flag. onTouchMove sets that flag, so a move followed by
 * a redraw switches the border style.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;

public class AudioAssetDrawer extends TrackElement {
    private VideoAudioAsset asset;
    private Paint paint;

    /**
     * The bar is inset one stroke unit inside its overlay row. For example, with smallTickHeight
     * 20, strokeUnit 2 and overlayHeight 60, top is 22 and bottom is 80.
     */
    private int top = EditorDimens.smallTickHeight + EditorDimens.strokeUnit;
    private int bottom = top + EditorDimens.overlayHeight - 2 * EditorDimens.strokeUnit;

    private TimeAxisView axisView;
    private boolean dragging;

    public VideoAudioAsset getAsset() {
        return asset;
    }

    public AudioAssetDrawer(Context context, VideoAudioAsset asset) {
        paint = new Paint();
        paint.setAntiAlias(false);
        paint.setAlpha(100);
        paint.setStrokeWidth(1);
        // MUSIC uses row offset 0, EFFECT one overlay height and RECORD two. Any other type leaves
        // layer at its inherited value and the paint at its default colour.
        switch (asset.getType()) {
            case VideoAudioAsset.EFFECT:
                layer = EditorDimens.overlayHeight;
                paint.setColor(context.getResources().getColor(R.color.primary_yellow));
                break;
            case VideoAudioAsset.RECORD:
                layer = 2 * EditorDimens.overlayHeight;
                paint.setColor(context.getResources().getColor(R.color.axis_record));
                break;
            case VideoAudioAsset.MUSIC:
                layer = 0;
                paint.setColor(context.getResources().getColor(R.color.axis_music));
                break;
        }
        this.asset = asset;
        // A single Path is kept so that draw can rewind and refill it on each frame.
        path = new Path();
    }

    @Override
    public boolean onTouchUp(MotionEvent event, TimeAxisView view) {
        axisView = view;
        return super.onTouchUp(event, view);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, TimeAxisView view) {
        // While dragging, the fling is consumed and only redraws the axis view stored by the last
        // onTouchUp.
        if (dragging) {
            axisView.invalidate();
            return true;
        }
        return super.onFling(e1, e2, velocityX, velocityY, view);
    }

    @Override
    public void onTouchEnd(MotionEvent event, TimeAxisView view) {
        dragging = false;
        super.onTouchEnd(event, view);
    }

    private Path path;

    @Override
    public void draw(Canvas canvas, TimeAxisView view, boolean loop) {
        // A looping pass draws nothing for this element.
        if (loop) {
            return;
        }

        int totalOffset = view.getProjection().getTotalOffset();

        // Moving left by the scroll offset puts track-absolute pixel positions on screen. The
        // inverse translate at the end must run, or every element drawn later would be shifted by
        // this one's offset and row.
        canvas.translate(-totalOffset, layer);

        double sts = asset.getDisplayRange().getStartTime();
        double ets = asset.getDisplayRange().getEndTime();

        // 该clip在轨道中的开始位置
        int startMark = EditorDimens.msToPx(sts);
        int endMark = EditorDimens.msToPx(ets);

        canvas.drawRect(startMark, top, endMark, bottom, paint);

        if (asset.getName() != null) {
            path.rewind();
            path.addRect(startMark, top, endMark, bottom, Path.Direction.CW);
            // The path starts at the bar's top-left and runs clockwise. The name is placed one
            // text size along the top edge and two text sizes below it, which puts it inside the
            // bar near its left end.
            canvas.drawTextOnPath(asset.getName(), path, EditorDimens.textSize, 2 * EditorDimens.textSize, EditorDimens.textPaint);
        }

        // An active asset is outlined along its top and bottom, and an inactive one only at its
        // two ends.
        if (asset.isActive()) {
            canvas.drawLine(startMark, top, endMark, top, EditorDimens.linePaint);
            canvas.drawLine(startMark, bottom, endMark, bottom, EditorDimens.linePaint);
        } else {
            canvas.drawLine(startMark, top, startMark, bottom, EditorDimens.linePaint);
            canvas.drawLine(endMark, top, endMark, bottom, EditorDimens.linePaint);
        }

        canvas.translate(totalOffset, -layer);
    }

    @Override
    public boolean onTouchMove(MotionEvent event, TimeAxisView view) {
        // The hit test subtracts base plus extra offset from the bar's track position to put it in
        // view coordinates, so it can be compared with the touch x.
        int offset = view.getProjection().getExtraOffset() + view.getProjection().getBaseOffset();
        float x = event.getX();
        float y = event.getY();
        int sts = EditorDimens.msToPx(asset.getDisplayRange().getStartTime()) - offset;
        int ets = EditorDimens.msToPx(asset.getDisplayRange().getEndTime()) - offset;

        // Touch y is in view coordinates, so the row offset is added to the bar's row-relative top
        // and bottom.
        int currentTop = top + layer;
        int currentBottom = bottom + layer;
        if (sts <= x && x <= ets && currentTop <= y && y <= currentBottom) {
            asset.setActive(true);
            view.invalidate();
            return true;
        }
        // Any move outside the bar clears the highlight without invalidating. The change shows on
        // the next redraw, and the result comes from the superclass.
        asset.setActive(false);
        return super.onTouchMove(event, view);
    }
}
