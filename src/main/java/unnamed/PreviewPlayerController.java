/*
 * Owns one SDK PreviewPlayer together with the edit session it runs in. The constructor opens a
 * default session, creates the player with an empty project and no looping, and release undoes
 * these steps. VideoProjectEditor reads the player's mProject and writes every edit into it, so
 * this controller's player is what shows the edited project.
 */
package unnamed;

import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.PreviewEventListener;
import com.peldevo.video.editsdk.PreviewPlayer;
import com.peldevo.video.editsdk.PreviewTextureView;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;

public class PreviewPlayerController extends PreviewController {

    private PreviewPlayer player;

    /**
     * The default edit session is opened before the player is built, and release closes it again.
     * Looping is switched off, so playback stops at the end.
     */
    public PreviewPlayerController(PreviewTextureView view) {
        EditorSdk2Utils.newDefaultEditSession();
        player = new PreviewPlayer(CallbackManager.getInstance().getContext());

        final EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
        player.mProject = project;
        if (view != null) {
            view.setPreviewPlayer(player);
        }
        player.setLoop(false);
    }

    public PreviewPlayer getPreviewPlayer() {
        return player;
    }

    @Override
    public void setEventListener(PreviewEventListener listener) {
        if (player != null) {
            player.setPreviewEventListener(listener);
        }
    }

    @Override
    public void attachView(PreviewTextureView view) {
        // The view must not be null here, unlike the constructor, which tolerates a null view.
        view.setPreviewPlayer(player);
    }

    public void play() {
        if (player != null) {
            player.play();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    public void seek(double time) {
        if (player != null) {
            player.seek(time);
        }
    }

    public double getDisplayDuration() {
        return EditorSdk2Utils.getDisplayDuration(player.mProject);
    }

    /**
     * Clears the project and closes the edit session, then detaches the listener before releasing
     * the player, so no events reach the old listener during teardown.
     */
    public void release() {
        player.mProject.clear();
        EditorSdk2Utils.releaseCurrentEditSession();
        player.setPreviewEventListener(null);
        player.release();
    }

    @Override
    public PreviewPlayer getPlayer() {
        return player;
    }
}
