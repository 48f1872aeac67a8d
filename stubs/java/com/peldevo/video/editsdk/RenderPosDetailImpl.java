// Stand-in for the native editing engine's Java class RenderPosDetailImpl, written from its
// callers (PreviewPlayer), which wrap a PrivateRenderPosDetail message in it and return it.
package com.peldevo.video.editsdk;

import com.peldevo.video.editsdk.model.nano.EditorSdk2;

class RenderPosDetailImpl implements RenderPosDetail {

    private final EditorSdk2.PrivateRenderPosDetail mDetail;

    RenderPosDetailImpl(EditorSdk2.PrivateRenderPosDetail detail) {
        mDetail = detail;
    }
}
