/*
 * Base for the quick audio screens: it picks up a shared QuickAudioManager and DataHolder from the
 * CallbackManager singleton, then builds a title bar. The title text comes from the subclass's
 * bindViews, and two buttons close the screen. The out button runs onConfirm, exports, finishes
 * and releases the manager. The back button runs the onBackClicked hook, then finishes and
 * releases.
 */
package com.renledex.audio.quick;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.renledex.common.CutPreviewTextureViewBaseActivity;
import com.renledex.common.manager.QuickAudioManager;
import com.renledex.videoeditor.R;

import unnamed.CallbackManager;
import unnamed.DataHolder;

public abstract class QuickAudioBaseActivity extends CutPreviewTextureViewBaseActivity {
    protected QuickAudioManager audioManager;
    protected DataHolder audioData;

    protected TextView titleView;
    protected ImageView outButton;
    protected ImageView backButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Shared objects are registered under these keys by the launching screen
        audioManager = (QuickAudioManager) CallbackManager.getInstance().getCallback("quickAudioKey");
        audioData = (DataHolder) CallbackManager.getInstance().getCallback("dataKey");
        // Both shared objects are assigned before super.onCreate runs, so any setup in the base
        // chain can already read them.
        super.onCreate(savedInstanceState);
        // The title bar is built after super.onCreate, so the view lookups happen once the base
        // activity's setup has run.
        initTitleBar();
    }

    private void initTitleBar() {
        titleView = this.findViewById(R.id.quick_title);
        titleView.setText(bindViews());
        outButton = this.findViewById(R.id.quick_out);
        outButton.setOnClickListener((e) -> {
            // onConfirm runs before exportAudio so that subclass changes, such as the committed
            // trim range, are in the manager when the export starts.
            onConfirm();
            audioManager.exportAudio(this);
            this.finish();
            // The manager is released only after export and finish; once this handler runs, the
            // manager is no longer used here.
            audioManager.release();
        });
        backButton = this.findViewById(R.id.quick_back);
        backButton.setOnClickListener((e) -> {
            onBackClicked();
            this.finish();
            audioManager.release();
        });
    }

    /**
     * Returns a string resource id that becomes the title text.
     */
    protected abstract int bindViews();

    /**
     * Does nothing by default; subclasses override it to act on back before the screen closes.
     */
    protected void onBackClicked() {
    }

    protected abstract void onConfirm();
}
