// Stand-in for the native editing engine's Java class FCSkinSmootherFilterWrap (the beauty filter
// of the optional beauty library), written from its caller (PreviewPlayer).
package com.peldevo.video.editsdk;

import com.peldevo.video.editsdk.model.nano.EditorSdk2;

/**
 * Skin smoother used for beauty rendering. The beauty library does not ship, so it keeps only the
 * last frame description it was asked to decorate.
 */
public class FCSkinSmootherFilterWrap {

    private EditorSdk2.FrameBeautyDesc mLastDesc;
    private int mWidth;
    private int mHeight;

    public void decorate(int width, int height, EditorSdk2.FrameBeautyDesc frameBeautyDesc) {
        mWidth = width;
        mHeight = height;
        mLastDesc = frameBeautyDesc;
    }

    public void uninit() {
        mLastDesc = null;
        mWidth = 0;
        mHeight = 0;
    }
}
