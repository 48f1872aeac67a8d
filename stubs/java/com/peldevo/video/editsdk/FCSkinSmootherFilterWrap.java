// Stand-in for the native editing engine's Java class FCSkinSmootherFilterWrap (the beauty filter
// of the optional beauty library), written from its caller (PreviewPlayer).
package com.peldevo.video.editsdk;

import com.peldevo.video.editsdk.model.nano.EditorSdk2;

/**
 * Skin smoother used for beauty rendering. The beauty library does not ship, so a frame is left as
 * it is and there is nothing to release.
 */
public class FCSkinSmootherFilterWrap {

    public void decorate(int width, int height, EditorSdk2.FrameBeautyDesc frameBeautyDesc) {
    }

    public void uninit() {
    }
}
