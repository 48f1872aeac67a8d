/*
 * Binds the export activity's views by id into its fields and routes clicks on the share, back and
 * done views to the activity's share, close and done methods. The constructor performs all the
 * lookups and listener wiring at once. unbind reverses that work and may run only once.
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

import zzf.com.thirduis.equalizerview.EqualizerView;

public class AudioSpeedExportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second call then sees null and throws instead of clearing the fields
   * again.
   */
  private AudioSpeedExportActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove the listeners it installed
   * on them.
   */
  private View shareView;
  private View closeView;
  private View doneView;

  @UiThread
  public AudioSpeedExportActivity_ViewBinding(AudioSpeedExportActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw if the id is missing or the view is not of the given
    // class. The quoted description names the field in that error.
    target.progressBar =
        Utils.findRequiredViewAsType(source, R.id.audio_editor_progress, "field 'progressBar'", ProgressBar.class);
    target.progressTextV = Utils.findRequiredViewAsType(source, R.id.audio_editor_export_progress_textV,
        "field 'progressTextV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.to_audio_share, "field 'shareBtn' and method 'share'");
    target.shareBtn = Utils.castView(view, R.id.to_audio_share, "field 'shareBtn'", Button.class);
    shareView = view;
    // The anonymous debouncing listener holds the target reference, so it stays attached until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.share(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_editor_export_back, "field 'closeImageV' and method 'close'");
    target.closeImageV = Utils.castView(view, R.id.audio_editor_export_back, "field 'closeImageV'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_editor_export_done, "field 'doneBtn' and method 'done'");
    target.doneBtn = Utils.castView(view, R.id.audio_editor_export_done, "field 'doneBtn'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.done(clickedView);
      }
    });
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.audio_editor_export_audio_info_layout, "field 'infoLayout'", ViewGroup.class);
    target.pathTextV =
        Utils.findRequiredViewAsType(source, R.id.audio_editor_audio_path, "field 'pathTextV'", TextView.class);
    target.titleTextV =
        Utils.findRequiredViewAsType(source, R.id.audio_editor_audio_title, "field 'titleTextV'", TextView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad, "field 'adLayout'", AdLayout.class);
    target.equalizerView =
        Utils.findRequiredViewAsType(source, R.id.equalizer, "field 'equalizerView'", EqualizerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioSpeedExportActivity target = this.target;
    // The target is captured locally, then the field is cleared first, so any later unbind call
    // fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer points at views from the released layout.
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

    // Removing the listeners drops the last references from these views back to the activity's
    // click methods.
    shareView.setOnClickListener(null);
    shareView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
