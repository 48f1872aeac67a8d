/*
 * Connects AudioEditActivity to its layout. It finds each required view in source, casts the three
 * menu texts and the recycler onto the activity's fields, and attaches debouncing click listeners
 * that call the matching click method. Views that carry listeners are kept in fields so unbind can
 * detach them. unbind clears target first, so a second call throws.
 */
package com.renledex.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.renledex.common.SoundMenuTextView;
import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AudioEditActivity_ViewBinding implements Unbinder {
  private AudioEditActivity target;

  private View effectView;

  private View recordView;

  private View musicView;

  private View backView;

  private View outView;

  @UiThread
  public AudioEditActivity_ViewBinding(final AudioEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.audio_editor_menu_effect, "field 'effectTV' and method 'clickMenuEffect'");
    target.effectTV = Utils.castView(view, R.id.audio_editor_menu_effect, "field 'effectTV'", SoundMenuTextView.class);
    effectView = view;
    // The debouncing listener collapses rapid repeated taps into one call of clickMenuEffect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMenuEffect(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_editor_menu_record, "field 'recordTV' and method 'clickMenuRecord'");
    target.recordTV = Utils.castView(view, R.id.audio_editor_menu_record, "field 'recordTV'", SoundMenuTextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMenuRecord(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_editor_menu_music, "field 'musicTV' and method 'clickMenuMusic'");
    target.musicTV = Utils.castView(view, R.id.audio_editor_menu_music, "field 'musicTV'", SoundMenuTextView.class);
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMenuMusic(clicked);
      }
    });
    // The recycler has no click method, so it is found and cast in one step and no reference is
    // kept for unbind.
    target.mMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_editor_sound_menu_recycler, "field 'mMenuRecyclerView'", RecyclerView.class);
    // The back and out views only carry click methods; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.video_edit_sound_back, "method 'clickClose'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickClose(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_out, "method 'clickOut'");
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickOut(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is read into a local and then nulled, so a second unbind hits the check and throws.
    AudioEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout.
    target.effectTV = null;
    target.recordTV = null;
    target.musicTV = null;
    target.mMenuRecyclerView = null;

    // Each kept view loses its listener, since every listener holds the activity as target.
    effectView.setOnClickListener(null);
    effectView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    musicView.setOnClickListener(null);
    musicView = null;
    backView.setOnClickListener(null);
    backView = null;
    outView.setOnClickListener(null);
    outView = null;
  }
}
