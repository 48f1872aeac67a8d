/*
 * Base for subtitle dialogs that report through a SubtitleDialogCallback; confirm and cancel both
 * end with onFinished, then dismiss.
 */
package unnamed;

import android.app.Activity;

import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;

public abstract class BaseSubtitleDialog extends BaseDialog2 {
    public interface SubtitleDialogCallback {
        public void onPrepare();

        public void onFinished();

        public void onDismissed();

        public void onSubtitleApplied(VideoSubtitleAsset asset);

        public VideoSubtitleAsset getSubtitleAsset();
    }



    protected SubtitleDialogCallback listener;

    protected VideoSubtitleAsset subtitleAsset;

    /**
     * The dialog is shown before onPrepare runs and before subtitleAsset is fetched, so code
     * running during show(parentActivity) still sees the earlier asset.
     */
    public void show(Activity parentActivity, SubtitleDialogCallback listener) {
        this.listener = listener;
        show(parentActivity);

        listener.onPrepare();

        subtitleAsset = listener.getSubtitleAsset();
    }

    @Override
    protected void onConfirm() {
        listener.onFinished();
        dismiss();
    }

    @Override
    protected void onCancel() {
        listener.onFinished();
        dismiss();
    }

}
