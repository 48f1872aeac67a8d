/*
 * Dialog for typing a cut range as minutes and seconds for a start and an end. setRange and
 * bindActivity must run before the view is built, because initView fills the four fields from
 * startTime and endTime and binds a watcher to each. Each watcher limits its field to 0..59, and
 * on confirm the fields are read back, capped to the duration and passed to the activity's
 * setCutRange.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.renledex.audio.trim.AudioCutRecordActivity;
import com.renledex.videoeditor.R;

public class EditTimeDialog extends BaseDialog2 {
    private double startTime;
    private double endTime;
    private double maxDuration;
    private AudioCutRecordActivity activity;

    private EditText startSecondEdit;
    private EditText startMinuteEdit;
    private EditText endSecondEdit;
    private EditText endMinuteEdit;

    private TimeInputWatcher startMinuteWatcher;
    private TimeInputWatcher startSecondWatcher;
    private TimeInputWatcher endMinuteWatcher;
    private TimeInputWatcher endSecondWatcher;

    /**
     * Creates one watcher per field. This must run before initView, which binds them; without it
     * those bind calls would reach null watchers.
     */
    public void bindActivity(AudioCutRecordActivity activity) {
            this.activity = activity;
            startMinuteWatcher = new TimeInputWatcher();
            startSecondWatcher = new TimeInputWatcher();
            endMinuteWatcher = new TimeInputWatcher();
            endSecondWatcher = new TimeInputWatcher();
      }


    @Override protected void onCancel() {
      dismiss();
    }

    @Override protected void onConfirm() {
      dismiss();
        int sm = readField(startMinuteEdit);
        int ss = readField(startSecondEdit);
        int em = readField(endMinuteEdit);
        int es = readField(endSecondEdit);
        // Seconds from the minute and second fields, e.g. 2 min 5 s gives 125. End is capped at
        // maxDuration, as is start, then end is raised to start if below it, so setCutRange always
        // gets start <= end.
        double startTimeValue = sm*60 + ss;
        double endTimeValue = em*60 + es;
        if (endTimeValue > maxDuration) {
          endTimeValue = maxDuration;
        }
        // e.g. maxDuration 100, start 2:10 (130) and end 1:00 (60): end stays 60, start is capped
        // to 100, then end is raised to 100, giving 100 to 100.
        if (startTimeValue > maxDuration) {
          startTimeValue = maxDuration;
        }
        if (startTimeValue > endTimeValue) {
          endTimeValue = startTimeValue;
        }
        activity.setCutRange(startTimeValue, endTimeValue);
    }

    /** An empty or unparsable field reads as 0; the other fields keep their values. */
    private static int readField(EditText edit) {
        try {
            return Integer.valueOf(edit.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected float getDialogHeight() {
      return getResources().getDimension(R.dimen.text_dialog_fragment_height);
    }

    @Override
      protected void initView(View view) {
        startSecondEdit = view.findViewById(R.id.cut_edit_start_time_s);
        startMinuteEdit = view.findViewById(R.id.cut_edit_start_time_m);
        endSecondEdit = view.findViewById(R.id.cut_edit_end_time_s);
        endMinuteEdit = view.findViewById(R.id.cut_edit_end_time_m);
        // The stored times are truncated to whole seconds and split, e.g. 125.7 gives 2 and 5. Any
        // fraction is lost if the user confirms without editing.
        startMinuteEdit.setText(String.valueOf((int)startTime / 60));
        startSecondEdit.setText(String.valueOf((int)startTime % 60));
        endMinuteEdit.setText(String.valueOf((int)endTime / 60));
        endSecondEdit.setText(String.valueOf((int)endTime % 60));
        startSecondWatcher.bind(startSecondEdit);
        startMinuteWatcher.bind(startMinuteEdit);
        endMinuteWatcher.bind(endMinuteEdit);
        endSecondWatcher.bind(endSecondEdit);
      }

    @Override
    protected int getTitleResId() {
      return R.string.input_time;
    }

    @Override
    protected int getLayoutResId() {
      return R.layout.dialog_fragment_audio_cut_edit_time;
    }

    @Override
    protected String getDialogTag() {
      return "editCutTime";
    }

    /**
     * Must run before the view is built, since initView reads start and end and onConfirm caps
     * both at duration.
     */
    public void setRange(double start, double end, double duration) {
        maxDuration = duration;
        startTime = start;
        endTime = end;
    }

  /**
   * Keeps one field in 0..59. A value above 59 becomes "59", e.g. typing 75. A negative or
   * non-numeric text, an empty one included, becomes empty. The same limit applies to the minute
   * fields.
   */
  class TimeInputWatcher  implements TextWatcher {
        private EditText targetEdit;

        private TimeInputWatcher() {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The listener is removed while it rewrites the text, so its own setText does not
            // trigger afterTextChanged again. bind re-adds it at the end.
            targetEdit.removeTextChangedListener(this);
            try {
                int i = Integer.valueOf(s.toString());
                if (i > 59) {
                    targetEdit.setText("59");
                }
                if (i < 0) {
                    targetEdit.setText("");
                }
            } catch (NumberFormatException e) {
                targetEdit.setText("");
            }
            bind(targetEdit);
        }

        /**
         * Also records the field, so afterTextChanged knows which EditText to rewrite; each
         * watcher serves a single field.
         */
        public void bind(EditText editText) {
            editText.addTextChangedListener(this);
            targetEdit = editText;
        }
    };
  }
