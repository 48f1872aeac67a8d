// Stand-in for the native editing engine's Java class ExternalFilterRequestType, written from its
// caller (PreviewPlayer).
package com.peldevo.video.editsdk;

/**
 * Who issues an external filter request.
 */
public final class ExternalFilterRequestType {

    public static final int EXTERNAL_REQUEST_TYPE_PREVIEW_PLAYER = 0;

    private ExternalFilterRequestType() {
    }
}
