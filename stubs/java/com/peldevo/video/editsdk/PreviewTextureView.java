// Stand-in for the native editing engine's Java class PreviewTextureView (the view the preview
// renders into), written from its callers (layouts as R.id.preview / preview_texture,
// PreviewPlayerController, PhotoPickPreviewActivity, PreviewTextureViewBaseActivity).
package com.peldevo.video.editsdk;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Shows the frames of a {@link PreviewPlayer}. While a player is set and the view is resumed, the
 * player is attached to the view (with the view size) and asked to draw; pausing the view or
 * replacing the player detaches it.
 */
public class PreviewTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private PreviewPlayer mPlayer;
    private boolean mResumed = true;
    private boolean mPlayerAttached;
    private int mSurfaceWidth;
    private int mSurfaceHeight;

    private final Runnable mDrawFrame = new Runnable() {
        @Override
        public void run() {
            PreviewPlayer player = mPlayer;
            if (player != null && mPlayerAttached) {
                player.drawFrame();
                player.triggerPendingEvents(true);
            }
        }
    };

    public PreviewTextureView(Context context) {
        this(context, null);
    }

    public PreviewTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    /**
     * @param player the player to show, or null to detach the current one
     */
    public void setPreviewPlayer(PreviewPlayer player) {
        if (player == mPlayer) {
            return;
        }
        detachPlayer();
        mPlayer = player;
        attachPlayer();
    }

    public void onResume() {
        mResumed = true;
        attachPlayer();
    }

    public void onPause() {
        mResumed = false;
        detachPlayer();
    }

    /** Asks the player to draw the current frame into this view. */
    private void requestRender() {
        removeCallbacks(mDrawFrame);
        post(mDrawFrame);
    }

    private void attachPlayer() {
        if (mPlayer == null || !mResumed || mPlayerAttached) {
            return;
        }
        mPlayerAttached = true;
        mPlayer.onAttachedView(viewWidth(), viewHeight());
        requestRender();
    }

    private void detachPlayer() {
        removeCallbacks(mDrawFrame);
        if (mPlayer != null && mPlayerAttached) {
            mPlayer.onDetachedView();
        }
        mPlayerAttached = false;
    }

    private int viewWidth() {
        return mSurfaceWidth > 0 ? mSurfaceWidth : Math.max(getWidth(), 1);
    }

    private int viewHeight() {
        return mSurfaceHeight > 0 ? mSurfaceHeight : Math.max(getHeight(), 1);
    }

    @Override
    protected void onDetachedFromWindow() {
        detachPlayer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachPlayer();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reattachWithSize();
    }

    private void reattachWithSize() {
        if (mPlayer != null && mPlayerAttached) {
            mPlayer.onAttachedView(viewWidth(), viewHeight());
            requestRender();
        }
    }

    //------------------------------SurfaceTextureListener------------------------------//
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        if (mPlayerAttached) {
            reattachWithSize();
        } else {
            attachPlayer();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        reattachWithSize();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mSurfaceWidth = 0;
        mSurfaceHeight = 0;
        detachPlayer();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
