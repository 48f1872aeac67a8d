// Stand-in for the native editing engine's Java class BitmapFilterRenderer (renders a colour
// filter onto a bitmap), written from its callers (FilterCatalog, CameraPresenter), which only
// construct it and hand it around.
package com.peldevo.video.editsdk;

/**
 * Renderer of colour filters onto bitmaps. The callers only construct and hold it.
 */
public class BitmapFilterRenderer {

    public BitmapFilterRenderer() {
    }
}
