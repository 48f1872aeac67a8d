// Stand-in for the native editing engine's Java class logger.EditorSdkLogger, written from its
// callers (d/i/w/e with a tag and a message; e also with a Throwable).
package com.peldevo.video.editsdk.logger;

import android.util.Log;

/**
 * Log facade of the editing SDK; writes to android.util.Log.
 */
public final class EditorSdkLogger {

    private EditorSdkLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
