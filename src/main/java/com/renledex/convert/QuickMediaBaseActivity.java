/*
 * Base for the quick media screens. Before super.onCreate it fetches the QuickConvertTask and
 * DataHolder registered under "mediaKey" and "dataKey" and takes the ThumbnailManager from the
 * DataHolder, then bindViews sets the title and wires the out and back buttons. Each button runs
 * its subclass hook, finishes the activity and then calls mediaHolder.onExit.
 */
package com.renledex.convert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.renledex.common.CutPreviewTextureViewBaseActivity;
import com.renledex.videoeditor.R;

import unnamed.CallbackManager;
import unnamed.DataHolder;
import unnamed.QuickConvertTask;
import unnamed.ThumbnailManager;

public abstract class QuickMediaBaseActivity extends CutPreviewTextureViewBaseActivity {

    protected QuickConvertTask mediaHolder;

    protected TextView titleView;
    protected ImageView outButton;
    protected ImageView backButton;

    protected DataHolder dataHolder;

    protected ThumbnailManager trackHolder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Fetched before super.onCreate, so the fields are already set while the base class runs;
        // if nothing is registered under "dataKey", getThumbnailManager fails on null.
        mediaHolder = (QuickConvertTask) CallbackManager.getInstance().getCallback("mediaKey");
        dataHolder = (DataHolder) CallbackManager.getInstance().getCallback("dataKey");
        trackHolder = dataHolder.getThumbnailManager();
        super.onCreate(savedInstanceState);
        bindViews();
    }


    /**
     * Runs after super.onCreate, so the ids are looked up only once the base class has finished
     * its setup.
     */
    protected void bindViews() {
        titleView = (TextView) findViewById(R.id.quick_title);
        titleView.setText(getTitleText());
        outButton = (ImageView) findViewById(R.id.quick_out);
        // The order is the subclass hook, then finish, then onExit on the shared task.
        outButton.setOnClickListener(v -> {
            onOutAction();
            finish();
            mediaHolder.onExit();
        });
        backButton = (ImageView) findViewById(R.id.quick_back);
        backButton.setOnClickListener(v -> {
            onBackAction();
            finish();
            mediaHolder.onExit();
        });
    }

    protected abstract void onOutAction();

    /**
     * Does nothing by default; subclasses override it when the back button needs extra work.
     */
    protected void onBackAction() {

    }

    protected abstract String getTitleText();
}
