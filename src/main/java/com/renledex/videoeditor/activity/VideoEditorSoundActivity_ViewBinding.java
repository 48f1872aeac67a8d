/*
 * Connects `VideoEditorSoundActivity` to its layout. Three menu buttons are each found once and
 * used both as a typed field and as a click target. The recycler is bound as a field only, and the
 * close button as a click target only. Every click goes through a debouncing listener. `unbind`
 * clears the fields and listeners and throws if it is called twice.
 */
package com.renledex.videoeditor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.renledex.common.SoundMenuTextView;
import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class VideoEditorSoundActivity_ViewBinding implements Unbinder {
  private VideoEditorSoundActivity target;

  /**
   * Each button is kept so `unbind` can remove its listener.
   */
  private View effectView;

  private View recordView;

  private View musicView;

  private View closeView;

  @UiThread
  public VideoEditorSoundActivity_ViewBinding(final VideoEditorSoundActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the description names both in the
    // error if the view is missing.
    view = Utils.findRequiredView(source, R.id.audio_editor_menu_effect, "field 'effectTV' and method 'clickMenuEffect'");
    // `castView` throws if the view found is not a `SoundMenuTextView`.
    target.effectTV = Utils.castView(view, R.id.audio_editor_menu_effect, "field 'effectTV'", SoundMenuTextView.class);
    effectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickMenuEffect(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_editor_menu_record, "field 'recordTV' and method 'clickMenuRecord'");
    target.recordTV = Utils.castView(view, R.id.audio_editor_menu_record, "field 'recordTV'", SoundMenuTextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickMenuRecord(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_editor_menu_music, "field 'musicTV' and method 'clickMenuMusic'");
    target.musicTV = Utils.castView(view, R.id.audio_editor_menu_music, "field 'musicTV'", SoundMenuTextView.class);
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickMenuMusic(clickedView);
      }
    });
    // The menu list only fills a field; its row taps go through the adapter listener set up in the
    // activity.
    target.mMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_editor_sound_menu_recycler, "field 'mMenuRecyclerView'", RecyclerView.class);
    // The close button has no field, only a click handler that leads to `clickClose` and its
    // result code.
    view = Utils.findRequiredView(source, R.id.video_edit_sound_back, "method 'clickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickClose(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditorSoundActivity target = this.target;
    // Clearing `target` right after this check makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.effectTV = null;
    target.recordTV = null;
    target.musicTV = null;
    target.mMenuRecyclerView = null;

    // Every stored button has its listener removed, so taps after unbinding do nothing.
    effectView.setOnClickListener(null);
    effectView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    musicView.setOnClickListener(null);
    musicView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
