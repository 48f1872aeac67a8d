/*
 * A dialog for picking a sound change effect on an audio asset, with live preview and
 * cancel-to-restore. init fetches the shared options list from the DataHolder. bindAsset records
 * the asset's current choice and marks it selected, and the list's click listener applies each
 * pick to the asset and notifies the callback at once. Confirm keeps whatever was last applied,
 * and cancel writes the recorded choice back. init must run before bindAsset and before the view
 * is built, and bindAsset must run before any pick or cancel.
 */
package com.renledex.videoeditor.refactor.sound;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.SoundChangeData;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;
import com.renledex.videoeditor.ui.adapter.editorpopadapter.EditorSoundChangeAdapter;

import unnamed.BaseDialog2;
import unnamed.CallbackManager;
import unnamed.DataHolder;
import unnamed.SoundChangeOptions;
import unnamed.SoundEditorCallback;

public class VideoEditorSoundChangeFragment extends BaseDialog2 {
    @BindView(R.id.sound_change_recycler)
    RecyclerView recyclerView;

    private Context context;
    private SoundChangeOptions soundChangeStore;
    private VideoAudioAsset audioAsset;
    private SoundEditorCallback listener;
    private int selectedChangeType;
    private SoundChangeData selectedChangeData;

    public void init(SoundEditorCallback callback, Context context) {
        this.context = context;
        listener = callback;
        soundChangeStore = ((DataHolder) CallbackManager.getInstance().getCallback("dataKey")).getSoundChangeOptions();
        // The options are created once and stored back in the DataHolder, so later dialogs reuse
        // the same list and its selection flags.
        if (soundChangeStore == null) {
            soundChangeStore = new SoundChangeOptions(context);
            ((DataHolder) CallbackManager.getInstance().getCallback("dataKey")).setSoundChangeOptions(soundChangeStore);
        }
    }



    private void initRecycler() {
        EditorSoundChangeAdapter adapter = new EditorSoundChangeAdapter(soundChangeStore.getSoundChanges());
        recyclerView.setAdapter(adapter);
        // A pick changes both the filter's type and the attached data, then notifies the listener,
        // so the editor gets the change before confirm.
        adapter.setListener(data-> {
            audioAsset.getAudioFilter().audioChangeType = data.getAudioChangeType();
            audioAsset.setSoundChangeData(data);
            listener.onAudioChanged(audioAsset);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_fragment_editor_sound_change;
    }

    @Override
    protected int getTitleResId() {
        return R.string.dialog_fragment_title_sound_change;
    }

    public void bindAsset(VideoAudioAsset asset) {
        this.audioAsset = asset;
        // Example: with entries of types 0, 1, 1 and the asset on type 1, both type-1 entries are
        // flagged but only the first is kept as the data to restore; if no entry matches, all
        // flags are cleared and null is restored.
        selectedChangeType = asset.getAudioFilter().audioChangeType;
        selectedChangeData = null;
        for (SoundChangeData d : soundChangeStore.getSoundChanges())
            if (d.getAudioChangeType() == selectedChangeType) {
                d.setSelect(true);
                if (selectedChangeData == null) selectedChangeData = d;
            } else d.setSelect(false);

    }

    @Override
    protected void onCancel() {
        // Cancel writes back the type, data and selection flags captured in bindAsset.
        audioAsset.getAudioFilter().audioChangeType = selectedChangeType;
        audioAsset.setSoundChangeData(selectedChangeData);
        for (SoundChangeData d : soundChangeStore.getSoundChanges())
            d.setSelect(d.getAudioChangeType() == selectedChangeType);
        listener.onAudioChanged(audioAsset);
        dismiss();
    }

    @Override
    protected void onConfirm() {
        // Picks are already applied, so confirming only closes the dialog.
        dismiss();
    }

    @Override
    protected float getDialogHeight() {
        return getResources().getDimension(R.dimen.text_dialog_fragment_height);
    }

    @Override
    protected void initView(View view) {
        initRecycler();
    }

    @Override
    protected String getDialogTag() {
        return "soundChange";
    }
}
