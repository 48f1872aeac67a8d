package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;

/**
 * Watermark (type 3) counterpart of SubtitleController: adds cropped pictures as watermark assets
 * and renders the placed watermark to a PNG for the engine. Watermarks have no editable time range.
 * Held by ProVideoTask as the "filter holder", so the crop screen can hand the picked image back.
 */
public class StickerEditor extends SubtitleEditorBase {
    private MarkerEditorScreen listener;
    private Resources resources;

    public StickerEditor(Activity activity) {
        resources = activity.getResources();
        editorSession = ((ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey")).getEditor();
    }

    public void setListener(MarkerEditorScreen listener) {
        this.listener = listener;
    }

    /** True while editing: the engine hides the watermarks, their views show them instead. */
    public void setEditable(boolean editable) {
        applyHiddenToType(editable, VideoSubtitleAsset.WATER_MARKER);
    }

    /**
     * Called by the crop screen with the cropped file in the item's label: a new watermark is
     * placed on the screen and added to the project.
     */
    public void update(MediaPickItem item) {
        VideoSubtitleAsset asset = newImageAsset(item, VideoSubtitleAsset.WATER_MARKER);
        if (listener != null) {
            listener.addSubtitle(asset);
        } else {
            VideoSubtitleAsset.initSub(resources, asset);
        }
        editorSession.addSubtitleAsset(asset);
    }

    public void removeAsset(VideoSubtitleAsset asset) {
        editorSession.removeSubtitleAssetById(asset.getId());
    }
}
