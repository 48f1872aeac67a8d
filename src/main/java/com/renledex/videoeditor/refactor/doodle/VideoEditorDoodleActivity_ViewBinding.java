/*
 * Connects a VideoEditorDoodleActivity to its inflated layout. The constructor looks up four
 * required views by resource id, stores them in the activity's fields, and sets a click listener
 * on the confirm view that calls clickConfirm. unbind undoes this once: it nulls those fields and
 * removes the listener, and a second call throws IllegalStateException because target is already
 * null.
 */
package com.renledex.videoeditor.refactor.doodle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoEditorDoodleActivity_ViewBinding implements Unbinder {
  private VideoEditorDoodleActivity target;

  /**
   * Kept only so unbind can remove the listener it holds.
   */
  private View confirmView;

  @UiThread
  public VideoEditorDoodleActivity_ViewBinding(final VideoEditorDoodleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted description goes into the error message.
    target.mMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_editor_subtitle_menu_recycler, "field 'mMenuRecyclerView'", RecyclerView.class);
    target.mColorRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_editor_color_recycler, "field 'mColorRecyclerView'", RecyclerView.class);
    target.mSizeSeekBar = Utils.findRequiredViewAsType(source, R.id.size_seekBar, "field 'mSizeSeekBar'", SeekBar.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.video_edit_subtitle_confirm, "method 'clickConfirm'");
    confirmView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches clickConfirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditorDoodleActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuRecyclerView = null;
    target.mColorRecyclerView = null;
    target.mSizeSeekBar = null;
    target.progressLayout = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
