/*
 * Quick screen that applies a voice or sound change to the audio, on top of the inherited trim
 * controls. The options live on the shared DataHolder and are created only when missing, so later
 * screens sharing that holder reuse the same instance. Picking an item sends it to the manager and
 * refreshes the audio info view.
 */
package com.renledex.audio.quick;

import android.support.v7.widget.RecyclerView;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.ui.adapter.editorpopadapter.EditorSoundChangeAdapter;

import unnamed.SoundChangeOptions;

public class QuickAudioChangeActivity extends QuickAudioCutActivity {
    private RecyclerView soundRecycler;
    @Override
    public void initViews() {
        // The layout is inflated straight into the operation area that the parent reserves for
        // subclass controls.
        inflater.inflate(R.layout.quick_audio_change_layout, quickOperationLayout);
        soundRecycler = quickOperationLayout.findViewById(R.id.audio_quick_change_recycler);
        initSoundChangeList();
    }

    private void initSoundChangeList() {
        SoundChangeOptions soundChangeOptions = audioData.getSoundChangeOptions();
        // The options are created lazily and stored back on the shared holder, so a second visit
        // finds them and skips this branch.
        if (soundChangeOptions == null) {
            soundChangeOptions = new SoundChangeOptions(this);
            audioData.setSoundChangeOptions(soundChangeOptions);
        }
        EditorSoundChangeAdapter adapter = new EditorSoundChangeAdapter(soundChangeOptions.getSoundChanges());
        soundRecycler.setAdapter(adapter);
        adapter.setListener((binData) -> {
            audioManager.applySoundChange(binData);
            // Rebinding the asset makes the info view show its state after the change.
            audioPresenter.bindAsset(audioAsset);
        });
    }

    @Override
    protected void loadBannerAd() {
        adLayout.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    @Override
    protected int bindViews() {
        // Title resource for this screen.
        return R.string.quick_audio_change_title;
    }
}
