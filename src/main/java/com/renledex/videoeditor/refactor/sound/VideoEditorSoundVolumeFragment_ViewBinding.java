/*
 * ButterKnife binding that finds the volume dialog's required label and seek bar in the given root
 * and assigns them to the fragment's fields, failing on a missing or mistyped view; unbind clears
 * both.
 */
package com.renledex.videoeditor.refactor.sound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.Utils;

public class VideoEditorSoundVolumeFragment_ViewBinding implements Unbinder {
  private VideoEditorSoundVolumeFragment target;

  @UiThread
  public VideoEditorSoundVolumeFragment_ViewBinding(VideoEditorSoundVolumeFragment target,
      View source) {
    this.target = target;

    target.volumeTextV = Utils.findRequiredViewAsType(source, R.id.editor_voice_volume_seek_bar_tv, "field 'volumeTextV'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.editor_voice_volume_seek_bar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditorSoundVolumeFragment target = this.target;
    // Nulling target first means a second unbind throws instead of repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volumeTextV = null;
    target.seekBar = null;
  }
}
