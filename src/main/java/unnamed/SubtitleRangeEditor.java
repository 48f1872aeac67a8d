package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;

/**
 * Image sticker (type 2) counterpart of SubtitleController: adds cropped pictures as subtitle
 * assets, renders the placed sticker to a PNG for the engine and moves its display range. Held by
 * ProVideoTask as the "sticker holder", so the crop screen can hand the picked image back.
 */
public class SubtitleRangeEditor extends SubtitleEditorBase {
    private SubtitleEditorScreen screen;
    private Resources resources;

    public SubtitleRangeEditor(Activity activity) {
        resources = activity.getResources();
        editorSession = ((ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey")).getEditor();
    }

    public void bindScreen(SubtitleEditorScreen screen) {
        this.screen = screen;
    }

    /** True while editing: the engine hides the image stickers, their views show them instead. */
    public void setPreviewEnabled(boolean enabled) {
        applyHiddenToType(enabled, VideoSubtitleAsset.STICKER_IMAGE);
    }

    /**
     * Called by the crop screen with the cropped file in the item's label. The new sticker starts
     * from the cropped image and gets its place on the screen and in the project.
     */
    public void update(MediaPickItem item) {
        VideoSubtitleAsset asset = newImageAsset(item, VideoSubtitleAsset.STICKER_IMAGE);
        if (screen != null) {
            screen.addSubtitle(asset);
        } else {
            VideoSubtitleAsset.initSub(resources, asset);
        }
        editorSession.addSubtitleAsset(asset);
    }

    public void removeAsset(VideoSubtitleAsset asset) {
        editorSession.removeSubtitleAssetById(asset.getId());
    }

    public void commitRange(VideoSubtitleAsset asset) {
        editorSession.touchSubtitleAsset(asset);
    }
}
