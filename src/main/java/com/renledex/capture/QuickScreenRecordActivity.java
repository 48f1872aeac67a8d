/*
 * Hosts two fragments, a recording settings page and a list of recorded videos, switching between
 * them from a title tab list, and routes screen-capture permission results to the settings page.
 * Both fragments are built once in setupViews and reused on every switch, so each keeps its state;
 * the settings page is shown first.
 */
package com.renledex.capture;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.renledex.common.BaseActivity;
import com.renledex.videoeditor.R;

public class QuickScreenRecordActivity extends BaseActivity {

    @BindView(R.id.title_recycler)
    RecyclerView categoryRecyclerView;

    TitleTabAdapter titleTabAdapter;
    private SettingsFragment settingsFragment;
    private ScreenRecordProductionFragment screenRecordFragment;

    private Fragment currentFragment;
    /**
     * Starts at 0, which matches no page, so the first showCategory(2) passes the same-page guard.
     */
    private int currentCategory;

    @Override
    @Nullable
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        this.settingsFragment = new SettingsFragment();
        this.screenRecordFragment = new ScreenRecordProductionFragment();

        titleTabAdapter = new TitleTabAdapter(this);
        // A tab tap passes its position straight to showCategory, so tab order must match the page
        // numbers 1 and 2.
        titleTabAdapter.setListener((position) -> {
            showCategory(position);
        });
        categoryRecyclerView.setAdapter(titleTabAdapter);

        showCategory(2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_recorder;
    }

    @Override
    protected void loadBannerAd() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 is the one SettingsFragment.onRecordClick uses for the screen capture
        // intent; codes 1 and 2 go to the same handler.
        if (requestCode == 1) {
            settingsFragment.handleProjectionResult(resultCode, data);
        }
        if (requestCode == 2) {
            settingsFragment.handleProjectionResult(resultCode, data);
        }

        // The check runs after the fragment handler, so a non-OK result reaches the fragment and
        // also shows the toast.
        if (resultCode != RESULT_OK) {
            Toast.makeText(this, "User denied screen sharing permission", Toast.LENGTH_SHORT).show();
        }
    }

    private void showCategory(int position) {
        // Tapping the current tab again skips the fragment transaction.
        if (this.currentCategory == position) {
            return;
        }

        this.currentCategory = position;
        // Position 1 shows the recordings list and 2 the settings page; any other value updates
        // currentCategory but leaves the screen unchanged.
        switch (position) {
            case 1:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_parent, screenRecordFragment)
                        .commit();
                this.currentFragment = screenRecordFragment;
                break;
            case 2:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_parent, settingsFragment)
                        .commit();
                this.currentFragment = settingsFragment;
                break;
        }
    }
}
