/*
 * Static helpers for frames, error codes and images. They convert a VideoFrame to ARGB through
 * native code and wrap it in a Bitmap, turn a numeric error into text (the ErrorCode enum name
 * first, native text otherwise), and write a Bitmap to a JPEG file.
 */
package com.kwai.camerasdk;

import android.graphics.Bitmap;

import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.video.VideoFrame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.CameraSdkLibLoader;

public class DaenerysUtils {

    static {
        // Ensures the native libraries are loaded before nativeConvertToFormat or
        // nativeGetErrorMessage runs.
        CameraSdkLibLoader.loadLibraries();
    }

    private static native VideoFrame nativeConvertToFormat(VideoFrame videoFrame, int type);

    private static native String nativeGetErrorMessage(int errCode);

    public static Bitmap toBitmap(VideoFrame videoFrame) {
        // frames of type 1 are converted to format 3 before copying
        if (videoFrame.type == VideoFrame.YUV) {
            videoFrame = convertToArgb(videoFrame);
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 720x1280 frame needs 3,686,400 bytes in the
        // source buffer.
        Bitmap bitmap = Bitmap.createBitmap(videoFrame.width, videoFrame.height, Bitmap.Config.ARGB_8888);
        // Android's copyPixelsFromBuffer throws if the buffer holds fewer bytes than the bitmap
        // needs, so the frame data must already be 4 bytes per pixel.
        bitmap.copyPixelsFromBuffer(videoFrame.data.byteBuffer);
        return bitmap;
    }

    public static VideoFrame convertToArgb(VideoFrame videoFrame) {
        // Returns the frame produced by native code; the input frame is passed in and not altered
        // here.
        return nativeConvertToFormat(videoFrame, 3);
    }

    public static String getErrorMessage(int errCode) {
        // A code known to the ErrorCode enum yields its constant name; only unknown codes
        // (forNumber returns null) fall through to native code.
        ErrorCode errorCode = ErrorCode.forNumber(errCode);
        if(errorCode != null)
            return errorCode.name();
        return nativeGetErrorMessage(errCode);
    }

    /**
     * Failures are printed, not thrown. That includes the FileNotFoundException from opening the
     * path, which is an IOException.
     */
    public static void saveBitmap(Bitmap bitmapFile, String filePathName) {
        File file = new File(filePathName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Quality 100 is the top JPEG quality; the compress result is ignored.
            bitmapFile.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream stays null when opening failed, so close is called only on a stream that
            // was opened.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
