// Stand-in for the native editing engine under the Robolectric host: supplies exactly the native
// methods of com.peldevo.video.editsdk.ExportTask. An export writes its output file from its input
// (the file of the project's first track asset, or of its first audio asset when it has no
// track), in steps on the main looper, reporting progress, then finishes (or is cancelled).
package com.peldevo.video.editsdk.shadows;

import android.os.Handler;
import android.os.Looper;

import com.peldevo.video.editsdk.ExportTask;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shadow of {@link ExportTask}'s native methods.
 */
@Implements(ExportTask.class)
public class ShadowExportTask {

    /** Delay between two copy steps, in ms. */
    static final long STEP_MS = 20;
    /** Number of copy steps of an export. */
    static final int STEPS = 10;

    /** Error type and code of an export whose input cannot be read or output written. */
    static final int ERROR_TYPE_IO = 1;

    @RealObject
    private ExportTask realTask;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EditorSdk2.VideoEditorProject project;
    private EditorSdk2.ExportOptions options;
    private String outputPath;
    private EditorSdk2.EditorSdkError error = new EditorSdk2.EditorSdkError();
    private InputStream in;
    private OutputStream out;
    private long total;
    private long copied;
    private long chunk;
    private boolean running;
    private boolean cancelRequested;
    private boolean done;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            onStep();
        }
    };

    // ------------------------------------------------------------------ for tests

    public EditorSdk2.VideoEditorProject getProject() {
        return project;
    }

    public EditorSdk2.ExportOptions getOptions() {
        return options;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public boolean isRunning() {
        return running;
    }

    // ------------------------------------------------------------------ work

    static String inputPath(EditorSdk2.VideoEditorProject project) {
        if (project == null) {
            return null;
        }
        if (project.trackAssets != null) {
            for (EditorSdk2.TrackAsset asset : project.trackAssets) {
                if (asset != null && asset.assetPath != null && !asset.assetPath.isEmpty()) {
                    return asset.assetPath;
                }
            }
        }
        if (project.audioAssets != null) {
            for (EditorSdk2.AudioAsset asset : project.audioAssets) {
                if (asset != null && asset.assetPath != null && !asset.assetPath.isEmpty()) {
                    return asset.assetPath;
                }
            }
        }
        return null;
    }

    private void start() {
        String input = inputPath(project);
        File source = input == null ? null : new File(input);
        if (source == null || !source.isFile()) {
            fail(-1, "No readable input file: " + input);
            return;
        }
        try {
            File target = new File(outputPath);
            if (source.getCanonicalPath().equals(target.getCanonicalPath())) {
                fail(-2, "Output file is the input file: " + outputPath);
                return;
            }
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
        } catch (IOException e) {
            closeStreams();
            fail(-3, "Unable to open export files: " + e.getMessage());
            return;
        }
        total = source.length();
        copied = 0;
        chunk = Math.max(64 * 1024, (total + STEPS - 1) / STEPS);
        running = true;
        handler.postDelayed(step, STEP_MS);
    }

    private void onStep() {
        if (!running) {
            return;
        }
        if (cancelRequested) {
            running = false;
            done = true;
            closeStreams();
            callback("onNativeCancelled");
            return;
        }
        try {
            byte[] buffer = new byte[8192];
            long limit = Math.min(total, copied + chunk);
            while (copied < limit) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, limit - copied));
                if (n < 0) {
                    total = copied;
                    break;
                }
                out.write(buffer, 0, n);
                copied += n;
            }
        } catch (IOException e) {
            running = false;
            closeStreams();
            fail(-4, "Export failed: " + e.getMessage());
            return;
        }
        double progress = total == 0 ? 1.0 : (double) copied / total;
        ReflectionHelpers.callInstanceMethod(realTask, "onNativeProgress",
                ClassParameter.from(double.class, progress));
        if (copied >= total) {
            running = false;
            done = true;
            closeStreams();
            ReflectionHelpers.callInstanceMethod(realTask, "onNativeFinished",
                    ClassParameter.from(byte[][].class, new byte[0][]));
        } else {
            handler.postDelayed(step, STEP_MS);
        }
    }

    private void fail(int code, String message) {
        error = new EditorSdk2.EditorSdkError();
        error.type = ERROR_TYPE_IO;
        error.code = code;
        error.message = message;
        done = true;
        callback("onNativeError");
    }

    private void callback(String name) {
        ReflectionHelpers.callInstanceMethod(realTask, name);
    }

    private void closeStreams() {
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException ignored) {
            // nothing left to read
        }
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException ignored) {
            // the export reports its own errors
        }
        in = null;
        out = null;
    }

    // ------------------------------------------------------------------ native methods

    @Implementation
    protected long newNativeExportTask(byte[] projectPb, String outputPath, byte[] optionsPb) {
        this.project = EngineStandIn.parse(new EditorSdk2.VideoEditorProject(), projectPb);
        this.options = EngineStandIn.parse(new EditorSdk2.ExportOptions(), optionsPb);
        this.outputPath = outputPath;
        return EngineStandIn.newAddress();
    }

    @Implementation
    protected void deleteNativeExportTask(long nativeTask) {
        handler.removeCallbacks(step);
        running = false;
        closeStreams();
    }

    @Implementation
    protected void runNative(long nativeTask) {
        if (running || done) {
            return;
        }
        cancelRequested = false;
        start();
    }

    @Implementation
    protected void cancelNative(long nativeTask) {
        if (running) {
            cancelRequested = true;
        }
    }

    @Implementation
    protected byte[] getErrorNative(long nativeTask) {
        return EngineStandIn.bytes(error);
    }
}
