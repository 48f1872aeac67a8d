/*
 * Exports the current project to an MP4 file under the DCIM root and reports to the export
 * activity. startExport first lets the shared effect holder prepare, syncs the project, and builds
 * encoder options sized from the track assets. It then creates an export task whose listener
 * reports progress and success. On error or cancel, the listener deletes the partial file on an IO
 * thread and then tells the activity on the main thread. The task is passed to the activity after
 * run is called, and cancelExport cancels whichever task it is given.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.ExportEventListener;
import com.peldevo.video.editsdk.ExportTask;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.renledex.videoeditor.activity.ProVidoeExportActivity;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ExportController {
    private Context context;
    private ProVidoeExportActivity activity;

    public ExportController(Context context, ProVidoeExportActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void startExport(VideoProject project, EditorSdk2.VideoEditorProject nativeProject) {
        System.currentTimeMillis();
        // The effect holder is reached through the task registered under "proVideoKey"; when the
        // task or its holder is absent, export goes on without that step.
        ProVideoTask proTask = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        if (proTask != null) {
            EffectHolder effectHolder = proTask.getEffectHolder();
            if (effectHolder != null) {
                effectHolder.prepareForExport();
            }
        }


        EditorSdk2.VideoEditorProject syncedProject = VideoProjectEditor.syncProject(false, nativeProject, project, null);
        String prefix = "FY.mp4";
        // The name is a yyyyMMdd_HHmmss timestamp followed by the suffix; Locale.US keeps the
        // digits ASCII whatever the device locale.
        String filename = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(System.currentTimeMillis())) + prefix;
        String filePath = EditorStorage.getDcimRoot() + filename;
        EditorSdk2.ExportOptions options = null;
        try {
            options = EditorSdk2Utils.createDefaultExportOptions();
            options.x264Preset = "veryfast";
            // The encoder uses the x264 "veryfast" preset at constant rate factor 23 and a fixed
            // 30/1 frame rate. The output size comes from the synced track assets and the
            // project's resolution and width types.
            options.x264Params = "crf=" + 23;
            Point point = VideoSizeUtils.computeCanvasSize(syncedProject.trackAssets, project.getResolutionType(), project.getExportWidthType());
            options.width = point.x;
            options.height = point.y;
            options.videoFrameRate = EditorSdk2Utils.createRational(30, 1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        ExportTask task = null;
        try {
            task = new ExportTask(context, nativeProject, filePath, options);
        } catch (IOException e) {
            e.printStackTrace();
            activity.showExportError(null);
            return;
        }
        task.setExportEventListener(new ExportEventListener() {
            @Override
            public void onFinished(ExportTask task, EditorSdk2.RenderRange[] ranges) {
                // Each terminal callback detaches the listener first, so no later events from this
                // task reach the activity.
                task.setExportEventListener(null);
                activity.onExportSuccess(filePath, filename);
            }

            @Override
            public void onProgress(ExportTask task, double progress) {
                // Progress is scaled by 1000 before truncation, so 0.5 is reported as 500.
                activity.updateProgress((int) (progress * 1000.0D));
            }

            @Override
            public void onError(ExportTask task) {
                task.setExportEventListener(null);
                // The partial output is deleted off the main thread, and the SDK error read in the
                // same callable is then delivered to the activity on the main thread.
                Observable.fromCallable(() -> {
                    deleteFile(filePath);
                    return task.getError();
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<EditorSdk2.EditorSdkError>) (e) -> {
                            activity.showExportError(e);
                        });
            }

            @Override
            public void onCancelled(ExportTask task) {
                task.setExportEventListener(null);
                Observable.fromCallable(() -> {
                    deleteFile(filePath);
                    return true;
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<Boolean>) (b) -> {
                            activity.onExportFinished();
                        });
            }
        });
        task.run();
        this.activity.setExportTask(task);
    }

    public void cancelExport(ExportTask task) {
        if (task != null) {
            task.cancel();
        }
    }

    public void shareVideo(String path) {
        ShareHelper.share(context, path, "video/*");
    }

    public void openPreview(String path) {
        activity.openPreview(path);
    }

    private void deleteFile(String path) {
        // An empty path is ignored and a missing file is left alone.
        if (path.isEmpty()) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
