/*
 * Either records a microphone clip and then lets the user pick a range of it, or picks a range of
 * an existing file passed as the intent's data. onCreate chooses by the type extra: types 1, 3 and
 * 5 show RecordDialog with this activity attached, and the public startRecord, saveRecord and
 * cancelRecord drive the recording; the other types go straight to setupCut. The range is held in
 * two seek bars counting milliseconds, changed by dragging or through setCutRange, and can be
 * previewed with a MediaPlayer. saveCut packs path, name and range into an AudioClipInfo and sends
 * it to the object registered in CallbackManager for the type, or returns it as the activity
 * result.
 */
package com.renledex.audio.trim;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renledex.common.manager.QuickAudioManager;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AudioClipInfo;
import unnamed.AudioEditTask;
import unnamed.CallbackManager;
import unnamed.EditTimeDialog;
import unnamed.EditorStorage;
import unnamed.ProVideoTask;
import unnamed.RecordDialog;
import unnamed.TextDetailDialog;
import unnamed.TimeFormatter;

/**
 * Records a voice clip and/or cuts a range out of an audio file, then hands the result back.
 * Types: 1 record for the audio editor, 2 cut the audio editor's selected asset, 3 record for the
 * video editor, 4 cut the video editor's selected asset, 5 quick record (result screen), 6 / 7 cut
 * the music picked for the video editor / audio editor. Started from the audio list with
 * ACTION_EDIT (no type), the cut range is returned as the activity result.
 */
public class AudioCutRecordActivity extends AppCompatActivity {
    /**
     * Chooses record or cut in onCreate and the delivery target in saveCut; a missing extra gives
     * 0, which falls to the activity-result branch.
     */
    private int type;
    private String name;
    private String path;
    /**
     * Length in ms: taken from the intent for a cut, measured by elapsed time for a recording; it
     * sets the seek bars' maximum.
     */
    private long durationMs;

    private TextView titleView;
    private TextView rangeView;
    private SeekBar startSeekBar;
    private SeekBar endSeekBar;
    private TextView playView;

    private RecordDialog recordDialog;
    private MediaRecorder recorder;
    /**
     * elapsedRealtime when the recorder started; drives the on-screen timer and the recorded
     * duration.
     */
    private long recordStartMs;
    private MediaPlayer player;
    /**
     * Main-thread handler for the record timer and the playback watcher; onDestroy removes all of
     * its callbacks.
     */
    private final Handler handler = new Handler();

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, AudioCutRecordActivity.class);
        intent.putExtra("typeKey", type);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, int type, String name, long durationMs, String path) {
        Intent intent = new Intent(activity, AudioCutRecordActivity.class);
        intent.putExtra("typeKey", type);
        intent.putExtra("nameKey", name);
        intent.putExtra("durationKey", durationMs);
        // The audio path travels as the intent data and is read back with toString in onCreate.
        intent.setData(Uri.parse(path));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_cut_record);
        titleView = findViewById(R.id.audio_cut_title);
        rangeView = findViewById(R.id.audio_cut_range);
        startSeekBar = findViewById(R.id.audio_cut_start_seek);
        endSeekBar = findViewById(R.id.audio_cut_end_seek);
        playView = findViewById(R.id.audio_cut_play);
        findViewById(R.id.audio_cut_back).setOnClickListener(v -> finish());
        findViewById(R.id.audio_cut_done).setOnClickListener(v -> saveCut());
        playView.setOnClickListener(v -> togglePlay());
        rangeView.setOnClickListener(v -> editRange());
        findViewById(R.id.audio_cut_detail).setOnClickListener(v -> showDetail());

        Intent intent = getIntent();
        type = intent.getIntExtra("typeKey", 0);
        if (type == 1 || type == 3 || type == 5) {
            titleView.setText(R.string.edit_record);
            recordDialog = new RecordDialog();
            recordDialog.setActivity(this);
            recordDialog.show(this);
        } else {
            name = intent.getStringExtra("nameKey");
            durationMs = intent.getLongExtra("durationKey", 0);
            // Without data, path stays null and saveCut only closes the screen.
            path = intent.getData() == null ? null : intent.getData().toString();
            setupCut();
        }
    }

    private void setupCut() {
        titleView.setText(name);
        // The bars count milliseconds; a zero duration still gets a maximum of 1 so the bars have
        // a range.
        int max = (int) Math.max(durationMs, 1);
        startSeekBar.setMax(max);
        endSeekBar.setMax(max);
        startSeekBar.setProgress(0);
        // At first the whole length is selected.
        endSeekBar.setProgress(max);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The start stays below the end: a marker pushed past the other one is held back.
                if (seekBar == startSeekBar && progress >= endSeekBar.getProgress()) {
                    // Example: with the end at 5000, dragging the start to 5200 sets it back to
                    // 4999; that nested setProgress calls this listener again with the allowed
                    // value.
                    seekBar.setProgress(Math.max(endSeekBar.getProgress() - 1, 0));
                } else if (seekBar == endSeekBar && progress <= startSeekBar.getProgress()) {
                    seekBar.setProgress(startSeekBar.getProgress() + 1);
                }
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Any touch on either bar ends a running preview.
                stopPlay();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        startSeekBar.setOnSeekBarChangeListener(listener);
        endSeekBar.setOnSeekBarChangeListener(listener);
        showRange();
    }

    private void editRange() {
        EditTimeDialog dialog = new EditTimeDialog();
        dialog.bindActivity(this);
        // Hands over the bars' milliseconds converted to seconds, together with the full length.
        dialog.setRange(startSeekBar.getProgress() / 1000d, endSeekBar.getProgress() / 1000d, durationMs / 1000d);
        dialog.show(this);
    }

    private void showDetail() {
        TextDetailDialog dialog = new TextDetailDialog();
        dialog.setDetailText(getString(R.string.audio_cut_details, name, path, TimeFormatter.format(durationMs)));
        dialog.show(this);
    }

    /** The cut range typed into EditTimeDialog, in seconds. */
    public void setCutRange(double startSeconds, double endSeconds) {
        // The end moves out of the way first, so a start past the old end is not held back.
        endSeekBar.setProgress(endSeekBar.getMax());
        // Example: old range 1.0-3.0 s, input 4.0-6.0 s. The end goes to max first, then the start
        // to 4000 and the end to 6000; with the end still at 3000 the start would have been held
        // at 2999. Seconds are truncated to whole milliseconds.
        startSeekBar.setProgress((int) (startSeconds * 1000));
        endSeekBar.setProgress((int) (endSeconds * 1000));
        showRange();
    }

    private void showRange() {
        long start = startSeekBar.getProgress();
        long end = endSeekBar.getProgress();
        // Formats start, end and length with TimeFormatter from the millisecond values.
        rangeView.setText(TimeFormatter.format(start) + " - " + TimeFormatter.format(end)
                + "  (" + TimeFormatter.format(end - start) + ")");
    }

    /**
     * Records from the microphone into an AAC file: a product of its own for the quick record,
     * a project file otherwise.
     */
    public void startRecord() {
        String stamp = new SimpleDateFormat("yyMMdd_HHmmss", Locale.US).format(new Date());
        // Quick recordings go to the audio editor's output folder, all others to the project
        // folder; the file name is FY followed by the time to the second.
        File dir = new File(type == 5 ? EditorStorage.getAudioEditorOutputDir() : EditorStorage.getProjectDir());
        dir.mkdirs();
        name = "FY" + stamp;
        path = new File(dir, name + (type == 5 ? ".mp3" : ".m4a")).getPath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e("AudioCutRecord", "record failed", e);
            recorder.release();
            recorder = null;
            new File(path).delete();
            return;
        }
        // Timing starts only once start() has succeeded, so the saved duration covers the time the
        // recorder actually ran.
        recordStartMs = SystemClock.elapsedRealtime();
        handler.post(recordTimer);
    }

    private final Runnable recordTimer = new Runnable() {
        @Override
        public void run() {
            // Redraws the elapsed time about five times a second until stopRecorder removes it.
            recordDialog.setRecordTime(TimeFormatter.format(SystemClock.elapsedRealtime() - recordStartMs));
            handler.postDelayed(this, 200);
        }
    };

    private void stopRecorder() {
        // The timer goes first so it never touches the dialog once recording is over.
        // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
        // instance when stopped right after starting; the recorder is released either way.
        handler.removeCallbacks(recordTimer);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                Log.e("AudioCutRecord", "stop failed", e);
            }
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Keeps the recording and shows it for cutting.
     */
    public void saveRecord() {
        if (recorder == null) {
            finish();
            return;
        }
        // Measured before stopping, as elapsed time since the start; this estimate of the file's
        // length then sets the seek bar range.
        durationMs = SystemClock.elapsedRealtime() - recordStartMs;
        stopRecorder();
        setupCut();
    }

    /**
     * Drops the recording and closes the screen.
     */
    public void cancelRecord() {
        // Read before stopRecorder clears recorder: only a recording that really started has a
        // file to delete.
        boolean recorded = recorder != null;
        stopRecorder();
        if (recorded && path != null) {
            new File(path).delete();
        }
        finish();
    }

    private void togglePlay() {
        // Works as a toggle: a running preview is stopped instead.
        if (player != null) {
            stopPlay();
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            // Playback starts at the start marker; playWatcher stops it at the end marker.
            player.seekTo(startSeekBar.getProgress());
            player.start();
            playView.setText(R.string.audio_cut_stop);
            handler.post(playWatcher);
        } catch (Exception e) {
            Log.e("AudioCutRecord", "play failed", e);
            // A failure also clears the player and resets the button text.
            stopPlay();
        }
    }

    private final Runnable playWatcher = new Runnable() {
        @Override
        public void run() {
            // Checked every 100 ms, so playback can run up to about 100 ms past the end marker
            // before it stops.
            if (player != null && (!player.isPlaying() || player.getCurrentPosition() >= endSeekBar.getProgress())) {
                stopPlay();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    private void stopPlay() {
        handler.removeCallbacks(playWatcher);
        if (player != null) {
            player.release();
            player = null;
        }
        // The button text is reset on every stop, whether or not a player existed.
        playView.setText(R.string.audio_cut_play);
    }

    /**
     * Hands the chosen range (in seconds) to the screen that asked for it and closes.
     */
    private void saveCut() {
        stopPlay();
        // With no path, from a failed recording or a cut started without data, there is nothing to
        // hand over.
        if (path == null) {
            finish();
            return;
        }
        AudioClipInfo clip = new AudioClipInfo();
        clip.setPath(path);
        clip.setName(name);
        // The fixed range is the whole file, 0 to its length; the clip range is the selection;
        // both in seconds.
        clip.setFixStart(0);
        clip.setFixEnd(durationMs / 1000d);
        clip.setClipStart(startSeekBar.getProgress() / 1000d);
        clip.setClipEnd(endSeekBar.getProgress() / 1000d);
        CallbackManager callbacks = CallbackManager.getInstance();
        // Each case needs its matching object registered under its key in CallbackManager, since
        // the result is cast to that type and used directly.
        switch (type) {
            case 1:
                ((AudioEditTask) callbacks.getCallback("proAudioKey")).getClipHolder()
                        .onSoundSelected(AudioClipInfo.toVideoAudioAsset(clip, VideoAudioAsset.RECORD));
                break;
            case 2:
                ((AudioEditTask) callbacks.getCallback("proAudioKey")).getClipHolder()
                        .onSoundSelected(AudioClipInfo.toVideoAudioAsset(clip, VideoAudioAsset.MUSIC));
                break;
            case 3:
                ((ProVideoTask) callbacks.getCallback("proVideoKey")).getTrackHolder()
                        .onSoundSelected(AudioClipInfo.toVideoAudioAsset(clip, VideoAudioAsset.RECORD));
                break;
            case 4:
                ((ProVideoTask) callbacks.getCallback("proVideoKey")).getTrackHolder()
                        .onSoundSelected(AudioClipInfo.toVideoAudioAsset(clip, VideoAudioAsset.MUSIC));
                break;
            case 5:
                // The file is trimmed before export, and this case returns before the finish()
                // below.
                cropRecording(clip);
                QuickAudioManager quickAudio = (QuickAudioManager) callbacks.getCallback("quickAudioKey");
                quickAudio.exportRecord(this, AudioClipInfo.toVideoAudioAsset(clip, VideoAudioAsset.RECORD));
                return;
            case 6: {
                ProVideoTask task = (ProVideoTask) callbacks.getCallback("proVideoKey");
                task.getTrackHolder().onSoundSelected(cutPick(task.getAudioAsset(), clip));
                break;
            }
            case 7: {
                AudioEditTask task = (AudioEditTask) callbacks.getCallback("proAudioKey");
                task.getClipHolder().onSoundSelected(cutPick(task.getAudioAsset(), clip));
                break;
            }
            default:
                // The default branch returns the path as data and the range in seconds under
                // clipStartKey and clipEndKey.
                Intent result = new Intent();
                result.setData(Uri.parse(path));
                result.putExtra("clipStartKey", clip.getClipStart());
                result.putExtra("clipEndKey", clip.getClipEnd());
                setResult(RESULT_OK, result);
                break;
        }
        finish();
    }

    /**
     * The quick recording is a product of its own, so a narrower range is cut out of the file
     * itself (its AAC samples are copied, nothing is re-encoded). If that fails, the whole
     * recording is kept with the range in the asset.
     */
    private void cropRecording(AudioClipInfo clip) {
        // Nothing to crop when the selection covers the whole recording.
        if (clip.getClipStart() <= 0 && clip.getClipEnd() >= clip.getFixEnd()) {
            return;
        }
        File source = new File(path);
        File cut = new File(path + ".cut");
        try (FileDataSourceImpl dataSource = new FileDataSourceImpl(source)) {
            Movie movie = MovieCreator.build(dataSource);
            // Only the first track is used; the recorder was set up with an audio source only.
            Track track = movie.getTracks().get(0);
            long timescale = track.getTrackMetaData().getTimescale();
            long[] durations = track.getSampleDurations();
            long startSample = -1;
            long endSample = durations.length;
            long time = 0;
            // Walks the sample start times in seconds: startSample is the first sample starting at
            // or after the clip start, endSample the first at or after the clip end, and that one
            // is excluded. Example: timescale 44100 with 1024-tick samples and a clip of 1.0-3.0
            // s; sample 44 starts at 1.0217 s, so startSample = 44, and sample 130 starts at
            // 3.0186 s, so endSample = 130. If no sample reaches the start, startSample stays -1
            // and is used as 0; if none reaches the end, the crop runs to the last sample.
            for (int i = 0; i < durations.length; i++) {
                double seconds = (double) time / timescale;
                if (startSample < 0 && seconds >= clip.getClipStart()) {
                    startSample = i;
                }
                if (seconds >= clip.getClipEnd()) {
                    endSample = i;
                    break;
                }
                time += durations[i];
            }
            Movie out = new Movie();
            // CroppedTrack takes sample indices, with the end one excluded.
            out.addTrack(new CroppedTrack(track, Math.max(startSample, 0), endSample));
            Container container = new DefaultMp4Builder().build(out);
            try (FileOutputStream fos = new FileOutputStream(cut)) {
                container.writeContainer(fos.getChannel());
            }
            // The clip is rewritten only when the rename succeeds; it then spans the new file.
            // Example: 1.0-3.0 s gives fixEnd 2.0 and a clip of 0-2.0. The length is the requested
            // range, not the sample-aligned one.
            if (cut.renameTo(source)) {
                double length = clip.getClipEnd() - clip.getClipStart();
                clip.setFixEnd(length);
                clip.setClipStart(0);
                clip.setClipEnd(length);
            }
        } catch (Exception e) {
            // Any failure leaves the source file and the clip as they were and removes the output,
            // if one was written.
            Log.e("AudioCutRecord", "crop failed, the whole recording is kept", e);
            cut.delete();
        }
    }

    /**
     * The picked music asset waits in the task; it keeps its name and type and takes the range.
     */
    private static VideoAudioAsset cutPick(VideoAudioAsset asset, AudioClipInfo clip) {
        // With no asset waiting in the task, a new music asset is built from the clip.
        if (asset == null) {
            return AudioClipInfo.toVideoAudioAsset(clip, VideoAudioAsset.MUSIC);
        }
        asset.getClipRange().setStartTime(clip.getClipStart());
        asset.getClipRange().setEndTime(clip.getClipEnd());
        return asset;
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed first, so neither the timer nor the watcher runs after the
        // recorder or player is released; a recording still under way is stopped and its file
        // kept.
        handler.removeCallbacksAndMessages(null);
        stopRecorder();
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
