/*
 * Main editing screen with two menus of clip operations and tools. Each item id opens another
 * screen or dialog, or acts on the shared clip manager. onCreate takes the clip manager, builds
 * both menus, then creates a SegmentEditPresenter and hands it to the manager as its timeline.
 * onResume reattaches the preview texture, resets playback and reselects the first main item.
 * onPause pauses playback and stops the audio preview, and onStop detaches the player. Both the
 * back key and the back button ask for confirmation before finishing.
 */
package com.renledex.videoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.refactor.doodle.VideoEditorDoodleActivity;
import com.renledex.videoeditor.refactor.emj.VideoEditorEmjActivity;
import com.renledex.videoeditor.refactor.export.ExportWidthDialogFragment;
import com.renledex.videoeditor.refactor.image.VideoEditorImageStickerActivity;
import com.renledex.videoeditor.refactor.marker.VideoEditorMarkerActivity;
import com.renledex.videoeditor.refactor.subtitle.VideoEditorSubtitleActivity;
import com.renledex.videoeditor.ui.fragment.ConfirmDialogFragment;

import java.util.List;

import unnamed.AudioPreviewPlayer;
import unnamed.BaseDialog;
import unnamed.ClickGuard;
import unnamed.FilterDialog;
import unnamed.ImageDurationDialog;
import unnamed.EditorMenuItem;
import unnamed.MenuProvider;
import unnamed.SegmentEditPresenter;
import unnamed.TimelineController;
import unnamed.ToastHelper;

import zzf.com.common.SimpleItemTouchHelperCallback;
import zzf.com.common.VideoProMenuRecyclerAdapter;
import zzf.com.common.widget.MuteView;

public class VideoSegmentEditActivity extends ProVideoBaseActivity implements VideoProMenuRecyclerAdapter.OnItemClickListener {

    /**
     * Finishes the calling activity after starting this one, so the caller does not stay
     * underneath it.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VideoSegmentEditActivity.class));
        activity.finish();
    }

    @Override
    protected void onPlayClick() {
    }

    @BindView(R.id.video_editor_mute)
    MuteView muteView;

    @BindView(R.id.video_editor_menu_recycler)
    RecyclerView mMenuRecyclerView;
    @BindView(R.id.next_step)
    ImageView exportImageView;

    @BindView(R.id.activity_editor_menu_main_recycler)
    RecyclerView mMainRecyclerView;


    private VideoProMenuRecyclerAdapter menuAdapter;
    /**
     * Starts false and flips on every mute click, alongside editorSession.toggleMute.
     */
    private boolean muted;
    private TimelineController editorSession;
    private SegmentEditPresenter videoEditorPresenter;
    private MenuMainRecyclerAdapter mainMenuAdapter;
    private BaseDialog progressDialog;

    private ImageDurationDialog effectDialogFragment;
    private FilterDialog audioDialogFragment;
    private ExportWidthDialogFragment exportDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editorSession = proVideo.getClipManager();
        initMenus();
        videoEditorPresenter = new SegmentEditPresenter(this);
        videoEditorPresenter.bindPlayView(playView);
        editorSession.setTimeline(videoEditorPresenter);
    }

    private void initMenus() {
        menuAdapter = new VideoProMenuRecyclerAdapter(this);
        menuAdapter.setItems(MenuProvider.getProMenuItems());
        menuAdapter.setListener(this);
        mMenuRecyclerView.setAdapter(menuAdapter);
        // Attaches touch handling from SimpleItemTouchHelperCallback to the operations menu
        // through an ItemTouchHelper.
        SimpleItemTouchHelperCallback helperCallback = new SimpleItemTouchHelperCallback(menuAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(helperCallback);
        helper.attachToRecyclerView(mMenuRecyclerView);

        mainMenuAdapter = new MenuMainRecyclerAdapter(this);
        List<EditorMenuItem> mainMenuItems = MenuProvider.getMainMenuItems();
        mainMenuAdapter.setItems(mainMenuItems);
        // Playback is paused before any tool opens. Ids 2 to 7 each start a tool screen; other ids
        // open nothing, but the adapter is still refreshed.
        mainMenuAdapter.setOnItemClickListener(menuItem -> {
            editorSession.pausePlayback();
            switch (menuItem.getId()) {
                case 2:
                    VideoEditorSoundActivity.start(this);
                    break;
                case 3:
                    VideoEditorSubtitleActivity.start(this);
                    break;
                case 4:
                    VideoEditorEmjActivity.start(this);
                    break;
                case 5:
                    VideoEditorImageStickerActivity.start(this);
                    break;
                case 6:
                    VideoEditorMarkerActivity.start(this);
                    break;
                case 7:
                    VideoEditorDoodleActivity.start(this);
                    break;
            }
            mainMenuAdapter.notifyDataSetChanged();

        });
        mMainRecyclerView.setAdapter(mainMenuAdapter);
    }

    @Override
    protected void onResume() {
        // The preview texture is handed back before super.onResume runs, because onStop cleared
        // the player from it.
        proVideo.setPreviewView(previewTexture);
        super.onResume();
        videoEditorPresenter.resetPlayback();
        List<EditorMenuItem> items = mainMenuAdapter.getItems();
        // Selection resets so only index 0 is selected; an empty list leaves nothing selected.
        for (int i = 0; i < items.size(); i++) {
            EditorMenuItem menuItem = items.get(i);
            menuItem.setSelected(false);
            if (i == 0) {
                menuItem.setSelected(true);
            }
        }
        mainMenuAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoEditorPresenter.pausePlayback();
        AudioPreviewPlayer.getInstance().stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        previewTexture.setPreviewPlayer(null);
    }

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    @OnClick(R.id.video_editor_mute)
    public void clickMenuVolume() {
        editorSession.toggleMute();
        // Trace: the first click sees muted false, shows the unmute icon and sets muted to true;
        // the next click shows the mute icon and sets it back to false.
        if (muted) {
            muteView.showMuteIcon();
            muted = false;
        } else {
            muteView.showUnmuteIcon();
            muted = true;
        }
    }

    @OnClick(R.id.editor_activity_back)
    public void clickMenuBack() {
        showBackConfirm();
    }

    private void showBackConfirm() {
        ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(
                context.getString(R.string.video_editor_edit_confirm_back), "",
                context.getString(R.string.video_editor_edit_confirm_back_cancel),
                context.getString(R.string.video_editor_edit_confirm_back_confirm),
                new ConfirmDialogFragment.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        VideoSegmentEditActivity.this.finish();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
        // The tag is built from the current time, so each confirmation dialog gets a distinct tag.
        fragment.show(getSupportFragmentManager(), System.currentTimeMillis() + "_");
    }

    @OnClick(R.id.next_step)
    public void clickMenuNextStep(View view) {
        // ClickGuard drops a repeated tap, so a double tap does not open the export dialog twice.
        if (!ClickGuard.isDoubleClick(view)) {
            showExportDialog();
        }
    }

    private void showExportDialog() {
        // The export dialog is created lazily on first use and reused on later taps.
        if (exportDialog == null) {
            exportDialog = new ExportWidthDialogFragment();
        }
        exportDialog.show(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (editorSession != null) {
            // Cancels any pending load on the clip manager when the screen is destroyed.
            editorSession.cancelLoad();
        }
    }

    @Override
    public void onBackPressed() {
        showBackConfirm();
    }

    @Override
    public void onItemClick(EditorMenuItem menuItem) {
        switch (menuItem.getId()) {
            case 1:
                // The trim screen receives trackIndex and uses it as the asset id for
                // getTrackAsset.
                VideoEditorTrimActivity.start(this, editorSession.trackIndex);
                break;
            case 2:
                // Ids 2 and 9 both start the photo picker for mixing.
                proVideo.pickPhotosForMixing(this);
                break;
            case 3:
                // Dialogs are created on first use and reused, and each one is given the current
                // editor before it is shown; id 5 follows the same pattern.
                if (audioDialogFragment == null) {
                    audioDialogFragment = new FilterDialog();
                }
                audioDialogFragment.setEditor(editorSession);
                audioDialogFragment.show(this);
                break;
            case 4:
                // The split screen cuts the selected clip at the time scrolled to.
                VideoEditorSplitActivity.start(this, editorSession.trackIndex);
                break;
            case 5:
                if (effectDialogFragment == null) {
                    effectDialogFragment = new ImageDurationDialog();
                }
                effectDialogFragment.setEditor(editorSession);
                effectDialogFragment.show(this);
                break;
            case 6:
                editorSession.toggleReverse();
                break;
            case 7:
                proVideo.openCoverEditor(this);
                break;
            case 8:
                List<VideoTrackAsset> trackAssets = editorSession.editorSession.getVideoProject().getTrackAssets();
                // Refuses to remove the last clip: with one asset or none, it shows a toast and
                // returns without deleting.
                if (trackAssets.size() <= 1) {
                    ToastHelper.makeText(this, R.string.video_editor_cant_del).show();
                    return;
                }
                editorSession.removeSelected();
                break;
            case 9:
                proVideo.pickPhotosForMixing(this);
                break;
        }
    }

    public VideoProMenuRecyclerAdapter getMenuAdapter() {
        return menuAdapter;
    }
}
