package unnamed;

import com.peldevo.video.editsdk.EditorSdk2InternalErrorException;
import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.PreviewTextureView;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;

import java.io.IOException;

/**
 * Builds the one-file preview used by the trim, cut and camera preview screens.
 */
public class PreviewControllerFactory {

    /**
     * A controller whose player holds one track asset for the file at path, shown in view (which
     * may be null) on a black margin, with the project already loaded. A load failure is only
     * printed; the project then has no probed data and a computed duration of 0.
     */
    public static PreviewController create(String path, PreviewTextureView view) {
        PreviewController controller = PreviewController.create(view);
        EditorSdk2.VideoEditorProject project = controller.getPlayer().mProject;
        project.trackAssets = new EditorSdk2.TrackAsset[1];
        project.trackAssets[0] = new EditorSdk2.TrackAsset();
        project.trackAssets[0].assetPath = path;
        project.trackAssets[0].volume = 1;
        project.marginColor = EditorSdk2Utils.createRGBAColor(0, 0, 0, 1);
        try {
            controller.getPlayer().loadProject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (EditorSdk2InternalErrorException e) {
            e.printStackTrace();
        }
        return controller;
    }
}
