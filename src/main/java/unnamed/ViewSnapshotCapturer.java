/*
 * Saves what an ImageView currently shows as a PNG in the blank directory and wraps it as an image
 * Media with a duration of 2000 and a created time of 0. The editor session comes from the object
 * registered under "proVideoKey".
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

import java.io.File;

public class ViewSnapshotCapturer extends EditorComponent {

  public ViewSnapshotCapturer(Context context) {
    ProVideoTask proVideoBase = (ProVideoTask) CallbackManager.getInstance()
        .getCallback("proVideoKey");
    editorSession = proVideoBase.getEditor();
  }

  public Media captureViewAsMedia(ImageView imageView) {
    String blankDir = EditorStorage.getBlankDir();
    String imageName = "blankImage_" + System.currentTimeMillis() + ".png";
    File imageFile = new File(blankDir, imageName);
    // The drawing cache is copied before it is destroyed, so the saved bitmap does not depend on
    // it; a failed save returns null.
    Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
    imageView.destroyDrawingCache();
    Media snapshotMedia = null;
    try {
      BitmapFileSaver.saveBitmap(bitmap, imageFile.getAbsolutePath(), 100);
      snapshotMedia = new Media(imageFile.getAbsolutePath(), 2000L, 0L, Media.TYPE_IMAGE);
      bitmap.recycle();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return snapshotMedia;
  }
}
