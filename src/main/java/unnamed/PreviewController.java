/*
 * Abstract playback interface over the SDK's PreviewPlayer. The factory always builds a
 * PreviewPlayerController, the type VideoProjectEditor casts its controller to.
 */
package unnamed;

import com.peldevo.video.editsdk.PreviewEventListener;
import com.peldevo.video.editsdk.PreviewPlayer;
import com.peldevo.video.editsdk.PreviewTextureView;

public abstract class PreviewController {

    /**
     * A null view is accepted; a view can be connected later with attachView.
     */
    public static PreviewController create(final PreviewTextureView view) {
        return new PreviewPlayerController(view);
    }

    public abstract void setEventListener(PreviewEventListener eventListener);

    public abstract void attachView(final PreviewTextureView view);

    public abstract PreviewPlayer getPlayer();

    public abstract void play();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void seek(double time);

    public abstract void release();

}
