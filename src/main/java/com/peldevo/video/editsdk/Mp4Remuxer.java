package com.peldevo.video.editsdk;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Keep;

import com.peldevo.video.editsdk.logger.EditorSdkLogger;

public class Mp4Remuxer {

    /**
     * Do not use faststart mode.
     */
    public static final int FLAGS_NO_FASTSTART = 1;


    /**
     * Nonzero while a native remuxer exists for the current operation, and zero when idle. Only
     * one operation runs per instance at a time.
     */
    private volatile long mNativeAddress = 0;
    private Mp4RemuxerEventListener mListener = null;
    private final Handler mHandler;


    public Mp4Remuxer(Context ctx) {
        // Native callbacks are posted to this main-looper handler, so listener methods run on the
        // UI thread. Using the application context means the passed-in context is not held.
        mHandler = new Handler(ctx.getApplicationContext().getMainLooper());
    }

    /**
     * Start a remuxing operation. The operation is asynchronous. The Mp4RemuxerEventListener interface is how clients
     * can query for progress, if the operation has completed, and how they can receive errors.
     *
     * @param inFile   the input file
     * @param outFile  the output file
     * @param listener the callback
     */
    public void startRemux(String inFile, String outFile, Mp4RemuxerEventListener listener) {
        startRemux(inFile, outFile, 0, listener);
    }

    /**
     * Start a remuxing operation. The operation is asynchronous. The `Mp4RemuxerEventListener` interface is how
     * clients can query for progress, if the operation has completed, and how they can receive errors.
     *
     * @param inFile   the input file
     * @param outFile  the output file
     * @param flags    set of flags for the remux operation.
     * @param listener the callback
     */
    public void startRemux(String inFile, String outFile, int flags, Mp4RemuxerEventListener listener) {
        synchronized (this) {
            // A second start while one is running is logged and ignored, and the first listener
            // stays in place. Once release() resets the address to 0, the instance can be started
            // again.
            if (mNativeAddress != 0) {
                EditorSdkLogger.e("Mp4Remuxer", "Already started, check your codes!!!!!");
                return;
            }

            mNativeAddress = newNativeMp4Remuxer();
            mListener = listener;
        }

        // This call is made outside the lock. Its result arrives later through onProgress,
        // onFinished or onError.
        startRemuxNative(mNativeAddress, inFile, outFile, flags);
    }

    /**
     * Cancel an ongoing remuxing operation. A cancelled operation results in the `onCancelled` callback
     * being called.
     */
    public synchronized void cancel() {
        // Does nothing when no operation is running, including after finish or error has released
        // the remuxer.
        if (mNativeAddress != 0) {
            cancelRemuxNative(mNativeAddress);
        }
    }

    private static native long newNativeMp4Remuxer();

    /**
     * Start a remuxing operation. The operation is asynchronous. The `Mp4RemuxerEventListener` interface is how
     * clients can query for progress, if the operation has completed, and how they can receive errors.
     *
     * @param nativeAddress the address of the native remuxer
     * @param inFile        the input file
     * @param outFile       the output file
     * @param flags         set of flags for the remux operation.
     */
    private native void startRemuxNative(long nativeAddress, String inFile, String outFile, int flags);

    /**
     * Cancel an ongoing remuxing operation. A cancelled operation results in the `onCancelled` callback
     * being called.
     *
     * @param nativeAddress the address of the native remuxer
     */
    private native void cancelRemuxNative(long nativeAddress);

    /**
     * Delete the native remuxer
     *
     * @param nativeAddress the address of the native remuxer
     */
    private native void deleteNativeMp4Remuxer(long nativeAddress);

    // in UI thread
    private synchronized void release() {
        // Repeat calls do nothing. Clearing the address is what lets startRemux accept a new
        // operation.
        if (mNativeAddress != 0) {
            deleteNativeMp4Remuxer(mNativeAddress);
            mNativeAddress = 0;
        }
    }

    // called from jni
    @Keep
    private void onProgress(final double progress) {
        // Progress is reported on the main thread. The listener is read under the same lock that
        // startRemux uses to set it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (Mp4Remuxer.this) {
                    if (mListener != null) {
                        mListener.onProgress(progress);
                    }
                }
            }
        });
    }

    // called from jni
    @Keep
    private void onFinished(final boolean isCancelled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (Mp4Remuxer.this) {
                    // The native remuxer is freed before the listener hears the outcome. By the
                    // time onFinished or onCancelled runs, the instance is already idle.
                    release();
                    if (mListener != null) {
                        if (isCancelled) {
                            mListener.onCancelled();
                        } else {
                            mListener.onFinished();
                        }
                    }
                }
            }
        });
    }

    // called from jni
    @Keep
    private void onError(final int ret, final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (Mp4Remuxer.this) {
                    // A failed operation also frees the native remuxer, so the instance can be
                    // reused after onError.
                    release();
                    if (mListener != null) {
                        mListener.onError(new Mp4RemuxerException(ret, msg));
                    }
                }
            }
        });
    }
}
