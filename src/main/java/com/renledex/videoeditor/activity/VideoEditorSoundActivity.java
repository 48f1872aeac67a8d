/*
 * Sound editing screen for the shared video project. `initSoundManager` runs first and wraps the
 * project editor in a `SoundEditorCallback` that sheet fragments and the presenter report to.
 * Three menu buttons (effect 2, record 3, music 4) keep a single highlighted choice in
 * `selectedMenu` and open the matching tool. A reorderable item menu sends ids 1 to 7 to
 * `onItemClick`, which first checks that audio exists and a track is chosen, except for ids 1 and
 * 7. Playback goes through the project's preview controller, and the local `playing` flag is
 * changed only by `onPlayClick` and `pausePlayback`. Leaving the screen always sets result code 1.
 */
package com.renledex.videoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.audio.trim.AudioCutRecordActivity;
import com.renledex.common.SoundMenuTextView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.fragment.audio.SoundEffectDialogFragment;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;
import com.renledex.videoeditor.refactor.sound.VideoEditorSoundChangeFragment;
import com.renledex.videoeditor.refactor.sound.VideoEditorSoundVolumeFragment;
import com.renledex.videoeditor.refactor.sound.VideoEditorVideoVolumeFragment;

import unnamed.AudioEditorPresenter;
import unnamed.CallbackManager;
import unnamed.DataHolder;
import unnamed.EditorMenuItem;
import unnamed.MenuProvider;
import unnamed.PreviewPlayerController;
import unnamed.SoundEditorCallback;
import unnamed.ToastHelper;
import unnamed.VideoProjectEditor;

import zzf.com.common.MenuRecyclerAdapter;
import zzf.com.common.SimpleItemTouchHelperCallback;

public class VideoEditorSoundActivity extends ProVideoBaseActivity implements MenuRecyclerAdapter.OnItemClickListener, AudioEditorPresenter.Host {
    @BindView(R.id.audio_editor_menu_effect)
    SoundMenuTextView effectTV;
    @BindView(R.id.audio_editor_menu_record)
    SoundMenuTextView recordTV;
    @BindView(R.id.audio_editor_menu_music)
    SoundMenuTextView musicTV;
    @BindView(R.id.video_editor_sound_menu_recycler)
    RecyclerView mMenuRecyclerView;
    /**
     * Fragments and dialogs are made on first use and then reused; the asset they show is set
     * again on each use.
     */
    private VideoEditorSoundVolumeFragment soundVolumeFragment;
    /**
     * Set from outside through `setSelectedAudio`, and cleared when the track is removed in case
     * 5.
     */
    private VideoAudioAsset selectedAudio;
    private boolean playing;
    private VideoEditorSoundChangeFragment changeFragment;
    private SoundEditorCallback soundManager;
    private AudioEditorPresenter soundListener;
    private VideoEditorVideoVolumeFragment videoVolumeFragment;
    private SoundEffectDialogFragment effectFragment;
    private PreviewPlayerController effectController;
    private VideoProjectEditor projectManager;
    /**
     * -1 means no menu button has been chosen yet; after that it holds 2, 3 or 4.
     */
    private int selectedMenu = -1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VideoEditorSoundActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `initSoundManager` must run before `initEffectController`, because the controller is
        // read from the `projectManager` it assigns.
        initSoundManager();
        initMenu();
        initEffectController();

    }

    private void initEffectController() {
        // Play and pause on this screen go through this controller.
        effectController = projectManager.getController();
        proVideo.setPreviewView(previewTexture);
    }

    private void initMenu() {
        MenuRecyclerAdapter adapter = new MenuRecyclerAdapter(this);
        adapter.setItems(MenuProvider.getSoundMenuItems());
        adapter.setListener(this);
        mMenuRecyclerView.setAdapter(adapter);
        // Touch gestures on the menu rows are given to the adapter through this callback.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mMenuRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_editor_sound_acivity;
    }

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("YOUR_BANNER_AD_UNIT_ID");
    }

    @Override
    protected void onPlayClick() {
        // Toggles using the local flag, not the controller's state.
        if (playing) {
            pausePlayback();
        } else {
            playView.showPauseIcon();
            effectController.play();
            playing = true;
        }
    }

    @Override
    protected void onDestroy() {
        // The preview player is detached from the texture before the base class tears down.
        previewTexture.setPreviewPlayer(null);
        super.onDestroy();
    }

    private void initSoundManager() {
        projectManager = proVideo.getEditor();
        // Registers the callback as the project's track holder and attaches the presenter as its
        // listener, so sound changes are routed through it.
        soundManager = new SoundEditorCallback(projectManager);
        proVideo.setTrackHolder(soundManager);
        data = (DataHolder) CallbackManager.getInstance().getCallback("dataKey");
        soundListener = new AudioEditorPresenter(this, data);
        soundManager.setListener(soundListener);
    }

    public SoundEditorCallback getSoundManager() {
        return soundManager;
    }

    /**
     * Choosing the same button again returns at once, without pausing or clearing icons, but the
     * caller still runs its own action. Otherwise it pauses and resets all three icons to
     * unselected, and the caller then lights its own icon and stores its id. For example, tapping
     * music while effect is selected: 2 is not 4, playback pauses, the icons reset, music is lit
     * and `selectedMenu` becomes 4.
     */
    private void selectMenu(int id) {
        if (id == selectedMenu) {
            return;
        }
        // On the first selection playback may already run from the play control, so pause it too.
        if (selectedMenu != -1 || playing) {
            pausePlayback();
        }
        effectTV.updateIcon(2, false, getTheme());
        recordTV.updateIcon(3, false, getTheme());
        musicTV.updateIcon(4, false, getTheme());
    }

    @OnClick(R.id.audio_editor_menu_effect)
    public void clickMenuEffect(View view) {
        selectMenu(2);
        effectTV.updateIcon(2, true, getTheme());
        selectedMenu = 2;
        if (effectFragment == null) {
            effectFragment = new SoundEffectDialogFragment();
            // The effect dialog reports to the sound callback.
            effectFragment.setListener(soundManager);
        }
        effectFragment.show(this);
    }

    @OnClick(R.id.audio_editor_menu_record)
    public void clickMenuRecord(View view) {
        selectMenu(3);
        recordTV.updateIcon(3, true, getTheme());
        selectedMenu = 3;
        proVideo.openAudioCut(this);
    }

    @OnClick(R.id.audio_editor_menu_music)
    public void clickMenuMusic(View view) {
        selectMenu(4);
        musicTV.updateIcon(4, true, getTheme());
        selectedMenu = 4;
        proVideo.openAudioList(this);
    }

    @OnClick(R.id.video_edit_sound_back)
    public void clickClose(View view) {
        finishWithResult();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * Both the close button and the back key end here, so the caller always gets result code 1
     * with an empty intent.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        setResult(1, intent);
        finish();
    }

    public void setSelectedAudio(VideoAudioAsset selectedAudio) {
        this.selectedAudio = selectedAudio;
    }

    /**
     * Safe to call when nothing is playing: it shows the play icon, pauses the controller and
     * clears the flag either way.
     */
    private void pausePlayback() {
        playView.showPlayIcon();
        effectController.pause();
        playing = false;
    }

    /**
     * Only ids 2 and 5 stop playback when a fragment closes; other ids are ignored.
     */
    public void onFragmentClosed(int fragmentId) {
        if (fragmentId == 2 ||
                fragmentId == 5) {
            pausePlayback();
        }
    }


    /**
     * Always pauses first, then fails with a toast if the project has no audio assets, and after
     * that if no track is selected. Both must pass before it returns true.
     */
    public boolean checkAudioReady() {
        pausePlayback();
        if (projectManager.getVideoProject().getAudioAssets().size() == 0) {
            ToastHelper.makeText(this, R.string.audio_editor_please_add_audio).show();
            return false;
        }
        if (selectedAudio == null) {
            ToastHelper.makeText(this, R.string.please_selcet_music_to_edit).show();
            return false;
        }
        return true;
    }


    @Override
    public void onItemClick(EditorMenuItem menuItem) {
        int id = menuItem.getId();
        // Items 1 and 7 work without a selected audio track.
        if (id != 1 && id != 7) {
            if (!checkAudioReady()) {
                return;
            }
        }
        switch (id) {
            case 2:
                // The effect is applied to the selected track through the sound callback.
                soundManager.applyEffect(selectedAudio);
                break;
            // Path, duration and name are read before the asset is detached. The duration goes on
            // in ms: 1.5007 s becomes 1500.
            case 3:
                String cutPath = selectedAudio.getPath();
                long duration = (long) (selectedAudio.getFixClipRange().getDuration() * 1000);
                String title = selectedAudio.getName();
                soundManager.detachAsset(selectedAudio);
                AudioCutRecordActivity.start(this, 4, title, duration, cutPath);
                break;
            case 4:
                if (changeFragment == null) {
                    changeFragment = new VideoEditorSoundChangeFragment();
                    changeFragment.init(soundManager, this);
                }
                // Bound again on every tap, so the reused fragment edits the track selected now.
                changeFragment.bindAsset(selectedAudio);
                changeFragment.show(this);
                break;
            case 5:
                // After the track is removed from the project and marked inactive, the selection
                // is cleared, so the next action needing a track fails the check until another is
                // chosen.
                soundManager.removeAsset(selectedAudio);
                selectedAudio.setActive(false);
                selectedAudio = null;
                break;
            case 6:
                if (soundVolumeFragment == null) {
                    soundVolumeFragment = new VideoEditorSoundVolumeFragment();
                    soundVolumeFragment.setListener(soundManager);
                }
                // The volume sheet also gets the current selection each time before it is shown.
                soundVolumeFragment.setAsset(selectedAudio);
                soundVolumeFragment.show(this);
                break;
            case 7:
                if (videoVolumeFragment == null) {
                    videoVolumeFragment = new VideoEditorVideoVolumeFragment();
                    videoVolumeFragment.setListener(soundManager);
                }
                // Video volume needs no selected track, which is why id 7 skips the check.
                videoVolumeFragment.show(this);
                break;
            default:
                break;
        }
    }


}
