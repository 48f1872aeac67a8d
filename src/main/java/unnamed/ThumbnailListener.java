/*
 * Receives each thumbnail request once its bitmap is cached and ready.
 */
package unnamed;

public interface ThumbnailListener {
    void onThumbnailReady(ThumbnailRequest cache);
}
