package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;
import com.renledex.videoeditor.refactor.doodle.DoodleView;

import java.io.File;
import java.io.IOException;

/**
 * Doodle (type 4) counterpart of SubtitleController: adds doodle assets, saves a drawn doodle as a
 * PNG in the doodle directory for the engine and moves its display range.
 */
public class SubtitleOperator extends SubtitleEditorBase {
    private SubtitleEditor presenter;
    private float scale;

    public SubtitleOperator(Activity activity) {
        editorSession = ((ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey")).getEditor();
    }

    public void setPresenter(SubtitleEditor presenter) {
        this.presenter = presenter;
    }

    /** Project pixels per preview pixel. */
    public void setScale(float scale) {
        this.scale = scale;
    }

    /** True while editing: the engine hides the doodles, their views show them instead. */
    public void setActive(boolean active) {
        applyHiddenToType(active, VideoSubtitleAsset.DOODLE);
    }

    /** A new empty doodle at the playhead, added to the screen and the project. */
    public void addDoodle() {
        VideoSubtitleAsset asset = VideoSubtitleAsset.newInstance();
        asset.setType(VideoSubtitleAsset.DOODLE);
        presenter.addSubtitle(asset);
        editorSession.addSubtitleAsset(asset);
    }

    /**
     * Renders the doodle view, scaled to project pixels, into a PNG under the doodle directory and
     * points the asset at it. Returns null when saving fails.
     */
    public String saveDoodle(VideoSubtitleAsset asset, DoodleView view) {
        File dir = EditorStorage.ensureDirectory(EditorStorage.getDoodleDir());
        File target = new File(dir, asset.getId() + "_" + System.currentTimeMillis() + ".png");
        try {
            Bitmap bitmap = TimeFormatter.viewToBitmap(view);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap doodle = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            doodle.setHasAlpha(true);
            BitmapFileSaver.saveBitmap(doodle, target.getAbsolutePath(), 100);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        asset.setPath(target.getAbsolutePath());
        editorSession.touchSubtitleAsset(asset);
        return asset.getPath();
    }

    public void removeSubtitle(VideoSubtitleAsset asset) {
        editorSession.removeSubtitleAssetById(asset.getId());
    }

    public void commit(VideoSubtitleAsset asset) {
        editorSession.touchSubtitleAsset(asset);
    }
}
