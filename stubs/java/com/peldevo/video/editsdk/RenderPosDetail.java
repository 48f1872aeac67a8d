// Stand-in for the native editing engine's Java interface RenderPosDetail, written from its
// callers (PreviewPlayer.getRenderPosDetail / getPlaybackPtsDetail) and the PrivateRenderPosDetail
// message it wraps.
package com.peldevo.video.editsdk;

/**
 * Where a preview time falls in the project.
 */
public interface RenderPosDetail {

    double getRenderPosSec();

    double getPlaybackPtsSec();

    int getTrackAssetIndex();

    double getTrackAssetOriginalPtsSec();
}
