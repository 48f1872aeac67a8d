/*
 * Main screen that sets up app-wide shared state, checks the editor resources and switches among
 * three tab fragments. onCreate fills the CallbackManager singleton with this context, an ad
 * initializer and a DataHolder that carries the thumbnail manager and this activity. onDestroy
 * releases the thumbnail manager and clears the manager. Back must be pressed twice within two
 * seconds to leave.
 */
package com.renledex.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.common.BaseActivity;
import com.renledex.main.production.ProductionFragment;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.activity.PrepareResActivity;
import com.renledex.videoeditor.activity.SettingActivity;

import unnamed.EditorStorage;
import unnamed.AdMobInitializer;
import unnamed.CallbackManager;
import unnamed.DataHolder;
import unnamed.ThumbnailManager;
import unnamed.ToastHelper;

public class FYMainActivity extends BaseActivity {
    private EditorFragment editorFragment;

    /**
     * Starts at 0, which matches no tab, so the first showTab(2) always commits a transaction.
     */
    private int currentTab;
    private Fragment currentFragment;
    /**
     * True for two seconds after a first back press; see onBackPressed.
     */
    private boolean exitPending = false;
    private DataHolder appData;
    private CallbackManager appManager;
    @BindView(R.id.category_recycler)
    RecyclerView categoryRecyclerView;

    private ProductionFragment productionFragment;
    private HelpFragment helpFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @OnClick(R.id.fy_main_setting_image)
    public void settingClick(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These run before super.onCreate, so the context and the ad initializer are already
        // registered while the base class's onCreate runs.
        appManager = CallbackManager.getInstance();
        appManager.setContext(this);
        AdMobInitializer adLoaderHandle = new AdMobInitializer(this);
        appManager.registerCallback("adKey",adLoaderHandle);

        super.onCreate(savedInstanceState);
        //init thumb
        ThumbnailManager thumbnailManager = new ThumbnailManager();
        thumbnailManager.openDiskCache();

        // An existing DataHolder under "dataKey" is reused; a new one is created and registered
        // only when none is found.
        appData = (DataHolder) appManager.getCallback("dataKey");
        if (appData == null){
            appData = new DataHolder();
            appManager.registerCallback("dataKey",appData);
        }
        appData.setThumbnailManager(thumbnailManager);
        appData.setMainActivity(this);

        // Runs before the tabs are built; if the SDK is not installed, PrepareResActivity is
        // started on top, while this activity still goes on to show its tabs.
        checkResources();

        initTabs();
        // Tab 2 is the editor tab, shown first.
        showTab(2);
    }

    private void initTabs() {
        productionFragment = new ProductionFragment();
        editorFragment = new EditorFragment();
        helpFragment = new HelpFragment();

        TitleMainTabAdapter titleMainTabAdapter = new TitleMainTabAdapter(this);
        titleMainTabAdapter.setListener(this::showTab);
        categoryRecyclerView.setAdapter(titleMainTabAdapter);
    }

    private void showTab(int tab) {
        // Tapping the tab already shown does nothing; a value other than 1 to 3 updates currentTab
        // but leaves the shown fragment unchanged.
        if (currentTab != tab) {
            currentTab = tab;
            switch (tab) {
                case 1:
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_parent, productionFragment).commit();
                    currentFragment = productionFragment;
                    break;
                case 2:
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_parent,editorFragment).commit();
                    currentFragment = editorFragment;
                    break;
                case 3:
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_parent,helpFragment).commit();
                    currentFragment = helpFragment;
                    break;
            }
        }
    }

    private void checkResources() {
        EditorStorage.initEditorSdk();
        boolean res = EditorStorage.isEditorSdkInstalled();
        if (!res) {
            startActivity(new Intent(this, PrepareResActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the thumbnail manager set in onCreate and drops the holder's reference to it.
        appData.getThumbnailManager().release();
        appData.setThumbnailManager(null);

        // Clears the shared CallbackManager that onCreate and the editor tabs registered into.
        appManager.clear();
        // The static toast is cancelled and dropped so the exit hint does not stay on screen after
        // this activity.
        if (ToastHelper.toast != null) {
            ToastHelper.toast.cancel();
            ToastHelper.toast = null;
        }
    }

    @Override
    public void onBackPressed() {

        // Example: a first press at t=0 shows the hint and sets exitPending; a second press before
        // t=2000 ms runs the default back handling; after that the flag resets and the cycle
        // starts over.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            ToastHelper.toast = ToastHelper.makeText(this, R.string.click_again_exit, Toast.LENGTH_SHORT);
            ToastHelper.toast.show();
            new Handler().postDelayed(() -> exitPending = false, 2000);
        }
    }

    @Override
    protected void loadBannerAd() {

    }
}
