package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;
import com.renledex.videoeditor.refactor.image.ImageCropSingleTouchView;

import java.io.File;
import java.io.IOException;

/**
 * Image sticker (type 2) counterpart of SubtitleController: adds cropped pictures as subtitle
 * assets, renders the placed sticker to a PNG for the engine and moves its display range. Held by
 * ProVideoTask as the "sticker holder", so the crop screen can hand the picked image back.
 */
public class SubtitleRangeEditor extends SubtitleEditorBase {
    private SubtitleEditorScreen screen;
    private float previewScale;
    private Resources resources;

    public SubtitleRangeEditor(Activity activity) {
        resources = activity.getResources();
        editorSession = ((ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey")).getEditor();
    }

    public void bindScreen(SubtitleEditorScreen screen) {
        this.screen = screen;
    }

    /** Project pixels per preview pixel. */
    public void setPreviewScale(float previewScale) {
        this.previewScale = previewScale;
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
        VideoSubtitleAsset asset = VideoSubtitleAsset.newInstance();
        asset.setType(VideoSubtitleAsset.STICKER_IMAGE);
        asset.setImageRawPath(item.getLabel());
        asset.setPath(item.getLabel());
        if (screen != null) {
            screen.addSubtitle(asset);
        } else {
            VideoSubtitleAsset.initSub(resources, asset);
        }
        editorSession.addSubtitleAsset(asset);
    }

    /**
     * Renders the sticker image with the view's rotation and scale, in project pixels, to a PNG
     * under the subtitles directory and points the asset at it.
     */
    public String applyView(ImageCropSingleTouchView view) {
        VideoSubtitleAsset asset = view.getSubAsset();
        Bitmap bitmap = view.getBitmap();
        if (bitmap == null) {
            return null;
        }
        File target = new File(EditorStorage.getSubtitlesPath(), asset.getId() + "_" + System.currentTimeMillis() + ".png");
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(asset.getDegree());
            matrix.postScale(asset.getScale() * previewScale, asset.getScale() * previewScale);
            Bitmap subBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            subBitmap.setHasAlpha(true);
            BitmapFileSaver.saveBitmap(subBitmap, target.getAbsolutePath(), 100);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        asset.setPath(target.getAbsolutePath());
        editorSession.touchSubtitleAsset(asset);
        return asset.getPath();
    }

    public void removeAsset(VideoSubtitleAsset asset) {
        editorSession.removeSubtitleAssetById(asset.getId());
    }

    public void commitRange(VideoSubtitleAsset asset) {
        editorSession.touchSubtitleAsset(asset);
    }
}
