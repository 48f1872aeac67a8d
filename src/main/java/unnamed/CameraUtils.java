/*
 * Static, stateless helpers for camera geometry and device capability. computeTransform chains
 * rect-to-rect mappings through postRectToRect into one Matrix that carries preview pixels onto
 * crop-rect coordinates, and the Rect helpers convert, round and clamp rectangles.
 * getCameraApiVersionByAuto probes Camera2 hardware levels to choose an API. readExif followed by
 * getExifRotation turns JPEG bytes into a rotation in degrees.
 */
package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ExifInterface;
import android.os.Build;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.models.DisplayLayout;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CameraUtils {
    /**
     * The steps are postConcat'ed in this order: preview pixels to the GL square [-1,1], rotation
     * about its centre, scaling to the aspect-fitted rect, centring in the camera surface,
     * centring that surface in the surface view, then surface view to crop rect. Each step applies
     * after the earlier ones, so reordering changes the result.
     */
    public static Matrix computeTransform(boolean isFrontCamera, int displayAngle, int rotation, CameraSize previewSize, CameraSize surfaceViewSize, CameraSize cameraSurfaceSize, DisplayLayout displayLayout, Rect cropRect) {
        RectF rvSurfaceRect = new RectF(0f, 0f, cameraSurfaceSize.getWidth(), cameraSurfaceSize.getHeight());
        RectF glMaxRect = new RectF(-1f, -1f, 1f, 1f);
        RectF previewSizeRect = new RectF(0f, 0f, previewSize.getWidth(), previewSize.getHeight());
        RectF surfaceViewSizeRect = new RectF(0f, 0f, surfaceViewSize.getWidth(), surfaceViewSize.getHeight());
        RectF rvCropRect = CameraUtils.toRectF(cropRect);

        Matrix previewToMaxRect = new Matrix();
        postRectToRect(previewToMaxRect, previewSizeRect, glMaxRect);

        // With rotation 90 and displayAngle 0, a back camera turns 90 and a front camera 270.
        // Equal values give 0 for back and 360 for front.
        int angle = isFrontCamera ? (360 - ((rotation - displayAngle + 360) % 360)) : (rotation - displayAngle + 360) % 360;
        previewToMaxRect.postRotate(-angle);

        RectF previewRotatedScaledRect = new RectF(rvSurfaceRect);

        // fix one direction
        float previewRotatedRation = angle % 180 > 0 ?
                (1f * previewSize.getHeight() / previewSize.getWidth()) :
                (1f * previewSize.getWidth() / previewSize.getHeight());
        // A 90 or 270 degree turn swaps the preview's sides, so the ratio above is height over
        // width. A 1920x1080 preview turned 90 gives 0.5625, which is compared here with a
        // 1080x2340 camera surface at about 0.4615.
        float targetRatio = (1f * cameraSurfaceSize.getWidth() / cameraSurfaceSize.getHeight());
        // FIX_WIDTH_HEIGHT fits inside: with those numbers, bottom becomes 1080 / 0.5625 = 1920.
        // CENTER fills and overflows: right becomes 2340 * 0.5625 = 1316.25. FIX_WIDTH and
        // FIX_HEIGHT always keep one side. Any other layout leaves the whole surface.
        switch (displayLayout) {
            case FIX_WIDTH_HEIGHT:
                if (previewRotatedRation > targetRatio) {
                    previewRotatedScaledRect.bottom = previewRotatedScaledRect.width() / previewRotatedRation;
                } else {
                    previewRotatedScaledRect.right = previewRotatedScaledRect.height() * previewRotatedRation;
                }
                break;
            case CENTER:
                if (previewRotatedRation > targetRatio) {
                    previewRotatedScaledRect.right = previewRotatedScaledRect.height() * previewRotatedRation;
                } else {
                    previewRotatedScaledRect.bottom = previewRotatedScaledRect.width() / previewRotatedRation;
                }
                break;
            case FIX_WIDTH:
                previewRotatedScaledRect.bottom = previewRotatedScaledRect.width() / previewRotatedRation;
                break;
            case FIX_HEIGHT:
                previewRotatedScaledRect.right = previewRotatedScaledRect.height() * previewRotatedRation;
                break;
        }
        //final scale to max rect
        CameraUtils.postRectToRect(previewToMaxRect, glMaxRect, previewRotatedScaledRect);

        // translate to place in center crop
        RectF previewRotatedScaledTranslatedRect = new RectF();
        // For the CENTER example, left is (1080 - 1316.25) / 2 = -118.125, so the overflow spills
        // equally off both sides.
        previewRotatedScaledTranslatedRect.left = (rvSurfaceRect.width() - previewRotatedScaledRect.width()) / 2;
        previewRotatedScaledTranslatedRect.right = previewRotatedScaledTranslatedRect.left + previewRotatedScaledRect.width();
        previewRotatedScaledTranslatedRect.top = (rvSurfaceRect.height() - previewRotatedScaledRect.height()) / 2;
        previewRotatedScaledTranslatedRect.bottom = previewRotatedScaledTranslatedRect.top + previewRotatedScaledRect.height();

        CameraUtils.postRectToRect(previewToMaxRect, previewRotatedScaledRect, previewRotatedScaledTranslatedRect);

        RectF cameraSurfaceRect = new RectF();
        int screenWidth = surfaceViewSize.getWidth();
        int screenHeight = surfaceViewSize.getHeight();
        int selectorWidth = cameraSurfaceSize.getWidth();
        int selectorHeight = cameraSurfaceSize.getHeight();

        // Integer division drops a half pixel, so a size difference of 5 puts left at 2.
        cameraSurfaceRect.left = (screenWidth - selectorWidth) / 2;
        cameraSurfaceRect.right = cameraSurfaceRect.left + cameraSurfaceSize.getWidth();
        cameraSurfaceRect.top = (screenHeight - selectorHeight) / 2;
        cameraSurfaceRect.bottom = cameraSurfaceRect.top + cameraSurfaceSize.getHeight();

        CameraUtils.postRectToRect(previewToMaxRect, rvSurfaceRect, cameraSurfaceRect);

        // The last mapping takes the surface-view rect onto cropRect, so the returned matrix ends
        // in cropRect coordinates.
        CameraUtils.postRectToRect(previewToMaxRect, surfaceViewSizeRect, rvCropRect);
        return previewToMaxRect;
    }

    /**
     * FILL scales each axis independently, so src lands exactly on dst even when aspect ratios
     * differ. postConcat makes this mapping run after whatever m already does.
     */
    public static void postRectToRect(Matrix m, RectF src, RectF dst) {
        Matrix subMatrix = new Matrix();
        subMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        m.postConcat(subMatrix);
    }


    public static RectF toRectF(Rect r) {
        return new RectF(r.left, r.top, r.right, r.bottom);
    }

    /**
     * Math.round on a float rounds half up, so 2.5 becomes 3 and -2.5 becomes -2.
     */
    public static void copyRoundedTo(RectF src, Rect dst) {
        dst.left = Math.round(src.left);
        dst.top = Math.round(src.top);
        dst.right = Math.round(src.right);
        dst.bottom = Math.round(src.bottom);
    }

    public static Rect toRect(RectF val) {
        Rect r = new Rect();
        copyRoundedTo(val, r);
        return r;
    }

    /**
     * Both bounds are inclusive: 5 clamped to [0, 3] gives 3, and -1 gives 0.
     */
    public static int clamp(int value, int min, int max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Clamps r in place, so r (-10, 0, 50, 40) in bounds (0, 0, 100, 100) becomes (0, 0, 50, 40)
     * and returns true. A rect lying wholly left of bounds collapses to zero width and returns
     * false.
     */
    public static boolean clampRect(Rect r, Rect bounds) {
        r.left = clamp(r.left, bounds.left, bounds.right);
        r.right = clamp(r.right, bounds.left, bounds.right);
        r.top = clamp(r.top, bounds.top, bounds.bottom);
        r.bottom = clamp(r.bottom, bounds.top, bounds.bottom);
        return r.left < r.right && r.top < r.bottom;
    }

    public static CameraApiVersion getCameraApiVersionByAuto(Context context) {
        boolean supportCamera2 = false;
        // Only API 25 and above are probed. Older devices, an empty camera list, a LEGACY camera,
        // a camera without YUV_420_888 sizes, or any thrown exception all lead to kAndroidCamera1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            try {
                String cameraId[] = manager.getCameraIdList();
                // every camera must be LIMITED, FULL or LEVEL_3 and offer YUV output sizes
                boolean allCamerasSupported = false;
                for (String id : cameraId) {
                    CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                    int level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                    if ((level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED
                            || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL
                            || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3)) {
                        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        CameraSize[] imageSizes = CameraSize.fromSizeArray(map.getOutputSizes(ImageFormat.YUV_420_888));
                        allCamerasSupported = imageSizes.length > 0;
                        if (!allCamerasSupported) {
                            break;
                        }
                    } else {
                        allCamerasSupported = false;
                        break;
                    }
                }
                if (cameraId.length > 0) {
                    supportCamera2 = allCamerasSupported;
                }
            } catch (Throwable throwable) {
                Log.d("CameraUtils", throwable.toString());
            }
        }
        Log.d("CameraUtils", "getCameraApiVersionByAuto" + " supportCamera2 : " + supportCamera2);
        return supportCamera2 ? CameraApiVersion.kAndroidCamera2 : CameraApiVersion.kAndroidCamera1;
    }


    public static boolean containsValue(int[] array, int value) {
        if (array == null) {
            return false;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the first pair, then takes any later pair whose first value is no larger and second
     * no smaller, so [[15,30],[10,30],[7,24]] gives [10,30]. The result depends on order:
     * [[7,24],[10,30]] keeps [7,24]. Null or empty input returns null.
     */
    public static int[] findMinSize(List<int[]> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        int[] outSize = new int[]{list.get(0)[0], list.get(0)[1]};
        for (int[] range : list) {
            if (range[1] >= outSize[1] && range[0] <= outSize[0]) {
                outSize[0] = range[0];
                outSize[1] = range[1];
            }
        }
        return outSize;
    }

    /**
     * From API 24, Exif is parsed straight from the bytes. Earlier versions need a path, so the
     * bytes go to a temporary nanoTime-named file under the external files dir, which is parsed
     * and then deleted. Returns null if parsing fails or the folder can't be created.
     */
    public static ExifInterface readExif(Context context, byte[] data) {
        ExifInterface exif = null;
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                InputStream byteStream = new ByteArrayInputStream(data);
                exif = new ExifInterface(byteStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            File tmpFolder = new File(context.getExternalFilesDir(null), "camerasdk/tmp_photo");
            if (!tmpFolder.exists()) {
                if (!tmpFolder.mkdirs()) {
                    return null;
                }
            }
            String photoTimeStamp = String.valueOf(System.nanoTime());
            String photoFileName = photoTimeStamp + ".jpg";
            String photoFramePath = tmpFolder.getPath() + File.separator + photoFileName;
            File photo = new File(photoFramePath);
            try (FileOutputStream fos = new FileOutputStream(photo)) {
                fos.write(data);
            } catch (Exception error) {
                Log.d("CameraUtils", "File" + photoFileName + "not saved: "
                        + error.getMessage());
            }
            try {
                exif = new ExifInterface(photoFramePath);
                photo.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return exif;
    }

    /**
     * Exif orientation values 6, 8 and 3 map to 90, 270 and 180 degrees. Any other value, a
     * missing tag or a null exif gives 0.
     */
    public static int getExifRotation(ExifInterface exif) {
        int orientation = 0;
        if (exif != null) {
            if ("6".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))) {
                orientation = 90;
            } else if ("8".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))) {
                orientation = 270;
            } else if ("3".equalsIgnoreCase(exif.getAttribute(ExifInterface.TAG_ORIENTATION))) {
                orientation = 180;
            }
        }
        return orientation;
    }
}
