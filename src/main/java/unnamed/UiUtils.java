/*
 * Small helpers for the app version name, dp-to-pixel conversion, duration text and screen width.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class UiUtils {

    /**
     * 获取当前应用版本名
     */
    public static String getAppVersionName() {
        String appVersionName = null;
        try {
            // Reads versionName from the package info of the context held by CallbackManager; the
            // method returns null if the package lookup fails.
            appVersionName = CallbackManager.getInstance().getContext().getPackageManager().getPackageInfo(CallbackManager.getInstance().getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersionName;
    }

    /**
     * 将dp转换成px
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, so 7 dp at
        // density 1.5 gives 10.5 + 0.5 = 11.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 格式化 时 分 秒
     */
    public static String formatDuration(double duration) {
        String formatDuration = null;
        // Fractions are dropped before the value is split into days, hours, minutes and seconds,
        // so 3725.9 gives 1 h 2 min 5 s.
        long sec = (long) duration;
        long day = sec / (24 * 3600);
        long hour = sec % (24 * 3600) / 3600;
        long minute = sec % 3600 / 60;
        long second = sec % 60;
        String dur_hour_str = String.valueOf(hour);
        String dur_minute_str = String.valueOf(minute);
        String dur_second_str = String.valueOf(second);
        if (hour >= 0 && hour < 10) {
            dur_hour_str = "0" + String.valueOf(hour);
        }
        if (minute >= 0 && minute < 10) {
            dur_minute_str = "0" + String.valueOf(minute);
        }
        if (second >= 0 && second < 10) {
            dur_second_str = "0" + String.valueOf(second);
        }
        // Days appear as a plain prefix ("1 01:01:01" for 90061), the hour appears only when
        // nonzero ("01:02:05"), and otherwise the result is just "mm:ss".
        if (day > 0) {
            formatDuration = day + " " + dur_hour_str + ":" + dur_minute_str + ":" + dur_second_str;
        } else if (hour > 0) {
            formatDuration = dur_hour_str + ":" + dur_minute_str + ":" + dur_second_str;
        } else {
            formatDuration = dur_minute_str + ":" + dur_second_str;
        }

        return formatDuration;
    }

    /**
     * 只格式化 分 秒
     */
    public static String formatMinutesSeconds(long duration){
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        // Formatting the millisecond count in GMT keeps the local zone from shifting it; hours are
        // dropped, so 3,661,000 ms gives "01:01".
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(duration);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Pixel width taken from the default display's metrics.
        return metrics.widthPixels;
    }
}
