/*
 * Base activity that, on create, caches the context and resources, inflates the subclass's layout,
 * binds Butter Knife fields, and loads a banner ad if the layout has an AdLayout with ID ad.
 */
package com.renledex.common;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.renledex.videoeditor.R;

public abstract class BaseActivity extends AppCompatActivity {

    protected AdLayout adLayout;
    protected Context context;
    protected Resources resources;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        resources = context.getResources();
        initView();
    }

    protected void initView() {
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the bound views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
        adLayout = findViewById(R.id.ad);
        loadBannerAd();
    }

    protected void loadBannerAd() {
        if (adLayout != null) {
            adLayout.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }
    }

    protected abstract int getLayoutId();
}
