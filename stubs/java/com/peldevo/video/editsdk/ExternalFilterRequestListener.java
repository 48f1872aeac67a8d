// Stand-in for the native editing engine's Java interface ExternalFilterRequestListener, written
// from its caller (PreviewPlayer.onNativeExternalFilterRequest).
package com.peldevo.video.editsdk;

import com.peldevo.video.editsdk.model.nano.EditorSdk2;

/**
 * Receives the engine's requests to run an app-supplied filter on a frame.
 */
public interface ExternalFilterRequestListener {

    void onExternalFilterRequest(EditorSdk2.ExternalFilterRequest request);

    /** @param requestType one of {@link ExternalFilterRequestType} */
    void onExternalFilterRelease(int requestType);
}
