/*
 * Runs the audio-editing screen. initEditor pulls a shared AudioEditTask registered under
 * "proAudioKey", wraps its editor in a SoundEditorCallback, and gives that callback a presenter
 * hosted by this activity. Preview playback then runs through the editor's controller. Three bound
 * menu texts (effect 2, record 3, music 4) are highlighted one at a time through selectMenu. A
 * recycler menu sends item ids 2 to 7 to edits on the currently selected VideoAudioAsset, and
 * every id except 1 and 7 must first pass hasAudioToEdit. The playing flag mirrors what the
 * controller was last told, and stopPlayback clears it.
 */
package com.renledex.audio;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.renledex.audio.trim.AudioCutRecordActivity;
import com.renledex.common.PreviewTextureViewBaseActivity;
import com.renledex.common.SoundMenuTextView;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.fragment.audio.SoundEffectDialogFragment;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;
import com.renledex.videoeditor.refactor.sound.VideoEditorSoundChangeFragment;
import com.renledex.videoeditor.refactor.sound.VideoEditorSoundVolumeFragment;
import com.renledex.videoeditor.refactor.sound.VideoEditorVideoVolumeFragment;

import java.util.List;

import unnamed.AudioEditTask;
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

public class AudioEditActivity extends PreviewTextureViewBaseActivity implements MenuRecyclerAdapter.OnItemClickListener, AudioEditorPresenter.Host {
    @BindView(R.id.video_editor_sound_menu_recycler)
    RecyclerView mMenuRecyclerView;
    @BindView(R.id.audio_editor_menu_music)
    SoundMenuTextView musicTV;
    @BindView(R.id.audio_editor_menu_record)
    SoundMenuTextView recordTV;
    @BindView(R.id.audio_editor_menu_effect)
    SoundMenuTextView effectTV;

    /**
     * Id of the highlighted top menu (2, 3 or 4), or -1 while none has been picked; selectMenu
     * compares new clicks against it.
     */
    private int currentMenu = -1;
    private SoundEffectDialogFragment effectFragment;
    private AudioEditTask audioHelper;
    private VideoProjectEditor editorSession;
    private SoundEditorCallback audioEditor;
    /**
     * Assigned through setSelectedAudio and required by hasAudioToEdit; the delete branch of
     * onItemClick resets it to null.
     */
    private VideoAudioAsset selectedAudio;
    private PreviewPlayerController playbackController;
    /**
     * True after onPlayClick starts the controller; stopPlayback resets it, so the next play tap
     * resumes playback.
     */
    private boolean playing;
    /**
     * The three sound fragments are created lazily on first use and then reused for later clicks.
     */
    private VideoEditorSoundVolumeFragment volumeFragment;
    private VideoEditorSoundChangeFragment changeFragment;
    private VideoEditorVideoVolumeFragment videoVolumeFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initEditor must run before initPlayback, which reads the editorSession and audioHelper
        // fields that initEditor assigns.
        initEditor();
        initMenu();
        initPlayback();
    }


    private void initPlayback() {
        playbackController = editorSession.getController();
        // Hands the inherited previewTexture to the shared task; onDestroy detaches the preview
        // player from it again.
        audioHelper.setPreviewView(previewTexture);
    }

    private void initMenu() {
        MenuRecyclerAdapter adapter = new MenuRecyclerAdapter(this);
        // The provider's list must be mutable and hold at least one item, because the next step
        // removes its last entry by index.
        List<EditorMenuItem> list = MenuProvider.getSoundMenuItems();
        // 删除最后一个菜单项
        list.remove(list.size() - 1);
        adapter.setItems(list);
        adapter.setListener(this);
        mMenuRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPlayClick() {
        // A tap while playing goes through stopPlayback, which also restores the play icon;
        // otherwise the pause icon is shown and the controller starts.
        if (playing) {
            stopPlayback();
        } else {
            playView.showPauseIcon();
            playbackController.play();
            playing = true;
        }
    }

    private void initEditor() {
        // An AudioEditTask must already be registered under "proAudioKey"; a missing entry fails
        // at getEditor and a different type fails at the cast.
        audioHelper = (AudioEditTask) CallbackManager.getInstance().getCallback("proAudioKey");
        editorSession = audioHelper.getEditor();
        audioEditor = new SoundEditorCallback(editorSession);
        // The same SoundEditorCallback is registered with the task as clip holder and shared with
        // every fragment opened from this screen.
        audioHelper.setClipHolder(audioEditor);
        AudioEditorPresenter listener = new AudioEditorPresenter(this, (DataHolder) CallbackManager.getInstance().getCallback("dataKey"));
        audioEditor.setListener(listener);
    }

    public SoundEditorCallback getSoundManager() {
        return audioEditor;
    }

    /**
     * A repeat click on the active menu returns here without pausing or resetting icons. For
     * example, a second tap on effect still re-highlights its icon and shows the fragment again in
     * clickMenuEffect.
     */
    private void selectMenu(int menuID) {
        if (menuID == currentMenu) {
            return;
        }

        // On the very first menu click currentMenu is -1, so playback is left running.
        if (currentMenu != -1) {
            stopPlayback();
        }

        // All three icons are cleared here, and each click handler then highlights its own one.
        effectTV.updateIcon(2, false, getTheme());
        recordTV.updateIcon(3, false, getTheme());
        musicTV.updateIcon(4, false, getTheme());
    }

    @OnClick(R.id.audio_editor_menu_effect)
    public void clickMenuEffect(View view) {
        selectMenu(2);
        effectTV.updateIcon(2, true, getTheme());
        currentMenu = 2;
        // The effect fragment is built and wired to audioEditor once, then reshown on later
        // clicks.
        if (effectFragment == null) {
            effectFragment = new SoundEffectDialogFragment();
            effectFragment.setListener(audioEditor);
        }
        effectFragment.show(this);
    }

    @OnClick(R.id.audio_editor_menu_record)
    public void clickMenuRecord(View view) {
        selectMenu(3);
        recordTV.updateIcon(3, true, getTheme());
        currentMenu = 3;
        audioHelper.openAudioCut(this);
    }

    @OnClick(R.id.audio_editor_menu_music)
    public void clickMenuMusic(View view) {
        selectMenu(4);
        musicTV.updateIcon(4, true, getTheme());
        currentMenu = 4;
        audioHelper.openAudioList(this);
    }

    @OnClick(R.id.video_edit_sound_back)
    public void clickClose(View view) {
        finish();
    }

    @OnClick(R.id.audio_out)
    public void clickOut(View view) {
        // Export is refused with a warning toast while the project holds no audio assets.
        if (editorSession.getVideoProject().getAudioAssets().size() == 0) {
            ToastHelper.warning(this, R.string.audio_editor_no_audio, 0).show();
            return;
        }

        audioHelper.startExport(this);
    }

    public void setSelectedAudio(VideoAudioAsset videoAudioAsset) {
        selectedAudio = videoAudioAsset;
    }

    private void stopPlayback() {
        playView.showPlayIcon();
        playbackController.pause();
        playing = false;
    }

    public void onFragmentClosed(int id) {
        // Only ids 2 and 5 pause playback when their fragment closes; any other id is ignored.
        if (id == 2 || id == 5) {
            stopPlayback();
        }
    }

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("YOUR_EDIT_AD_UNIT_ID");
    }

    public boolean hasAudioToEdit() {
        // Playback is paused even when the check then fails. The project must hold at least one
        // audio asset, and one of them must be selected.
        stopPlayback();
        if (editorSession.getVideoProject().getAudioAssets().size() == 0) {
            ToastHelper.warning(this, R.string.audio_editor_please_add_audio)
                    .show();
            return false;
        }
        if (selectedAudio == null) {
            ToastHelper.warning(this, R.string.please_selcet_music_to_edit)
                    .show();
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.audio_editor_acivity;
    }

    @Override
    public void onItemClick(EditorMenuItem item) {
        // Id 1, and any id with no case below, does nothing here once the guard lets it through.
        final int id = item.getId();

        // 1 and 7 do not need a selected audio
        if (id != 1 && id != 7 && !hasAudioToEdit()) {
            return;
        }

        switch (id) {
            case 2:
                audioEditor.applyEffect(selectedAudio);
                break;
            case 3:
                // Path, name and duration are read before detachAsset removes the asset from the
                // editor, and the cut screen then opens in mode 2 with them. A range of 2.5 s
                // gives 2500 ms, and the long cast drops any fraction of a millisecond.
                String path = selectedAudio.getPath();
                // The clip duration goes on in ms.
                long duration = (long) (selectedAudio.getFixClipRange().getDuration() * 1000);
                String name = selectedAudio.getName();

                audioEditor.detachAsset(selectedAudio);
                AudioCutRecordActivity.start(this, 2, name, duration, path);
                break;
            case 4:
                // The change fragment is initialised once, but it is rebound to the current asset
                // before every show.
                if (changeFragment == null) {
                    changeFragment = new VideoEditorSoundChangeFragment();
                    changeFragment.init(audioEditor, this);
                }
                changeFragment.bindAsset(selectedAudio);
                changeFragment.show(this);
                break;
            case 5:
                // After removal the asset is marked inactive and the selection is cleared, so the
                // next edit needs a new pick.
                audioEditor.removeAsset(selectedAudio);
                selectedAudio.setActive(false);
                selectedAudio = null;
                break;
            case 6:
                if (volumeFragment == null) {
                    volumeFragment = new VideoEditorSoundVolumeFragment();
                    volumeFragment.setListener(audioEditor);
                }
                volumeFragment.setAsset(selectedAudio);
                volumeFragment.show(this);
                break;
            case 7:
                // This branch never reads selectedAudio; the fragment only gets audioEditor as its
                // listener.
                if (videoVolumeFragment == null) {
                    videoVolumeFragment = new VideoEditorVideoVolumeFragment();
                    videoVolumeFragment.setListener(audioEditor);
                }
                videoVolumeFragment.show(this);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The preview player is detached from the texture before the base class tears the activity
        // down.
        previewTexture.setPreviewPlayer(null);
        super.onDestroy();
    }
}
