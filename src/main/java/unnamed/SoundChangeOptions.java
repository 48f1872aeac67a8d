/*
 * Builds, once per instance, the fixed list of eight voice-change choices, each a numeric code
 * paired with a label string resolved from the given context.
 */
package unnamed;

import android.content.Context;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.SoundChangeData;

import java.util.ArrayList;

public class SoundChangeOptions {
  private ArrayList<SoundChangeData> soundChanges;

  public SoundChangeOptions(Context context) {
    loadSoundChanges(context);
  }

  /**
   * List order is display order and does not follow the codes: 0 comes first, then 8, 4, 5, 13, 3,
   * 11 and 1. The list is assigned to the field only once complete, and getSoundChanges returns
   * that same list.
   */
  private void loadSoundChanges(Context context) {
    ArrayList<SoundChangeData> soundChanges = new ArrayList<>();
    soundChanges.add(new SoundChangeData(0, context.getString(R.string.sound_audio_change_none)));
    soundChanges
        .add(new SoundChangeData(8, context.getString(R.string.sound_audio_change_littleyellowpeople)));
    soundChanges
        .add(new SoundChangeData(4, context.getString(R.string.sound_audio_change_littlechild)));
    soundChanges
        .add(new SoundChangeData(5, context.getString(R.string.sound_audio_change_biguncule)));
    soundChanges
        .add(new SoundChangeData(13, context.getString(R.string.sound_audio_change_littlesister)));
    soundChanges.add(new SoundChangeData(3, context.getString(R.string.sound_audio_change_robort)));
    soundChanges
        .add(new SoundChangeData(11, context.getString(R.string.sound_audio_change_heavemachine)));
    soundChanges
        .add(new SoundChangeData(1, context.getString(R.string.sound_audio_change_ownsound)));
    this.soundChanges = soundChanges;
  }

  public ArrayList<SoundChangeData> getSoundChanges() {
    return soundChanges;
  }
}
