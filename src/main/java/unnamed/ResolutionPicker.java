/*
 * Chooses a camera output size near a target aspect ratio, and fits an image size inside a
 * surface. pickResolution tries pickByAspect and falls back to pickLargest when nothing matches.
 * computeFitSize ignores the target passed to the constructor.
 */
package unnamed;

public class ResolutionPicker {

    private final double aspectTolerance = .1;
    private final int maxSize = 4096;
    private final int minSize = 480;

    private int width, height;

    public ResolutionPicker(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public CameraSize pickResolution(CameraSize[] sizes) {
        double aspectRatio = width / (double) height;
        CameraSize bestSize = pickByAspect(sizes, aspectRatio);
        CameraSize size = bestSize == null
                ? pickLargest(sizes)
                : bestSize;
        return size;
    }

    /**
     * Keeps sizes within 0.1 of the target ratio, with the longest side at most 4096 and the
     * shortest at least 480, then takes the tallest; the first wins a tie. For a 1920x1080 target,
     * 1920x1080 beats 1280x720, and 4000x3000 (ratio 1.33) is rejected.
     */
    private CameraSize pickByAspect(CameraSize[] sizes, double aspectRatio) {
        CameraSize bestSize = null;
        for (CameraSize size : sizes) {
            if (Math.abs(size.getWidth() / (double) size.getHeight() - aspectRatio) > aspectTolerance) {
                continue;
            }
            if (Math.max(size.getHeight(), size.getWidth()) > maxSize) {
                continue;
            }
            if (Math.min(size.getHeight(), size.getWidth()) < minSize) {
                continue;
            }
            if (bestSize == null || size.getHeight() > bestSize.getHeight()) {
                bestSize = size;
            }
        }
        return bestSize;
    }

    /**
     * Ignores aspect and the 480 minimum, and returns null if the array is empty or every size
     * exceeds 4096.
     */
    private CameraSize pickLargest(CameraSize[] sizes) {
        CameraSize bestSize = null;
        for (CameraSize size : sizes) {
            if (Math.max(size.getHeight(), size.getWidth()) > maxSize) {
                continue;
            }
            if (bestSize == null || size.getHeight() > bestSize.getHeight()) {
                bestSize = size;
            }
        }
        return bestSize;
    }

    public CameraSize computeFitSize(CameraSize surfaceSize, CameraSize imageSize) {
        int width = surfaceSize.getWidth();
        int height = surfaceSize.getHeight();
        // A 480x1920 image in a 1080x1920 surface is taller (4.0 > 1.78), so width becomes 1920 *
        // 480 / 1920 = 480. Otherwise height is scaled from width. The cast truncates.
        if (1f * imageSize.getHeight() / imageSize.getWidth() > 1f * surfaceSize.getHeight() / surfaceSize.getWidth()) {
            width = (int) (((double) surfaceSize.getHeight()) * imageSize.getWidth() / imageSize.getHeight());
        } else {
            height = (int) (((double) surfaceSize.getWidth()) * imageSize.getHeight() / imageSize.getWidth());
        }
        return new CameraSize(width, height);
    }


}
