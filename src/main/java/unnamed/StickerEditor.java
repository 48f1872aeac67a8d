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
 * Watermark (type 3) counterpart of SubtitleController: adds cropped pictures as watermark assets
 * and renders the placed watermark to a PNG for the engine. Watermarks have no editable time range.
 * Held by ProVideoTask as the "filter holder", so the crop screen can hand the picked image back.
 */
public class StickerEditor extends SubtitleEditorBase {
    private MarkerEditorScreen listener;
    private float previewScale;
    private Resources resources;

    public StickerEditor(Activity activity) {
        resources = activity.getResources();
        editorSession = ((ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey")).getEditor();
    }

    public void setListener(MarkerEditorScreen listener) {
        this.listener = listener;
    }

    /** Project pixels per preview pixel. */
    public void setPreviewScale(float previewScale) {
        this.previewScale = previewScale;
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
        VideoSubtitleAsset asset = VideoSubtitleAsset.newInstance();
        asset.setType(VideoSubtitleAsset.WATER_MARKER);
        asset.setImageRawPath(item.getLabel());
        asset.setPath(item.getLabel());
        if (listener != null) {
            listener.addSubtitle(asset);
        } else {
            VideoSubtitleAsset.initSub(resources, asset);
        }
        editorSession.addSubtitleAsset(asset);
    }

    /**
     * Renders the watermark image with the view's rotation and scale, in project pixels, to a PNG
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
            Bitmap markBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            markBitmap.setHasAlpha(true);
            BitmapFileSaver.saveBitmap(markBitmap, target.getAbsolutePath(), 100);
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
}
