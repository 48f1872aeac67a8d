/*
 * Routes subtitle assets between two subtitle screens and the shared editor session, and renders a
 * subtitle view to a PNG that becomes the asset's image. refresh sends type 0 assets to the edit
 * listener and emoji assets to the presenter, and adds every asset to the session. exportSnapshot
 * renders the view, records the path on the asset and touches the asset in the session.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.TextView;

import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;

import java.io.File;
import java.io.IOException;

public class SubtitleController extends SubtitleEditorBase {
    private SubtitleEditPresenter textHandler;
    private SubtitleEditorPresenter listener;
    private float scale;

    public SubtitleController(Context context) {
        // The session comes from the task registered under "proVideoKey"; the context argument is
        // not kept.
        editorSession = ((ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey")).getEditor();
    }

    public void setScale(float value) {
        this.scale = value;
    }

    public void refresh(VideoSubtitleAsset asset) {
        // Types other than 0 and emoji reach neither screen but are still added to the session.
        switch (asset.getType()) {
            case 0:
                listener.addSubtitle(asset);
                break;
            case VideoSubtitleAsset.EMJ:
                textHandler.addNewSubtitle(asset);
                break;
        }
        editorSession.addSubtitleAsset(asset);
    }

    public void setVisible(boolean visible) {
        // Uses the same helper as setActive, applied to type 0 assets.
        applyVisible(visible);
    }

    private void applyVisible(boolean visible) {
        applyHiddenToType(visible, 0);
    }

    public void removeAsset(VideoSubtitleAsset asset) {
        editorSession.removeSubtitleAssetById(asset.getId());
    }

    private String renderSnapshot(TextView view, VideoSubtitleAsset asset) {
        String basePath = EditorStorage.getSubtitlesPath();
        // Joining the asset id with the current time gives each render a new file instead of
        // overwriting an earlier one.
        String filename = asset.getId() + "_" + System.currentTimeMillis() + ".png";
        File target = new File(basePath, filename);
        try {
            Bitmap bitmap = TimeFormatter.viewToBitmap(view);
            Matrix matrix = new Matrix();
            // Rotation comes first, then a uniform scale of the asset's scale times this
            // controller's scale; with 1.5 and 0.5 the bitmap is drawn at 0.75.
            matrix.postRotate(asset.getDegree());
            matrix.postScale(asset.getScale() * scale, asset.getScale() * scale);
            Bitmap subBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            subBitmap.setHasAlpha(true);
            BitmapFileSaver.saveBitmap(subBitmap, target.getAbsolutePath(), 100);

        } catch (IOException e) {
            e.printStackTrace();
            // On a save failure, null is returned and exportSnapshot stores that null as the
            // asset's path.
            return null;
        }
        return target.getAbsolutePath();
    }

    public String exportSnapshot(VideoSubtitleAsset asset, TextView view) {
        String path = renderSnapshot(view, asset);
        asset.setPath(path);
        editorSession.touchSubtitleAsset(asset);
        return path;
    }

    public void commitAsset(VideoSubtitleAsset asset) {
        editorSession.touchSubtitleAsset(asset);
    }

    public void setEditListener(SubtitleEditorPresenter listener) {
        this.listener = listener;
    }

    /** The emoji screen's presenter receives the type 1 assets passed to refresh. */
    public void setPresenter(SubtitleEditPresenter textHandler) {
        this.textHandler = textHandler;
    }

    /** Like setVisible for type 1 (emoji): true hides them in the preview while their views edit them. */
    public void setActive(boolean active) {
        applyHiddenToType(active, 1);
    }
}
