// Stand-in for the native editing engine's Java interface PreviewEventListener, written from its
// callers (PreviewPlayer.triggerPendingEvents and PreviewEventListenerBase).
package com.peldevo.video.editsdk;

/**
 * Callbacks of a {@link PreviewPlayer}; all are delivered on the main thread.
 */
public interface PreviewEventListener {

    void onPlay(PreviewPlayer player);

    void onPause(PreviewPlayer player);

    void onEnd(PreviewPlayer player);

    void onLoadedData(PreviewPlayer player);

    void onWaiting(PreviewPlayer player);

    void onPlaying(PreviewPlayer player);

    void onSeeking(PreviewPlayer player);

    void onSeeked(PreviewPlayer player);

    /** @param previewTime the current preview time in seconds */
    void onTimeUpdate(PreviewPlayer player, double previewTime);

    void onError(PreviewPlayer player);

    /**
     * @param assetTime the time of the rendered frame in seconds
     * @param assetIds ids of the assets shown in the frame
     */
    void onFrameRender(PreviewPlayer player, double assetTime, long[] assetIds);

    void onSlideShowReady(PreviewPlayer player);
}
