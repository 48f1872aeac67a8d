package com.peldevo.video.editsdk;

/**
 * Default implementation for PreviewEventListener interface.
 * <p>
 * It is expected that derived classes override the specific event callback methods that they are interested in. All
 * other callbacks do not need to be overridden.
 */
public class PreviewEventListenerBase implements PreviewEventListener {

    /**
     * Every callback here is an empty no-op. Subclasses override only what they need and don't
     * have to call super.
     */
    @Override
    public void onPlay(PreviewPlayer player) {
    }

    @Override
    public void onPause(PreviewPlayer player) {
    }

    @Override
    public void onEnd(PreviewPlayer player) {
    }

    @Override
    public void onLoadedData(PreviewPlayer player) {
    }

    @Override
    public void onWaiting(PreviewPlayer player) {
    }

    @Override
    public void onPlaying(PreviewPlayer player) {
    }

    @Override
    public void onSeeking(PreviewPlayer player) {
    }

    @Override
    public void onSeeked(PreviewPlayer player) {
    }

    /**
     * previewTime is passed through unchanged. The base class ignores it.
     */
    @Override
    public void onTimeUpdate(PreviewPlayer player, double previewTime) {
    }

    @Override
    public void onError(PreviewPlayer player) {
    }

    /**
     * Both asset_time and the preview_times array are passed as given. The base class ignores
     * them.
     */
    @Override
    public void onFrameRender(PreviewPlayer player, double asset_time, long[] preview_times) {
    }

    @Override
    public void onSlideShowReady(PreviewPlayer player) {
    }
}
