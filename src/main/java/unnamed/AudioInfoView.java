/*
 * Fills the text views of an activity's info panel with the details of one audio asset. The
 * constructor looks up the panel and its child views once, so the activity's layout must already
 * be set when it runs. bindAsset can then be called for each asset, and every call overwrites all
 * eight views. Lengths and clip times are passed through TimeFormatter before they are placed into
 * the format string resources.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.SoundChangeData;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;

public class AudioInfoView {

    private Activity activity;
    private Resources resources;

    private LinearLayout infoLayout;
    private TextView nameView;
    private TextView volumeView;
    private TextView speedView;
    private TextView soundChangeView;
    private TextView rawLengthView;
    private TextView clipStartView;
    private TextView clipEndView;
    private TextView clipLengthView;

    /**
     * The views are looked up once and kept. If the layout has no info_layout, infoLayout is null
     * and the child lookups that follow throw a NullPointerException.
     */
    public AudioInfoView(Activity activity) {
        this.activity = activity;
        resources = this.activity.getResources();
        infoLayout = (LinearLayout) this.activity.findViewById(R.id.info_layout);

        nameView = (TextView) infoLayout.findViewById(R.id.name);
        volumeView = (TextView) infoLayout.findViewById(R.id.active_info_volume);
        speedView = (TextView) infoLayout.findViewById(R.id.active_info_speed);
        soundChangeView = (TextView) infoLayout.findViewById(R.id.active_info_sound_change);
        rawLengthView = (TextView) infoLayout.findViewById(R.id.active_info_raw_length);
        clipStartView = (TextView) infoLayout.findViewById(R.id.active_info_clip_start);
        clipEndView = (TextView) infoLayout.findViewById(R.id.active_info_clip_end);
        clipLengthView = (TextView) infoLayout.findViewById(R.id.active_info_clip_length);
    }

    /**
     * A null sound change falls back to the literal label "Origin". The raw length is read from
     * getFixClipRange, while start, end and clip length are read from getClipRange, so the two
     * lengths shown can differ. Names and volume are written unformatted, apart from the string
     * resource's own format.
     */
    public void bindAsset(VideoAudioAsset audioAsset) {
        nameView.setText(audioAsset.getName());
        SoundChangeData changeData = audioAsset.getSoundChangeData();
        String changeName = changeData != null ? changeData.getTitle() : "Origin";
        volumeView.setText(resources.getString(R.string.audio_editor_active_info_volume, audioAsset.getVolume()));
        soundChangeView.setText(resources.getString(R.string.audio_editor_active_info_sound_change, changeName));

        rawLengthView.setText(resources.getString(R.string.audio_editor_active_info_raw_length, TimeFormatter.format(audioAsset.getFixClipRange().getDuration())));
        clipStartView.setText(resources.getString(R.string.audio_editor_active_info_clip_start, TimeFormatter.format(audioAsset.getClipRange().getStartTime())));
        clipEndView.setText(resources.getString(R.string.audio_editor_active_info_clip_end, TimeFormatter.format(audioAsset.getClipRange().getEndTime())));
        clipLengthView.setText(resources.getString(R.string.audio_editor_active_info_clip_length, TimeFormatter.format(audioAsset.getClipRange().getDuration())));
    }
}
