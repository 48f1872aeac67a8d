/*
 * Shows details of the active audio asset in the activity's info layout: its name, volume,
 * sound-change title and four times formatted by TimeFormatter. The constructor looks up each view
 * once, starting from info_layout, so the activity's content must already contain that layout when
 * the panel is built. showAsset rewrites the texts on each call, and a null asset hides the whole
 * panel. hideTip only hides the tip row and does not depend on showAsset.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.SoundChangeData;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;

public class ActiveAssetInfoPanel {

  private Activity activity;
  private FrameLayout infoLayout;
  private TextView nameView;
  private TextView volumeView;
  private TextView speedView;
  private TextView soundChangeView;
  private TextView rawLengthView;
  private TextView clipStartView;
  private TextView clipEndView;
  private TextView clipLengthView;
  private LinearLayout tipParent;
  private String soundChangeTitle;
 
  private Resources resources;
 
  public ActiveAssetInfoPanel(Activity activity) {
    this.activity = activity;
 
    resources = activity.getResources();
 
    infoLayout = activity.findViewById(R.id.info_layout);
    nameView = infoLayout.findViewById(R.id.name);
    volumeView = infoLayout.findViewById(R.id.active_info_volume);
    speedView = infoLayout.findViewById(R.id.active_info_speed);
    soundChangeView = infoLayout.findViewById(R.id.active_info_sound_change);
    rawLengthView = infoLayout.findViewById(R.id.active_info_raw_length);
    clipStartView = infoLayout.findViewById(R.id.active_info_clip_start);
    clipEndView = infoLayout.findViewById(R.id.active_info_clip_end);
    clipLengthView = infoLayout.findViewById(R.id.active_info_clip_length);
    tipParent = (LinearLayout) infoLayout.findViewById(R.id.tip_parent);
   
    // Default title, replaced only when an asset with sound-change data is shown; it is reset
    // to this default on each call.
    soundChangeTitle = resources.getString(R.string.sound_audio_change_none);
  }
 
  public void hideTip() {
    tipParent.setVisibility(View.GONE);
  }
 
  /**
   * A null asset hides the panel and leaves the old texts in place. Otherwise the panel is shown
   * and each text is rebuilt from a format string resource, so showing the same asset again
   * refreshes its values.
   */
  public void showAsset(VideoAudioAsset activeAsset) {
    if (activeAsset == null) {
      infoLayout.setVisibility(View.GONE);
      return;
    }
   
    infoLayout.setVisibility(View.VISIBLE);
   
    nameView.setText(activeAsset.getName());
    SoundChangeData mSoundChangeData = activeAsset.getSoundChangeData();
    // Without this line, an asset with no sound-change data would keep the title of the asset
    // shown before it.
    soundChangeTitle = resources.getString(R.string.sound_audio_change_none);
    if (mSoundChangeData != null) {
      soundChangeTitle = mSoundChangeData.getTitle();
    }
    volumeView.setText(resources.getString(R.string.audio_editor_active_info_volume, activeAsset.getVolume()));
    soundChangeView.setText(resources.getString(R.string.audio_editor_active_info_sound_change, soundChangeTitle));
    // Raw length comes from the fixed clip range, while start, end and clip length come from the
    // clip range. The raw value can therefore differ from the trimmed length.
    rawLengthView.setText(resources.getString(R.string.audio_editor_active_info_raw_length, TimeFormatter.format(activeAsset.getFixClipRange().getDuration())));
    clipStartView.setText(resources.getString(R.string.audio_editor_active_info_clip_start, TimeFormatter.format(activeAsset.getClipRange().getStartTime())));
    clipEndView.setText(resources.getString(R.string.audio_editor_active_info_clip_end, TimeFormatter.format(activeAsset.getClipRange().getEndTime())));
    clipLengthView.setText(resources.getString(R.string.audio_editor_active_info_clip_length, TimeFormatter.format(activeAsset.getClipRange().getDuration())));
  }
 
}
