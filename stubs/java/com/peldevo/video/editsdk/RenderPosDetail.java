// Stand-in for the native editing engine's Java interface RenderPosDetail, written from its
// callers (PreviewPlayer.getRenderPosDetail / getPlaybackPtsDetail, which only return it; no
// caller reads a detail, so it declares no accessors).
package com.peldevo.video.editsdk;

/**
 * Where a preview time falls in the project.
 */
public interface RenderPosDetail {
}
