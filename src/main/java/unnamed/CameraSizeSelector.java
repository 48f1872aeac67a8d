/*
 * Picks a camera size from a list for a target width and height, and scales sizes toward that
 * target. select tries, in order: the tallest size whose ratio is within 0.1 and whose longer side
 * fits maxSize; then, with allowFallback, a size matching one target side and exceeding the other;
 * then 640x360 for a 16:9 target; and last, the size with the closest height. fitToTarget shrinks
 * a size by computeScale. When the ratios differ, it rewrites the stored target to a crop of the
 * scaled size, so later calls see the new target.
 */
package unnamed;

public class CameraSizeSelector {

    public CameraSizeSelector(int width, int height, int maxSize, int minSize, boolean allowFallback){
        targetWidth = width;
        targetHeight = height;
        this.maxSize = maxSize;
        this.minSize = minSize;
        this.allowFallback = allowFallback;
    }

    public CameraSize select(CameraSize[] sizes){
        return selectBest(sizes);
    }

    /**
     * Example: 1440x1080 against a 1280x720 target scales by 1280/1440 to 1280x960. That is
     * narrower than 16:9, so the height becomes 720*1280/1280 = 720, rounded down to a multiple of
     * 4, and 1280x720 is returned.
     */
    public CameraSize fitToTarget(CameraSize size){
        float scaleFactor = computeScale(size);
        float width = size.getWidth() * scaleFactor;
        float height = size.getHeight() * scaleFactor;
        if(targetWidth * height == targetHeight * width){
            return new CameraSize((int) width, (int) height);
        }

        if ((double) width / height > (double) targetWidth / targetHeight){
            int w = (int)height;
            targetWidth = targetWidth * w / targetHeight;
            targetWidth -= targetWidth%4;
            targetHeight = w;
        }else{
            int h = (int)width;
            targetHeight = targetHeight * h / targetWidth;
            targetHeight -= targetHeight%4;
            targetWidth = h;
        }

        return new CameraSize(targetWidth, targetHeight);
    }

    private CameraSize selectBest(CameraSize[] sizes) {
        // 先根据比例选出合适的大小
        CameraSize mPictureSize = findClosestRatio(sizes);

        // 没有选出合适的比例，或者选择出分辨率太小，考虑放大
        if (allowFallback && (mPictureSize == null || mPictureSize.getWidth() < targetWidth || mPictureSize.getHeight() < targetHeight)) {
            CameraSize biggerSize = findLargerOrEqual(targetWidth, targetHeight, sizes);
            if (biggerSize != null) {
                mPictureSize = biggerSize;
            }
        }

        // 要是还没选出来，而且希望的比例是16：9的话，放到640*360试试
        if (allowFallback && mPictureSize == null && targetWidth / (double)targetHeight == (16d / 9d) && targetWidth != 640) {
            mPictureSize = findLargerOrEqual(640, 360, sizes);
        }

        // 要是还没挑出来的话
        if (mPictureSize == null) {
            mPictureSize = findClosestHeight(sizes);
        }

        return mPictureSize;
    }

    /**
     * An exact width and height match is returned at once. Otherwise the tallest size within
     * ratioTolerance is kept, with maxSize at 0 or below disabling the size cap. Example: a
     * 1280x720 target (ratio 1.778) accepts 854x480 (1.779) but skips 1440x1080 (1.333). If the
     * pick has a side below minSize, null is returned.
     */
    private CameraSize findClosestRatio(CameraSize[] sizes) {
        // 选出合适的比例大小
        double aspectTolerance = ratioTolerance;
        double targetRatio = targetWidth / (double)targetHeight;
        CameraSize optimalSize = null;
        CameraSize secondSize = null;
        for (CameraSize size : sizes) {
            if (size.getHeight() == targetHeight && size.getWidth() == targetWidth) {
                return size;
            }
            double ratio = (double) size.getWidth() / size.getHeight();

            // 要是比例超出tolerance就跳过
            if (Math.abs(ratio - targetRatio) > aspectTolerance) {
                continue;
            }
            // 超出最大尺寸
            if (maxSize > 0 && Math.max(size.getWidth(), size.getHeight()) > maxSize) {
                continue;
            }
            // 选高度最大的
            if (optimalSize == null || size.getHeight() > optimalSize.getHeight()) {
                optimalSize = size;
            }
        }
        // 不合适就返回空
        if (optimalSize != null && (optimalSize.getWidth() < minSize || optimalSize.getHeight() < minSize)) {
            return secondSize;
        } else {
            return optimalSize;
        }
    }

    /**
     * Returns the first size in array order that equals one given side and is strictly larger on
     * the other; a size equal on both sides does not match.
     */
    private CameraSize findLargerOrEqual(int targetWidth, int targetHeight, CameraSize[] sizes) {

        CameraSize optimalSize = null;
        for (CameraSize size : sizes) {
            if (size.getWidth() == targetWidth && size.getHeight() > targetHeight) {
                optimalSize = size;
                break;
            }
            if (size.getHeight() == targetHeight && size.getWidth() > targetWidth) {
                optimalSize = size;
                break;
            }
        }
        return optimalSize;
    }


    /**
     * The strict comparison keeps the earlier size on ties; the result is null only for an empty
     * array.
     */
    private CameraSize findClosestHeight(CameraSize[] sizes) {
        CameraSize optimalSize = null;
        int current = Integer.MAX_VALUE;
        for (CameraSize size : sizes) {
            if (Math.abs(size.getHeight() - targetHeight) < current) {
                current = Math.abs(size.getHeight() - targetHeight);
                optimalSize = size;
            }
        }
        return optimalSize;
    }

    public float computeScale(CameraSize size) {
        return scaleFactor(size, new CameraSize(targetWidth, targetHeight));
    }


    /**
     * Returns 1 unless the input exceeds the target on both sides. Otherwise one side is matched
     * exactly and the other still covers the target. Example: 1920x1080 against 1280x720 gives
     * 720/1080 = 0.667.
     */
    public static float scaleFactor(CameraSize input, CameraSize target){
        float f = 1.0f;
        if (input.getHeight() > target.getHeight() && input.getWidth() > target.getWidth()){
            if (input.getHeight()*1.0f / input.getWidth() > target.getHeight()*1.0f / target.getWidth()){
                f = target.getWidth() * 1.0f / input.getWidth();
            } else {
                f = target.getHeight() * 1.0f / input.getHeight();
            }
        }
        return f;
    }

    /**
     * Largest absolute difference in width/height ratio that findClosestRatio accepts.
     */
    final double ratioTolerance = 0.1;
    private int targetWidth;
    private int targetHeight;
    private int maxSize;
    private int minSize;
    private boolean allowFallback;

}
