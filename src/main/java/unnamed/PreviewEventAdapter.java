/*
 * All twelve player callbacks written here, from loading and playback state through seeking, frame
 * rendering, time updates and errors, are no-ops; a subclass that overrides none of them receives
 * every event and ignores it.
 */
package unnamed;

import com.peldevo.video.editsdk.PreviewEventListener;
import com.peldevo.video.editsdk.PreviewPlayer;

/**
 * 实现PreviewEventListener接口的类并非都要实现接口里所有方法。
 * 使用PreviewEventAdapter可以避免编写不必要的方法。
 */
public class PreviewEventAdapter implements PreviewEventListener {
    @Override
    public void onEnd(PreviewPlayer player) {

    }

    @Override
    public void onError(PreviewPlayer player) {

    }

    /**
     * The no-op ignores both the playback time and the frame-drop array.
     */
    @Override
    public void onFrameRender(PreviewPlayer player, double currentTime, long[] frameDropsHolder) {

    }

    @Override
    public void onLoadedData(PreviewPlayer player) {

    }

    @Override
    public void onPause(PreviewPlayer player) {

    }

    @Override
    public void onPlay(PreviewPlayer player) {

    }

    @Override
    public void onPlaying(PreviewPlayer player) {

    }

    @Override
    public void onSeeked(PreviewPlayer player) {

    }

    @Override
    public void onSeeking(PreviewPlayer player) {

    }

    @Override
    public void onSlideShowReady(PreviewPlayer player) {

    }

    @Override
    public void onTimeUpdate(PreviewPlayer player, double currentTime) {

    }

    @Override
    public void onWaiting(PreviewPlayer player) {

    }
}
