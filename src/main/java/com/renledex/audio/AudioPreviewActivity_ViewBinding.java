/*
 * Connects AudioPreviewActivity's annotated fields to views found by id in a source view, and
 * routes clicks on the play image to onPreviewClick through a debouncing listener. Each lookup is
 * required and type-checked, so a missing id or wrong view type fails while binding. unbind nulls
 * the fields and removes the click listener. A second call throws because the target has already
 * been cleared.
 */
package com.renledex.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import zzf.com.thirduis.equalizerview.EqualizerView;

public class AudioPreviewActivity_ViewBinding implements Unbinder {
  private AudioPreviewActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View playClickView;

  @UiThread
  public AudioPreviewActivity_ViewBinding(final AudioPreviewActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, to be used in the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.audio_play_image, "field 'mPlayImage' and method 'onPreviewClick'");
    target.mPlayImage = Utils.castView(view, R.id.audio_play_image, "field 'mPlayImage'", ImageView.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPreviewClick();
      }
    });
    target.durationTV = Utils.findRequiredViewAsType(source, R.id.audio_preview_name, "field 'durationTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.audio_preview_time, "field 'nameTV'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.audio_preview_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.equalizerView = Utils.findRequiredViewAsType(source, R.id.equalizer, "field 'equalizerView'", EqualizerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPreviewActivity target = this.target;
    // The target reference doubles as the "still bound" flag, so it is checked and cleared before
    // the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayImage = null;
    target.durationTV = null;
    target.nameTV = null;
    target.mSeekBar = null;
    target.equalizerView = null;

    playClickView.setOnClickListener(null);
    playClickView = null;
  }
}
