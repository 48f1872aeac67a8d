/*
 * Reports a click as a repeat when the same view, compared by hashCode, was clicked less than 1000
 * ms earlier; one static record serves all views.
 */
package unnamed;

import android.view.View;

public class ClickGuard {
    private static int lastViewHash;
    private static long lastClickTime;

    /**
     * 判断是否重复点击
     */
    public static boolean isDoubleClick(View view) {
        long currentClickTime = System.currentTimeMillis();
        boolean doubleClick = lastViewHash == view.hashCode() && currentClickTime - lastClickTime < 1000;
        // The record is updated on every call, so a steady run of fast clicks keeps reporting
        // repeats.
        lastViewHash = view.hashCode();
        lastClickTime = currentClickTime;
        return doubleClick;
    }
}
