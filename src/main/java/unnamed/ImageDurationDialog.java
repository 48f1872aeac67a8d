/*
 * Dialog that sets how long an image clip lasts using a seek bar. setEditor reads the current
 * duration from the track asset, the seek bar changes only the local value, and onConfirm writes
 * it to the asset, resets the clip range to cover the whole clip and tells the editor.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

public class ImageDurationDialog extends BaseDialog2 {
    private SeekBar seekBar;
    private TextView durationText;
    private double duration;

    private TimelineController editor;
    private VideoTrackAsset trackAsset;

    @Override
    protected void onCancel() {
        dismiss();
    }

    @Override
    protected void onConfirm() {
        dismiss();
        trackAsset.setDuration(duration);
        // The clip range is rebuilt from 0 to the new duration so it fits the changed length.
        TimeRange clipRange = new TimeRange(0.0, trackAsset.getDuration());
        trackAsset.setClipRange(clipRange);
        editor.setDuration(duration);
    }

    @Override
    protected float getDialogHeight() {
        return getResources().getDimension(R.dimen.text_dialog_fragment_height);
    }

    @Override
    protected void initView(View mainView) {
        seekBar = mainView.findViewById(R.id.text_size_seekBar);
        durationText = mainView.findViewById(R.id.text_size_tv);
        durationText.setText(resources.getString(R.string.image_duration, duration));
        // setProgress runs before the listener is attached, so duration keeps the asset's value
        // until the user moves the bar.
        seekBar.setProgress(50);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to seconds as progress / 10 + 1; progress 50 gives 6.
                duration = progress * 10f / 100f + 1f;
                durationText.setText(resources.getString(R.string.image_duration, duration));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void setEditor(TimelineController editor) {
        this.editor = editor;
        // The asset and its duration are read here, so initView can show the current value.
        trackAsset = this.editor.getTrackAsset();
        duration = trackAsset.getDuration();
    }

    @Override
    protected int getTitleResId() {
        return R.string.duration;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.operation_dialog_fragment_image_duration_seekbar;
    }

    @Override
    protected String getDialogTag() {
        return "imageDuration";
    }
}
