package unnamed;

import android.os.Environment;

import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

/**
 * File helpers: media type by file name, the resolution the editor accepts, copy, recursive
 * delete and free space.
 */
public class FileUtils {

    private static final Pattern VIDEO_PATTERN =
            Pattern.compile("(?i).+\\.(mp4|3gp|3gpp|mkv|mov|avi|webm|m4v|ts|flv|wmv)$");
    private static final Pattern IMAGE_PATTERN =
            Pattern.compile("(?i).+\\.(jpg|jpeg|png|gif|bmp|webp)$");

    /**
     * Largest video frame the editor accepts, in pixels (1080p in either orientation).
     */
    private static final int MAX_LONG_SIDE = 1920;
    private static final int MAX_SHORT_SIDE = 1088;

    public static Pattern getVideoPattern() {
        return VIDEO_PATTERN;
    }

    public static boolean isImageFile(String path) {
        return path != null && IMAGE_PATTERN.matcher(path).matches();
    }

    /**
     * Images always pass; a video passes when its size is unknown (0) or within 1080p.
     */
    public static boolean isSupportedResolution(Media media) {
        if (media == null) {
            return false;
        }
        if (media.getType() != Media.TYPE_VIDEO || media.getWidth() <= 0 || media.getHeight() <= 0) {
            return true;
        }
        int longSide = Math.max(media.getWidth(), media.getHeight());
        int shortSide = Math.min(media.getWidth(), media.getHeight());
        return longSide <= MAX_LONG_SIDE && shortSide <= MAX_SHORT_SIDE;
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static void copy(File src, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * Deletes a file, or a directory with everything in it. Missing files are ignored.
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * Free space on external storage, in MB.
     */
    public static long getAvailableSpace() {
        File root = Environment.getExternalStorageDirectory();
        return root.getUsableSpace() / (1024 * 1024);
    }
}
