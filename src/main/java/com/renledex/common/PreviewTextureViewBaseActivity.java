/*
 * Base activity for screens with a video preview. After BaseActivity has set the layout, it finds
 * the preview texture and play button. It routes play taps to the subclass and forwards resume and
 * pause to the preview.
 */
package com.renledex.common;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.peldevo.video.editsdk.PreviewTextureView;
import com.renledex.videoeditor.R;

import zzf.com.common.widget.PlayView;

public abstract class PreviewTextureViewBaseActivity extends BaseActivity {

    protected PlayView playView;
    protected PreviewTextureView previewTexture;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewTexture = findViewById(R.id.preview_texture);
        playView = findViewById(R.id.play_view);
        // The layout must contain play_view, or this call throws on a null view.
        playView.setOnClickListener(v -> onPlayClick());
    }

    protected abstract void onPlayClick();

    @Override
    protected void onResume() {
        super.onResume();
        if (previewTexture != null) {
            previewTexture.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (previewTexture != null) {
            previewTexture.onPause();
        }
    }
}
