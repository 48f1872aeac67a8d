/*
 * Extends the base binder: `super` binds the shared fields and the close button, then this class
 * adds the current-time label, the marker and the OK button. `unbind` clears its own part and then
 * calls the base `unbind`, so both layers are cleared by one call.
 */
package com.renledex.videoeditor.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import com.renledex.audio.track.axis.MarkerView;
import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class VideoEditorSplitActivity_ViewBinding extends VideoEditorCutSuper_ViewBinding {
  /**
   * A separate reference from the parent's private `target`; each class clears its own.
   */
  private VideoEditorSplitActivity target;

  private View okView;

  @UiThread
  public VideoEditorSplitActivity_ViewBinding(final VideoEditorSplitActivity target, View source) {
    // The base fields must be bound before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mCurrentTimeTV = Utils.findRequiredViewAsType(source, R.id.video_editor_trim_current_time, "field 'mCurrentTimeTV'", TextView.class);
    target.currentTimeMarker = Utils.findRequiredViewAsType(source, R.id.video_editor_trim_current_line, "field 'currentTimeMarker'", MarkerView.class);
    view = Utils.findRequiredView(source, R.id.video_editor_bottom_ok, "method 'clickBottomOk'");
    okView = view;
    // Debounced, so a fast double tap on OK splits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBottomOk(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoEditorSplitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` right after this check makes a second call throw before the parent's
    // fields are touched.
    this.target = null;

    target.mCurrentTimeTV = null;
    target.currentTimeMarker = null;

    okView.setOnClickListener(null);
    okView = null;

    // Called last, so the parent clears its fields and close listener after this class's own.
    super.unbind();
  }
}
