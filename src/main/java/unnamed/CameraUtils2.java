/*
 * Static camera helpers: converting the display rotation into degrees, sorting sizes by area,
 * testing whether a rotation swaps width and height, and writing crop parameters into a video
 * frame's attributes.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import com.kwai.camerasdk.video.VideoFrame;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraUtils2 {

    /**
     * A rotation value outside the four constants leaves the result at 0.
     */
    public static int getDisplayRotation(Context mContext) {
        int rotation = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        return degrees;
    }

    public static class SizeComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareArea((CameraSize) lhs, (CameraSize) rhs);
        }

        public int compareArea(CameraSize size1, CameraSize size2) {
            // Both products are widened to long so large sizes cannot overflow, and signum keeps
            // the result within -1 to 1.
            return Long.signum(((long) size1.getWidth() * (long) size1.getHeight()) - ((long) size2.getWidth() * (long) size2.getHeight()));
        }
    }

    public static CameraSize[] toPreviewSizes(List<Camera.Size> list, boolean flag) {
        return sortAndCopy(CameraSize.fromList(list), flag);
    }

    /**
     * Sorts the given list in place, ascending by area, so the caller's list is reordered; each
     * entry is then copied into a new CameraSize.
     */
    public static CameraSize[] sortAndCopy(List<CameraSize> list, boolean flag) {
        Collections.sort(list, new SizeComparator());
        CameraSize[] sizes = new CameraSize[list.size()];
        for (int i = 0; i < list.size(); i++) {
            sizes[i] = new CameraSize(list.get(i).getWidth(), list.get(i).getHeight());
        }
        return sizes;
    }

    /**
     * Example: rotation 90 with orientation 0 gives 90, which is swapped; 90 with 270 gives 360,
     * which is not.
     */
    public static boolean isSwapped(int rotation, int orientation) {
        return (rotation + orientation) % 180 != 0;
    }

    /**
     * Steps and offset change only when scale is not 1. The other four values change only when
     * size's height-to-width ratio differs from the frame's by more than the fixed threshold.
     * Example: frame 1280x720, scale 1, size 960x720 gives ratios 0.75 and 0.5625, so strength is
     * 0.75 and ratio is 1.0.
     */
    public static void setCropParams(VideoFrame videoFrame, float scale, CameraSize size, int rowPadding){
        ColorAdjustParams.Builder builder = videoFrame.attributes.getParams().toBuilder();
        if (scale != 1f){
            builder.setSteps((int) (videoFrame.width * scale));
            builder.setOffset((int) (videoFrame.height * scale));
        }
        if (size.getWidth() > 0 ){
            if (Math.abs(size.getHeight() * 1f/size.getWidth() - videoFrame.height * 1f/videoFrame.width) > 0.022222223f){
                builder.setStrength(size.getWidth() * 1f / videoFrame.width / scale);
                builder.setRatio(size.getHeight() * 1f / videoFrame.height / scale);
                // Half of the leftover span, as a fraction of the scaled frame. Example: frame
                // width 1280, scale 1, row padding 0, size width 960 gives 320/1280/2 = 0.125.
                float offsetX = (videoFrame.width * scale - rowPadding - size.getWidth()) * 1f / videoFrame.width / scale / 2f;
                float offsetY = (videoFrame.height * scale - size.getHeight()) * 1f / videoFrame.height / scale / 2f;
                builder.setGain(offsetX);
                builder.setBias(offsetY);
            }
        }
        // The builder started from the frame's existing params, so any field not set here carries
        // over.
        videoFrame.attributes.setParams(builder.build());
    }

}
