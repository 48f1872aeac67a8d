// Stand-in for the native editing engine's Java class ExportTask, written from its callers
// (ExportController, MediaExporter, ProVidoeExportActivity, AudioExportActivity,
// AudioSpeedExportActivity). As in the engine, the work itself (decode, effects, encode, mux) is
// done behind the native methods; the Java side serializes the project and delivers the events.
package com.peldevo.video.editsdk;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Keep;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.peldevo.video.editsdk.logger.EditorSdkLogger;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;

import java.io.File;
import java.io.IOException;

/**
 * Renders a {@link EditorSdk2.VideoEditorProject} into a media file. {@link #run()} starts the
 * export and returns at once; the listener gets onProgress (0..1) and then exactly one of
 * onFinished, onError or onCancelled, all on the main thread.
 */
public class ExportTask {

    private static final String TAG = "ExportTask";

    private final Object mLock = new Object();
    private volatile long mNativeExportTask;
    private volatile ExportEventListener mListener;
    private final Handler mMainHandler;
    private final String mOutputPath;

    /**
     * @throws IOException when the output folder cannot be created or the engine refuses the
     *     project
     */
    public ExportTask(Context context, EditorSdk2.VideoEditorProject project, String outputPath,
            EditorSdk2.ExportOptions options) throws IOException {
        if (project == null || outputPath == null || options == null) {
            throw new IllegalArgumentException("project, output path and options are required");
        }
        File parent = new File(outputPath).getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Unable to create output folder " + parent);
        }
        mOutputPath = outputPath;
        mMainHandler = new Handler(context.getMainLooper());
        mNativeExportTask = newNativeExportTask(MessageNano.toByteArray(project), outputPath,
                MessageNano.toByteArray(options));
        if (mNativeExportTask == 0) {
            throw new IOException("Unable to create export task for " + outputPath);
        }
    }

    public void setExportEventListener(ExportEventListener listener) {
        mListener = listener;
    }

    /**
     * Starts the export. Events arrive later on the main thread.
     */
    public void run() {
        synchronized (mLock) {
            if (mNativeExportTask == 0) {
                return;
            }
            runNative(mNativeExportTask);
        }
    }

    public void cancel() {
        synchronized (mLock) {
            if (mNativeExportTask == 0) {
                return;
            }
            cancelNative(mNativeExportTask);
        }
    }

    /**
     * Stops a running export and frees the native task; no event is delivered afterwards.
     */
    public void release() {
        synchronized (mLock) {
            mListener = null;
            if (mNativeExportTask != 0) {
                long address = mNativeExportTask;
                mNativeExportTask = 0;
                deleteNativeExportTask(address);
            }
        }
    }

    /**
     * @return the error of a failed export, or an error of type 0 when there is none
     */
    public EditorSdk2.EditorSdkError getError() {
        synchronized (mLock) {
            if (mNativeExportTask == 0) {
                return new EditorSdk2.EditorSdkError();
            }
            try {
                return EditorSdk2.EditorSdkError.parseFrom(getErrorNative(mNativeExportTask));
            } catch (InvalidProtocolBufferNanoException e) {
                EditorSdk2.EditorSdkError error = new EditorSdk2.EditorSdkError();
                error.type = 4;
                error.code = -1;
                error.message = "Unable to parse protobuf bytes. " + e.getMessage();
                return error;
            }
        }
    }

    //------------------------------callbacks from native------------------------------//
    @Keep
    private void onNativeProgress(final double progress) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                ExportEventListener listener = mListener;
                if (listener != null) {
                    listener.onProgress(ExportTask.this, progress);
                }
            }
        });
    }

    @Keep
    private void onNativeFinished(byte[][] failedRenderRanges) {
        final EditorSdk2.RenderRange[] ranges =
                new EditorSdk2.RenderRange[failedRenderRanges == null ? 0 : failedRenderRanges.length];
        for (int i = 0; i < ranges.length; i++) {
            try {
                ranges[i] = EditorSdk2.RenderRange.parseFrom(failedRenderRanges[i]);
            } catch (InvalidProtocolBufferNanoException e) {
                ranges[i] = new EditorSdk2.RenderRange();
            }
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                ExportEventListener listener = mListener;
                if (listener != null) {
                    listener.onFinished(ExportTask.this, ranges);
                }
            }
        });
    }

    @Keep
    private void onNativeError() {
        EditorSdkLogger.e(TAG, "export of " + mOutputPath + " failed");
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                ExportEventListener listener = mListener;
                if (listener != null) {
                    listener.onError(ExportTask.this);
                }
            }
        });
    }

    @Keep
    private void onNativeCancelled() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                ExportEventListener listener = mListener;
                if (listener != null) {
                    listener.onCancelled(ExportTask.this);
                }
            }
        });
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (mNativeExportTask != 0) {
            deleteNativeExportTask(mNativeExportTask);
            mNativeExportTask = 0;
        }
    }

    //------------------------------native method------------------------------//
    private native long newNativeExportTask(byte[] projectPb, String outputPath, byte[] optionsPb);

    private native void deleteNativeExportTask(long nativeTask);

    private native void runNative(long nativeTask);

    private native void cancelNative(long nativeTask);

    private native byte[] getErrorNative(long nativeTask);
}
