/*
 * Width and height value type converted from Camera1 Camera.Size lists and Camera2 Size arrays.
 * Fields have no setters, and equals and hashCode both use the two dimensions, so instances work
 * as map keys.
 */
package unnamed;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.os.Build;
import android.util.Size;

import java.util.LinkedList;
import java.util.List;

/**
 * Width and height pair, read through getWidth and getHeight.
 */
public class CameraSize {
    private int width;
    private int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static List<CameraSize> fromList(List<Camera.Size> sizeList) {
        List<CameraSize> list = new LinkedList<>();
        // A null input yields an empty list rather than null.
        if (sizeList != null) {
            for (Camera.Size s : sizeList) {
                list.add(new CameraSize(s.width, s.height));
            }
        }
        return list;
    }

    public static CameraSize[] arrayFromList(List<Camera.Size> sizeList) {
        // Unlike fromList, this expects a non-null list and returns an array of the same length.
        CameraSize[] array = new CameraSize[sizeList.size()];
        for (int i = 0; i < sizeList.size(); i++) {
            array[i] = new CameraSize(sizeList.get(i).width, sizeList.get(i).height);
        }
        return array;
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static CameraSize[] fromSizeArray(Size[] sizes) {
        CameraSize[] list = new CameraSize[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            list[i] = new CameraSize(sizes[i].getWidth(), sizes[i].getHeight());
        }
        return list;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof CameraSize))
            return false;
        CameraSize that = (CameraSize) obj;
        return this.width == that.width && this.height == that.height;
    }

    @Override
    public int hashCode() {
        // Mixes both dimensions; for 1920x1080 the hash is 1920 * 32713 + 1080 = 62810040.
        return width * 32713 + height;
    }
}
