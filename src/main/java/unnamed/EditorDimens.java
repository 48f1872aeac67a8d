/*
 * Computes screen-dependent sizes and paints for a timeline editor and keeps them in static
 * fields. One instance must be constructed with a Context before msToPx, pxToMs or any computed
 * field is read; until then pixelsPerUnit is 0 and msToPx returns 0. The constructor reads the
 * default display size, derives pixelsPerUnit from the width, converts fixed dp heights through
 * the kept DisplayMetrics and builds two shared Paints. msToPx and pxToMs then map time values to
 * timeline pixels at pixelsPerUnit px per time unit.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.renledex.videoeditor.R;

public class EditorDimens {

    /**
     * Kept only so dpToPx converts with the density of the Context given to the constructor.
     */
    private DisplayMetrics displayMetrics;

    //screen
    public static int screenWidth;
    public static int screenHeight;

    //thumbnails
    public static int pixelsPerUnit;
    public static int thumbnailHeight;
    // Thumbnails are taken once per second of media.
    public static int thumbnailIndicesPerSecond = 1;

    public static int smallTickHeight;
    public static int lineSpacing = 11;

    public static int overlayHeight;
    public static int expandedOverlayHeight;
    public static int markerWidth;
    public static int bigTickHeight;
    public static int mediumTickHeight;
    public static int gapHeight;
    public static int hairlineHeight;

    public static int strokeUnit;

    public static int textSize = 30;

    public static Paint linePaint;
    public static Paint textPaint;

    //contants
    public static int stickerDefaultLength = 600;

    public static int maxDurationMs = 600000;

    public static int zoomDivisor = 12;
    public static int maxTimelineMs = 24000000;

    public EditorDimens(Context context) {
        Resources resources = context.getResources();
        displayMetrics = resources.getDisplayMetrics();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        screenWidth = size.x;
        screenHeight = size.y;

        // Twelve time units fill the screen width, e.g. 1080 px gives 90 px per unit; integer
        // division drops the remainder, so 1000 px gives 83.
        pixelsPerUnit = screenWidth / zoomDivisor;

        // getDimension returns float pixels, rounded here to the nearest int, e.g. 52.5 becomes
        // 53.
        thumbnailHeight = Math.round(resources.getDimension(R.dimen.thumbnail_height));

        smallTickHeight = dpToPx(7);

        overlayHeight = resources.getDimensionPixelSize(R.dimen.audio_editor_music_overlay_height);

        strokeUnit = 1;

        bigTickHeight = dpToPx(20);
        mediumTickHeight = dpToPx(15);
        gapHeight = dpToPx(2);
        hairlineHeight = dpToPx(1);

        markerWidth = resources.getDimensionPixelSize(R.dimen.editor_marker_width);

        // The cast truncates, e.g. an overlay of 41 px gives 61 rather than 61.5.
        expandedOverlayHeight = (int) (overlayHeight * 1.5);

        linePaint = new Paint();
        linePaint.setAntiAlias(false);
        linePaint.setColor(context.getResources().getColor(R.color.primary_white));
        linePaint.setStrokeWidth(strokeUnit / 2);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(context.getResources().getColor(R.color.primary_white));
    }

    /**
     * The cast truncates, e.g. 7 dp at density 2.625 is 18.375 px and returns 18.
     */
    public int dpToPx(double dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, displayMetrics);
    }

    public static int contextDpToPx(Context context, double dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The zoomDivisor and 1000.0 factors cancel, so the result is time times pixelsPerUnit,
     * truncated: at 90 px per unit, 2.5 gives 225.
     */
    public static int msToPx(double time) {
        return (int) (time * 1000.0 * pixelsPerUnit * zoomDivisor / zoomDivisor / 1000.0);
    }

    /**
     * Reduces to px divided by pixelsPerUnit, so at 90 px per unit 225 gives 2.5; it inverts
     * msToPx up to that method's truncation.
     */
    public static double pxToMs(int px) {
        return 1.0f * px * zoomDivisor / (pixelsPerUnit * zoomDivisor);
    }
}
