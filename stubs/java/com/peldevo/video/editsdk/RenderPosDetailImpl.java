// Stand-in for the native editing engine's Java class RenderPosDetailImpl, written from its
// callers (PreviewPlayer) and the PrivateRenderPosDetail message it wraps.
package com.peldevo.video.editsdk;

import com.peldevo.video.editsdk.model.nano.EditorSdk2;

class RenderPosDetailImpl implements RenderPosDetail {

    private final EditorSdk2.PrivateRenderPosDetail mDetail;

    RenderPosDetailImpl(EditorSdk2.PrivateRenderPosDetail detail) {
        mDetail = detail;
    }

    @Override
    public double getRenderPosSec() {
        return mDetail.renderPosSec;
    }

    @Override
    public double getPlaybackPtsSec() {
        return mDetail.playbackPtsSec;
    }

    @Override
    public int getTrackAssetIndex() {
        return mDetail.trackAssetIndex;
    }

    @Override
    public double getTrackAssetOriginalPtsSec() {
        return mDetail.trackAssetOriginalPtsSec;
    }
}
