/*
 * Builds an editor SDK export task that writes only audio from a project. It also handles a
 * finished conversion by recording it, deleting its MP4 file and asking the media scanner to index
 * its MP3. Both operations use the activity passed to the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.ExportTask;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.renledex.convert.audio.CovertMedia;

import java.io.File;
import java.io.IOException;

public class MediaExporter {
    private Activity activity;

    public MediaExporter(Activity activity) {
        this.activity = activity;
    }

    public void notifyMediaScanner(CovertMedia media) {
        MediaUtils.recordExport(media);
        FileUtils.delete(new File(media.getMp4Path()));
        this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(new StringBuilder().append("file://").append(media.getMp3Path()).toString())));
    }

    /**
     * Clears the project's mute flags, then sets the export options: x264 veryfast preset, crf 23,
     * 32000 audio bitrate, a 30/1 frame rate and a discarded video track. A failure while setting
     * the options is rethrown as a RuntimeException. An IOException while creating the task is
     * only printed and null is returned, so callers must check for null.
     */
    public ExportTask createExportTask(EditorSdk2.VideoEditorProject project, String outputPath) {
        ExportTask task = null;
        project.muteFlags = 0;
        EditorSdk2.ExportOptions exportOptions;
        try {
            exportOptions = EditorSdk2Utils.createDefaultExportOptions();
            exportOptions.x264Preset = "veryfast";
            exportOptions.x264Params = "crf=23";
            exportOptions.audioBitrate = 32000;
            exportOptions.discardVideoTrackInMediaFile = true;
            exportOptions.videoFrameRate = EditorSdk2Utils.createRational(30, 1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            task = new ExportTask(activity, project, outputPath, exportOptions);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return task;
    }
}
