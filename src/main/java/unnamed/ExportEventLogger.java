/*
 * Export listener that logs errors under the tag "FY". On error or cancellation it detaches itself
 * by setting the task's listener to null. Progress and finish events are ignored.
 */
package unnamed;

import android.util.Log;

import com.peldevo.video.editsdk.ExportEventListener;
import com.peldevo.video.editsdk.ExportTask;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;

public class ExportEventLogger implements ExportEventListener {
    @Override
    public void onProgress(ExportTask exportTask, double v) {
    }

    @Override
    public void onError(ExportTask exportTask) {
        Log.i("FY", "ExportTask -error " + exportTask.toString());
        exportTask.setExportEventListener(null);
    }

    @Override
    public void onFinished(ExportTask exportTask, EditorSdk2.RenderRange[] renderRanges) {

    }

    @Override
    public void onCancelled(ExportTask exportTask) {
        exportTask.setExportEventListener(null);
    }
}
