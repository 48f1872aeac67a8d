// Stand-in for the native editing engine's Java interface ExportEventListener, written from its
// callers (ExportController, MediaExporter, ExportEventLogger, AudioExportActivity).
package com.peldevo.video.editsdk;

import com.peldevo.video.editsdk.model.nano.EditorSdk2;

/**
 * Callbacks of an {@link ExportTask}; all are delivered on the main thread.
 */
public interface ExportEventListener {

    /** @param progress the export progress, 0..1 */
    void onProgress(ExportTask task, double progress);

    /** @param renderRanges ranges that failed to render (empty when none) */
    void onFinished(ExportTask task, EditorSdk2.RenderRange[] renderRanges);

    /** The export failed; {@link ExportTask#getError()} tells why. */
    void onError(ExportTask task);

    void onCancelled(ExportTask task);
}
