/*
 * Dialog for recording in AudioCutRecordActivity: tapping start begins recording and swaps the
 * start views for the time display. Confirm saves the recording and cancel discards it, both after
 * closing the dialog. setActivity must be called before any of these. setRecordTime works only
 * once initView has found the time view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renledex.audio.trim.AudioCutRecordActivity;
import com.renledex.videoeditor.R;

public class RecordDialog extends BaseDialog2 {

    private ImageView recordStartButton;
    private TextView recordClickView;
    private TextView recordTimeView;
    private AudioCutRecordActivity activity;
  
    public void setActivity(AudioCutRecordActivity activity) {
      this.activity = activity;
    }

    public void setRecordTime(String recordTime) {
      recordTimeView.setText(recordTime);
    }

    @Override
    protected float getDialogHeight() {
      return getResources().getDimension(R.dimen.text_dialog_fragment_height);
    }

    @Override protected void onCancel() {
      dismiss();
      activity.cancelRecord();
    }

    @Override protected void onConfirm() {
      dismiss();
      activity.saveRecord();
    }

    @Override protected void initView(View view) {
      recordTimeView = view.findViewById(R.id.record_time);
      recordStartButton = view.findViewById(R.id.record_start);
      recordClickView = view.findViewById(R.id.record_click);
      // The start button and its hint are hidden once tapped, so startRecord is reached once for
      // each view built.
      recordStartButton.setOnClickListener((v) -> {
        activity.startRecord();
         recordTimeView.setVisibility(View.VISIBLE);
         recordStartButton.setVisibility(View.GONE);
         recordClickView.setVisibility(View.GONE);
      });
    }

    @Override
    protected int getTitleResId() {
      return R.string.edit_record;
    }

    @Override
    protected int getLayoutResId() {
      return R.layout.dialog_fragment_record;
    }

    @Override
    protected String getDialogTag() {
      return "record";
    }
  }
