/*
 * Shows the app's version line and a two-row settings list, then acts on row taps. `onCreate`
 * calls `showVersion`, which fills the version text and then builds the list, so the list only
 * exists after the version is shown. The inner adapter keeps the row labels and sends each row tap
 * back to `onSettingItemClick` with its position. The order of labels in `setupRecycler` fixes
 * what each position does: 0 opens the store page for this package and 1 opens an email draft.
 */
package com.renledex.videoeditor.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.common.BaseActivity;
import com.renledex.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiUtils;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.app_version)
    TextView appVersion;
    @BindView(R.id.settings_recycler)
    RecyclerView settingRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showVersion();
    }

    /**
     * Formats the name from `UiUtils` into the `setting_version` string, then builds the list as
     * its last step.
     */
    private void showVersion() {
        String versionName = UiUtils.getAppVersionName();
        appVersion.setText(getString(R.string.setting_version, versionName));
        setupRecycler();
    }

    @OnClick(R.id.setting_activity_back)
    public void settingClickBack(View view) {
        finish();
    }

    /**
     * Single row type: every row inflates the same layout and shows one label from `items`.
     */
    public class SettingsAdapter extends RecyclerView.Adapter {

        public SettingsAdapter(Context context) {
        }

        private List<String> items;

        /**
         * Keeps the caller's list reference and sends no change notice, so it must be called
         * before `setAdapter`, as `setupRecycler` does.
         */
        public void setItems(List<String> items) {
            this.items = items;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // With no list set, the count is zero and the RecyclerView draws an empty list instead
            // of reading `items`.
            return items == null ? 0 : items.size();
        }

        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // `attachToRoot` is false because the RecyclerView adds the row view itself.
            View view = inflater.inflate(R.layout.settings_item_layout, parent, false);
            return new ViewHolder(view);
        }

        /**
         * The label is read at the holder's adapter position, while the tap handler captures the
         * `position` argument given at bind time.
         */
        public void bindItem(ViewHolder holder, final int position) {
            final int menuPosition = holder.getAdapterPosition();
            String item = items.get(menuPosition);
            holder.nameText.setText(item);
            holder.rootView.setOnClickListener(v -> onSettingItemClick(position));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public TextView nameText;

            public ViewHolder(View view) {
                super(view);
                rootView = view;
                nameText = view.findViewById(R.id.settings_item_name);
            }
        }
    }

    private void setupRecycler() {
        // Vertical layout, so the list reads top to bottom in the order the labels are added.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        settingRecyclerView.setLayoutManager(layoutManager);
        SettingsAdapter adapter = new SettingsAdapter(this);

        // The order here sets the positions: the score label is row 0 and the feedback label is
        // row 1, matching the cases in `onSettingItemClick`.
        List<String> items = new ArrayList<>();
        items.add(resources.getString(R.string.score_the_app));
        items.add(resources.getString(R.string.feedback));

        adapter.setItems(items);
        settingRecyclerView.setAdapter(adapter);
    }

    /**
     * Positions 0 and 1 are the two rows; any other value falls through the switch with no action
     * unless it equals the back button's view id.
     */
    private void onSettingItemClick(int position) {
        switch (position) {
            case 0:
                try {
                    // Uses a `market:` URI built from this app's own package name; if no app can
                    // handle it, the exception is caught, printed and the user sees nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                sendFeedbackEmail();
                break;
            case R.id.setting_activity_back:
                finish();
                break;
        }
    }

    private void sendFeedbackEmail() {
        Intent intent;
        // `ACTION_SENDTO` with `mailto:` data limits the chooser to email apps, and the subject is
        // the app's name.
        intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@app.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        // If no app can take the intent, the method returns without starting anything or telling
        // the user.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
