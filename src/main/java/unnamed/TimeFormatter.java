package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.format.Formatter;
import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Display helpers: play times ("mm:ss", "hh:mm:ss" past an hour), file dates and sizes, and a
 * snapshot of a view as a bitmap.
 */
public class TimeFormatter {

    /**
     * A time in milliseconds (player and MediaStore durations).
     */
    public static String format(long milliseconds) {
        return UiUtils.formatDuration(milliseconds / 1000.0);
    }

    /**
     * A time in seconds (project and track times).
     */
    public static String format(double seconds) {
        return UiUtils.formatDuration(seconds);
    }

    public static String formatDate(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String formatFileSize(File file) {
        return Formatter.formatFileSize(CallbackManager.getInstance().getContext(), file.length());
    }

    /**
     * Draws the view at its laid-out size; a view not laid out yet is measured first.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
