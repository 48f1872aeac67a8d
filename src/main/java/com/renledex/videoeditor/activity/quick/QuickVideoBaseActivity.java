/*
 * Base screen for the quick video tools. Before the parent setup runs, it takes the shared
 * QuickVideoTask and DataHolder out of CallbackManager by their keys, then binds the title and the
 * export and back buttons. Subclasses supply the title and an onExport step. Export then commits
 * the task, and both buttons finish the screen and release the task.
 */
package com.renledex.videoeditor.activity.quick;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.renledex.common.CutPreviewTextureViewBaseActivity;
import com.renledex.videoeditor.R;

import unnamed.CallbackManager;
import unnamed.DataHolder;
import unnamed.QuickVideoTask;
import unnamed.ThumbnailManager;

public abstract class QuickVideoBaseActivity extends CutPreviewTextureViewBaseActivity {

    protected QuickVideoTask quickVideo;

    protected DataHolder quickData;

    protected TextView titleView;

    protected ImageView outButton, backButton;

    protected ThumbnailManager trackHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These are filled before super.onCreate, so the task, data and thumbnail manager are
        // already set for anything the parent setup triggers.
        quickVideo = (QuickVideoTask) CallbackManager.getInstance().getCallback("quickVideoKey");
        quickData = (DataHolder) CallbackManager.getInstance().getCallback("dataKey");
        trackHelper = quickData.getThumbnailManager();
        super.onCreate(savedInstanceState);
        bindViews();
    }

    protected void bindViews() {
        titleView = (TextView) findViewById(R.id.quick_title);
        titleView.setText(getTitleResId());

        outButton = (ImageView) findViewById(R.id.quick_out);
        outButton.setOnClickListener(v -> {
            onExport();
            quickVideo.commit(this);
            finish();
            quickVideo.release();
        });

        backButton = (ImageView) findViewById(R.id.quick_back);
        backButton.setOnClickListener(v -> {
            onBackClicked();
            finish();
            quickVideo.release();
        });
    }

    protected abstract int getTitleResId();

    protected void onBackClicked() {

    }

    protected abstract void onExport();
}
