/*
 * ButterKnife binding for the video volume dialog. It finds the required label, seek bar and mute
 * image in the given root, failing on a missing or mistyped view, and sends debounced clicks on
 * the mute image to clickMute. unbind clears the fields and detaches that listener.
 */
package com.renledex.videoeditor.refactor.sound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.videoeditor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VideoEditorVideoVolumeFragment_ViewBinding implements Unbinder {
  private VideoEditorVideoVolumeFragment target;

  private View muteView;

  @UiThread
  public VideoEditorVideoVolumeFragment_ViewBinding(final VideoEditorVideoVolumeFragment target,
      View source) {
    this.target = target;

    View view;
    target.volumeTextV = Utils.findRequiredViewAsType(source, R.id.editor_voice_volume_seek_bar_tv, "field 'volumeTextV'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.editor_voice_volume_seek_bar, "field 'seekBar'", SeekBar.class);
    // One lookup serves both the field and the click; castView then checks that the view is an
    // ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.editor_voice_volume_mute, "field 'muteImageV' and method 'clickMute'");
    target.muteImageV = Utils.castView(view, R.id.editor_voice_volume_mute, "field 'muteImageV'", ImageView.class);
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickMute(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditorVideoVolumeFragment target = this.target;
    // Nulling target first makes a second unbind throw rather than run the clears again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volumeTextV = null;
    target.seekBar = null;
    target.muteImageV = null;

    // The listener is removed so the view no longer calls into the fragment once the bindings are
    // cleared.
    muteView.setOnClickListener(null);
    muteView = null;
  }
}
