/*
 * Connects AudioExportActivity to its layout. Eleven required views are found in source and
 * assigned to the activity's fields. Four of them (share, back, done and play) also get debouncing
 * listeners that call share, close, done and clickPlay. Those four views are kept so unbind can
 * detach their listeners after nulling every field, and unbind throws if it is called twice.
 */
package com.renledex.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renledex.common.AdLayout;
import com.renledex.videoeditor.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import zzf.com.common.widget.PlayView;
import zzf.com.thirduis.equalizerview.EqualizerView;

public class AudioExportActivity_ViewBinding implements Unbinder {
  private AudioExportActivity target;

  private View shareView;

  private View closeView;

  private View doneView;

  private View playClickView;

  @UiThread
  public AudioExportActivity_ViewBinding(final AudioExportActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in one step; a missing id or a wrong type fails here,
    // at bind time.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.audio_editor_progress, "field 'progressBar'", ProgressBar.class);
    target.progressTextV = Utils.findRequiredViewAsType(source, R.id.audio_editor_export_progress_textV, "field 'progressTextV'", TextView.class);
    // A view bound to both a field and a method is looked up once, cast onto the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.to_audio_share, "field 'shareBtn' and method 'share'");
    target.shareBtn = Utils.castView(view, R.id.to_audio_share, "field 'shareBtn'", Button.class);
    shareView = view;
    // The debouncing listener collapses rapid repeated taps into a single share call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.share(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_editor_export_back, "field 'closeImageV' and method 'close'");
    target.closeImageV = Utils.castView(view, R.id.audio_editor_export_back, "field 'closeImageV'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_editor_export_done, "field 'doneBtn' and method 'done'");
    target.doneBtn = Utils.castView(view, R.id.audio_editor_export_done, "field 'doneBtn'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.done(clicked);
      }
    });
    // The info, path and title views start out as plain fields; showResult makes them visible
    // later.
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.audio_editor_export_audio_info_layout, "field 'infoLayout'", ViewGroup.class);
    target.pathTextV = Utils.findRequiredViewAsType(source, R.id.audio_editor_audio_path, "field 'pathTextV'", TextView.class);
    target.titleTextV = Utils.findRequiredViewAsType(source, R.id.audio_editor_audio_title, "field 'titleTextV'", TextView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad, "field 'adLayout'", AdLayout.class);
    target.equalizerView = Utils.findRequiredViewAsType(source, R.id.equalizer, "field 'equalizerView'", EqualizerView.class);
    // play_view is bound last. clickPlay guards against the player being absent, so early taps are
    // harmless.
    view = Utils.findRequiredView(source, R.id.play_view, "field 'playView' and method 'clickPlay'");
    target.playView = Utils.castView(view, R.id.play_view, "field 'playView'", PlayView.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickPlay(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AudioExportActivity target = this.target;
    // A cleared target means unbind already ran, so a repeated call throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven view fields are nulled, so the activity keeps no references to the layout.
    target.progressBar = null;
    target.progressTextV = null;
    target.shareBtn = null;
    target.closeImageV = null;
    target.doneBtn = null;
    target.infoLayout = null;
    target.pathTextV = null;
    target.titleTextV = null;
    target.adLayout = null;
    target.equalizerView = null;
    target.playView = null;

    // The four kept views lose their listeners, each of which holds the activity as target.
    shareView.setOnClickListener(null);
    shareView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
  }
}
