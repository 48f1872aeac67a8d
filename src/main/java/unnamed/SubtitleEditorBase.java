/*
 * Shared tools for subtitle-style overlays on the editor session: creating picture assets,
 * rendering a transformed picture to a file, hiding one type in preview, and moving or trimming an
 * asset's display range against the project duration. The range methods change the asset's
 * TimeRange in place and return whether the change was allowed, leaving the range untouched when
 * it is not.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;
import com.renledex.videoeditor.refactor.image.ImageCropSingleTouchView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public abstract class SubtitleEditorBase extends EditorComponent {
  protected float previewScale;

  /** Project pixels per preview pixel. */
  public void setPreviewScale(float previewScale) {
    this.previewScale = previewScale;
  }

  /** A new picture asset of the type, starting from the cropped file in the item's label. */
  protected VideoSubtitleAsset newImageAsset(MediaPickItem item, int type) {
    // Both the raw and the working path start as the label; applyView later replaces only the
    // working path.
    VideoSubtitleAsset asset = VideoSubtitleAsset.newInstance();
    asset.setType(type);
    asset.setImageRawPath(item.getLabel());
    asset.setPath(item.getLabel());
    return asset;
  }

  /**
   * Renders the picture (image sticker or watermark) with the view's rotation and scale, in
   * project pixels, to a PNG under the subtitles directory and points the asset at it.
   */
  public String applyView(ImageCropSingleTouchView view) {
    VideoSubtitleAsset asset = view.getSubAsset();
    Bitmap bitmap = view.getBitmap();
    if (bitmap == null) {
      return null;
    }
    // Asset id plus the current milliseconds gives each render its own file, so an earlier render
    // is not overwritten.
    File target = new File(EditorStorage.getSubtitlesPath(), asset.getId() + "_" + System.currentTimeMillis() + ".png");
    try {
      Matrix matrix = new Matrix();
      // Rotation is applied before scaling. The scale combines the asset's scale with the preview
      // factor, so 1.5 at a factor of 2 draws at 3x.
      matrix.postRotate(asset.getDegree());
      matrix.postScale(asset.getScale() * previewScale, asset.getScale() * previewScale);
      Bitmap imageBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      imageBitmap.setHasAlpha(true);
      BitmapFileSaver.saveBitmap(imageBitmap, target.getAbsolutePath(), 100);
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
    // The asset is repointed and passed to the session only after a successful save; on failure it
    // keeps its previous path.
    asset.setPath(target.getAbsolutePath());
    editorSession.touchSubtitleAsset(asset);
    return asset.getPath();
  }

  /**
   * Sets the flag on every subtitle of that type and hands the whole list back to the session.
   */
  protected void applyHiddenToType(boolean isHideInPreview, int subtitleType) {
    ArrayList<VideoSubtitleAsset> subtitles = editorSession.getVideoProject().getSubtitleAssets();
    for (VideoSubtitleAsset subtitle : subtitles) {
      if (subtitleType == subtitle.getType()) {
        subtitle.setHideInPreview(isHideInPreview);
      }
    }
    editorSession.replaceSubtitleAssets(subtitles);
  }

  public boolean shiftRange(VideoSubtitleAsset asset, double offsetSeconds) {
    TimeRange displayRange = asset.getDisplayRange();
    double start = displayRange.getStartTime();
    double end = displayRange.getEndTime();
    double duration = editorSession.getVideoProject().getDuration();

    double newStart = start + offsetSeconds;
    double newEnd = end + offsetSeconds;

    // Both ends move together and must stay strictly inside the project. For a range of 2 to 5 in
    // a 10-second project, +3 gives 5 to 8, while +5 is refused because the end would reach 10.
    if (newStart <= 0 || newEnd >= duration) {
      return false;
    }

    displayRange.setStartTime(newStart);
    displayRange.setEndTime(newEnd);
    return true;
  }

  public boolean trimStart(VideoSubtitleAsset asset, double offsetSeconds) {
    TimeRange displayRange = asset.getDisplayRange();
    double start = displayRange.getStartTime();
    double end = displayRange.getEndTime();
    double newStart = start + offsetSeconds;

    // The start must stay above 0 and below the end; the end does not move.
    if (newStart >= end || newStart <= 0) {
      return false;
    }

    displayRange.setStartTime(newStart);
    return true;
  }

  public boolean trimEnd(VideoSubtitleAsset asset, double offsetSeconds) {
    TimeRange displayRange = asset.getDisplayRange();
    double start = displayRange.getStartTime();
    double end = displayRange.getEndTime();
    double duration = editorSession.getVideoProject().getDuration();
    double newEnd = end + offsetSeconds;

    // The end must stay above the start and below the project duration.
    if (newEnd <= start || newEnd >= duration) {
      return false;
    }

    displayRange.setEndTime(newEnd);
    return true;
  }
}
