package unnamed;

import com.peldevo.video.editsdk.EditorSdk2InternalErrorException;
import com.peldevo.video.editsdk.PreviewPlayer;
import com.peldevo.video.editsdk.PreviewTextureView;

import java.io.IOException;

/**
 * Loads a one-file project (used between the stages of a speed export): the file becomes the only
 * track asset, played at the given speed, and the engine probes it.
 */
public class ProjectLoader {

    private final PreviewController controller;

    private ProjectLoader(PreviewController controller) {
        this.controller = controller;
    }

    public static ProjectLoader load(String path, PreviewTextureView view) {
        return load(path, view, 1.0);
    }

    /**
     * A load failure is only printed; the project then keeps the track asset without probed data.
     */
    public static ProjectLoader load(String path, PreviewTextureView view, double speed) {
        PreviewController controller = PreviewControllerFactory.create(path, null);
        PreviewPlayer player = controller.getPlayer();
        player.mProject.trackAssets[0].assetSpeed = speed > 0 ? speed : 1.0;
        try {
            player.updateProject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (EditorSdk2InternalErrorException e) {
            e.printStackTrace();
        }
        if (view != null) {
            controller.attachView(view);
        }
        return new ProjectLoader(controller);
    }

    /**
     * @return the player holding the loaded project in its mProject
     */
    public PreviewPlayer get() {
        return controller.getPlayer();
    }
}
