/*
 * A dialog that adjusts one audio asset's volume with a percent seek bar. setAsset and setListener
 * must be called before the view is built, because initView reads the asset and confirm calls the
 * listener. Seek bar moves change the asset directly. Confirm reports the asset to the listener,
 * while cancel only resets the volume and closes without a callback.
 */
package com.renledex.videoeditor.refactor.sound;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;

import unnamed.BaseDialog2;
import unnamed.SoundEditorCallback;

public class VideoEditorSoundVolumeFragment extends BaseDialog2 {

    @BindView(R.id.editor_voice_volume_seek_bar_tv)
    TextView volumeTextV;
    @BindView(R.id.editor_voice_volume_seek_bar)
    SeekBar seekBar;

    private SoundEditorCallback listener;
    private VideoAudioAsset audioAsset;
    /**
     * Volume the asset had when the view was built; cancel restores it.
     */
    private double originalVolume;

    public void setListener(SoundEditorCallback listener) {
        this.listener = listener;
    }

    public void setAsset(VideoAudioAsset asset) {
        this.audioAsset = asset;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_fragment_editor_sound_volume;
    }

    @Override
    protected int getTitleResId() {
        return R.string.dialog_fragment_title_volume;
    }

    @Override
    protected void onCancel() {
        // The listener is not called here; only confirm reports to it.
        audioAsset.setVolume(originalVolume);
        dismiss();
    }

    @Override
    protected void onConfirm() {
        dismiss();
        // The listener gets the asset after dismiss, holding the volume last set by the seek bar,
        // for example 0.4 after a move to 40.
        listener.onAudioVolumeChanged(audioAsset);
    }

    @Override
    protected float getDialogHeight() {
        return getResources().getDimension(R.dimen.text_dialog_fragment_height);
    }

    @Override
    protected void initView(View view) {
        // Volume is a fraction shown as a percent: 0.75 gives progress 75 and "75%". The value
        // is rounded to the nearest percent, so 0.759 shows 76.
        originalVolume = audioAsset.getVolume();
        int initVal = (int) Math.round(audioAsset.getVolume() * 100.0);
        seekBar.setProgress(initVal);
        String progStr = String.valueOf(initVal) + "%";
        volumeTextV.setText(progStr);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each move writes straight into the asset, e.g. progress 40 sets volume 0.4;
                // confirm passes it on to the editor, cancel puts back the volume the dialog opened with.
                audioAsset.setVolume(progress / 100f);
                String progStr = String.valueOf(progress) + "%";
                volumeTextV.setText(progStr);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected String getDialogTag() {
        return "soundVolume";
    }
}
