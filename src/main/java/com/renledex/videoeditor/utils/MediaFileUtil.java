package com.renledex.videoeditor.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.EditorStorage;

/**
 * Paths for new camera recordings and pictures, named by the time they were taken.
 */
public class MediaFileUtil {

    public enum MediaFileType {
        VIDEO_FILE_TYPE,
        IMAGE_FILE_TYPE
    }

    private MediaFileUtil() {
    }

    /**
     * A path in the camera video (or image) folder, e.g. .../DCIM/FY/cameraVideo/VID_20240101_120000_123.mp4.
     * The folder is created when missing.
     */
    public static String createMediaFilePath(MediaFileType type) {
        boolean video = type == MediaFileType.VIDEO_FILE_TYPE;
        String dir = video ? EditorStorage.getCameraVideoDir() : EditorStorage.getCameraImageDir();
        EditorStorage.ensureDirectory(dir);
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return dir + File.separator + (video ? "VID_" + time + ".mp4" : "IMG_" + time + ".jpg");
    }
}
