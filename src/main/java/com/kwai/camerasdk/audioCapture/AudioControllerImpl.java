/*
 * Captures microphone audio with AudioRecord and publishes it as AudioFrame objects. Public calls
 * are posted to a private AudioThread handler, which opens the record, starts it and starts an
 * AudioRecordThread. That thread loops reading 10 ms buffers, stamps each full buffer with a
 * timestamp from a monotonic clock, and publishes it. Stopping sets the loop flag, joins the
 * thread and only then releases the record, so the record and the shared buffers are never freed
 * while a read is in progress. State callbacks for capture start and end come from the record
 * thread, while open failures are reported from AudioThread.
 */
package com.kwai.camerasdk.audioCapture;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.kwai.camerasdk.audio.AudioFrame;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ErrorCode;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import unnamed.PermissionChecker;
import unnamed.ThreadUtils;

@Keep
public class AudioControllerImpl extends AudioController {
    private static final String TAG = "AudioControllerImpl";
    private static final boolean DEBUG = false;
    /**
     * One buffer per 10 ms; at 48000 Hz this gives 480 frames per read.
     */
    private static final int BUFFERS_PER_SECOND = 100;
    private static final int BITS_PER_SAMPLE = 16;
    private static final int CALLBACK_BUFFER_SIZE_MS = 10;
    private static final int BUFFER_SIZE_FACTOR = 2;

    private WeakReference<Context> contextWeakReference;
    /**
     * Serializes start, stop and dispose on the AudioThread looper, so they run one at a time in
     * the order they were posted.
     */
    private final Handler handler;
    private AudioRecord audioRecord = null;
    private AudioRecordThread audioThread = null;
    /**
     * A direct buffer, as AudioRecord.read(ByteBuffer, int) requires; it is refilled on every
     * read.
     */
    private ByteBuffer byteBuffer;
    /**
     * Same size as byteBuffer and reused for every published frame, so each full read overwrites
     * the previous frame's data.
     */
    private byte[] byteArray;
    private int sampleRate = 48000;
    private int channels = 1;

    private StateCallback stateCallback = null;
    /**
     * Set only through changeState; the record thread moves it to CapturingState and back to
     * IdleState.
     */
    private AudioState state;
    private FileOutputStream stream;


    /*========================= public interface ================================*/

    public AudioControllerImpl(@NonNull Context context, int sample_rate, int channels) {
        HandlerThread thread = new HandlerThread("AudioThread");
        thread.start();
        this.handler = new Handler(thread.getLooper());

        this.contextWeakReference = new WeakReference<Context>(context);
        this.sampleRate = sample_rate;
        this.channels = channels;
        // Starts idle, so the first startCapture proceeds to open the record.
        this.state = AudioState.IdleState;
    }

    @Override
    public void setStateCallback(@NonNull StateCallback callback) {
        this.stateCallback = callback;
    }


    @Override
    public void startCapture() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A second start that arrives before the record thread has switched the state
                // still gets through; initRecording then refuses it because audioRecord is set,
                // and onError is reported.
                if (state != AudioState.IdleState) {
                    return;
                }
                int n = initRecording(sampleRate, channels);
                // On failure nothing was opened and the state stays idle.
                if (n < 0) {
                    if (stateCallback != null) {
                        stateCallback.onError(ErrorCode.AUDIO_MICROPHONE_OPEN_FAILED);
                    }
                    return;
                }
                if (!startRecording()) {
                    // Releases the record that initRecording opened, so a later startCapture can
                    // open a new one.
                    stopRecording();
                    if (stateCallback != null) {
                        stateCallback.onError(ErrorCode.AUDIO_MICROPHONE_OPEN_FAILED);
                    }
                }
            }
        });
    }


    @Override
    public void stopCapture() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                stopRecording();
            }
        });
    }


    /**
     * Stops capture, then quits the looper. Any task posted after this is not run, so calls after
     * dispose do nothing.
     */
    @Override
    public void dispose() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                stopRecording();
                handler.getLooper().quit();
            }
        });
    }

    /*========================= internal implements ================================*/

    private void changeState(AudioState state) {
        // Fires only on a real change, on the thread that calls it, which is the record thread.
        if (this.stateCallback != null && this.state != state) {
            this.stateCallback.onStateChanged(state, this.state);
        }
        this.state = state;
    }

    /**
     * Returns frames per buffer on success and -1 on any failure. Buffers are sized from channels,
     * and the record is opened as stereo for two channels and as mono otherwise.
     */
    private int initRecording(int sampleRate, int channels) {
        Log.d(TAG, "initRecording(sampleRate=" + sampleRate + ", channels=" + channels);
        // Stored before any early return, so the record thread's timestamps use the rate that was
        // actually opened.
        this.sampleRate = sampleRate;

        Context context = null;
        if (contextWeakReference != null) {
            context = contextWeakReference.get();
        }
        if (context == null) {
            Log.e(TAG, "Context is null");
            return -1;
        }

        if (!PermissionChecker.hasPermission(context, "android.permission.RECORD_AUDIO")) {
            Log.e(TAG, "RECORD_AUDIO permission is missing");
            return -1;
        }

        // A non-null record means an earlier one was not released by stopRecording.
        if (audioRecord != null) {
            Log.e(TAG, "InitRecording() called twice without StopRecording()");
            return -1;
        }
        // 16-bit samples take 2 bytes per channel, so one channel gives 2 bytes per frame and two
        // channels give 4.
        final int bytesPerFrame = 2 * channels;
        // Integer division: 48000 gives 480 and 44100 gives 441, so the buffer covers 10 ms; a
        // rate below 100 gives 0.
        final int framesPerBuffer = sampleRate / BUFFERS_PER_SECOND;
        // For 48000 Hz mono the capacity is 2 * 480 = 960 bytes.
        byteBuffer = ByteBuffer.allocateDirect(bytesPerFrame * (framesPerBuffer));
        byteArray = new byte[byteBuffer.capacity()];

        Log.d(TAG, "byteBuffer.capacity: " + byteBuffer.capacity());

        final int channelConfig = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        // The call returns a negative error code instead of a size when the parameters are not
        // supported.
        if (minBufferSize == AudioRecord.ERROR || minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            Log.e(TAG, "AudioRecord.getMinBufferSize failed: " + minBufferSize);
            return -1;
        }
        Log.d(TAG, "AudioRecord.getMinBufferSize: " + minBufferSize);

        // Use a larger buffer size than the minimum required when creating the
        // AudioRecord instance.
        final int bufferSizeBytes = Math.max(2 * minBufferSize, byteBuffer.capacity());
        // For example, with a minimum of 3840 bytes the record gets max(7680, 960) = 7680 bytes.
        Log.d(TAG, "bufferSizeInBytes: " + bufferSizeBytes);
        try {
            AudioManager audioManager = (AudioManager) (context.getSystemService(Context.AUDIO_SERVICE));
            // The constructor throws IllegalArgumentException for parameters it rejects; that case
            // is caught below and returns -1.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSizeBytes);
            Log.d(TAG, "AudioRecord.getAudioSource: " + audioRecord.getAudioSource());
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
            return -1;
        }

        // Check state
        if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // The constructor can return a record that is not initialized. It is released here and
            // set to null so a retry is not refused as a double init.
            Log.e(TAG, "Failed to create a new AudioRecord instance");
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            return -1;
        }

        Log.d(TAG, "AudioRecord audio format: " + audioRecord.getAudioFormat() + ", channels: " + audioRecord.getChannelCount() + ", sample rate: " + audioRecord.getSampleRate());

        // Any value of 0 or more counts as success for startCapture.
        return framesPerBuffer;
    }

    private boolean startRecording() {
        Log.d(TAG, "startRecording");
        if (audioRecord == null)
            return false;
        try {
            // Throws IllegalStateException if the record is not initialized.
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            Log.e(TAG, "AudioRecord.startRecording failed: " + e.getMessage());
            return false;
        }
        // startRecording can return normally while the record is not recording, so the state is
        // checked as well.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            Log.e(TAG, "AudioRecord.startRecording failed");
            return false;
        }
        // The thread starts only after recording is confirmed; its run method reports
        // CapturingState.
        audioThread = new AudioRecordThread("AudioRecordJavaThread");
        audioThread.start();
        return true;
    }

    private boolean stopRecording() {
        Log.d(TAG, "stopRecording");
        // The thread is joined before the record is released, so the read loop never uses a
        // released AudioRecord.
        if (audioThread != null) {
            audioThread.requestStop();
            audioThread = null;
        }

        if (audioRecord != null) {
            // Releasing sets audioRecord back to null, which is what lets initRecording open a new
            // record later.
            audioRecord.release();
            audioRecord = null;
        }

        // Always true. With no thread and no record it does nothing, so calling it twice is
        // harmless.
        return true;
    }


    private boolean isRecording() {
        if (audioThread != null) {
            return audioThread.running;
        }
        return false;
    }


    /**
     * Uses the outer instance's audioRecord, byteBuffer, byteArray, channels and sampleRate.
     * stopRecording joins this thread before it clears them.
     */
    class AudioRecordThread extends Thread {
        /**
         * Written by requestStop on another thread, and volatile so the loop sees the change.
         */
        private volatile boolean running = true;
        /**
         * 0 means no data has been read yet; after that it holds the monotonic clock in ms at the
         * first successful read.
         */
        private long startTimeMs = 0;
        private long totalSamples = 0;

        public AudioRecordThread(String name) {
            super(name);
        }

        public void run() {
            // Urgent audio priority helps reads keep up with the 10 ms buffers.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            changeState(AudioState.CapturingState);
            Log.d(TAG, "AudioRecordThread" + ThreadUtils.describeCurrentThread());

            // This only logs; the loop below still runs, and a failing read ends it.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                Log.e(TAG, "Wrong recording state.");
            }

            System.nanoTime();

            while (running) {
                // In the default blocking mode the read waits for the whole buffer, so a stop
                // request takes effect after the current read returns.
                int bytesRead = audioRecord.read(byteBuffer, byteBuffer.capacity());
                if (bytesRead > 0) {
                    if (startTimeMs == 0) {
                        // System.nanoTime is monotonic, so timestamps are unaffected by wall-clock
                        // changes but are not calendar times.
                        startTimeMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
                    }
                    // Counts frames, that is 16-bit samples per channel.
                    totalSamples += bytesRead / (2 * channels);
                }
                // Only full buffers are published. A short positive read still adds to
                // totalSamples, so later timestamps move past the dropped audio.
                if (bytesRead == byteBuffer.capacity()) {

                    // Counts the frames read so far, including this buffer. With a start of 5000
                    // ms at 48000 Hz mono, the first 960-byte read gives 480 samples and a pts of
                    // 5000 + 480 * 1000 / 48000 = 5010, and the next read gives 5020. The math is
                    // done in long.
                    long pts = startTimeMs + totalSamples * 1000 / sampleRate;
                    // AudioRecord.read leaves the buffer position unchanged, so get copies from
                    // position 0 and moves the position to the end.
                    byteBuffer.get(byteArray);
                    // Rewinds the buffer so the next get starts from the first byte again.
                    byteBuffer.position(0);
                    AudioFrame audioFrame = new AudioFrame(byteArray, channels, sampleRate, pts);
                    publishMediaFrame(audioFrame);

                } else {
                    Log.e(TAG, "AudioRecord.read failed: " + bytesRead);
                    // Any negative result ends the loop; short reads are logged and reading
                    // continues.
                    if (bytesRead < 0) {
                        if (stateCallback != null) {
                            stateCallback.onError(ErrorCode.AUDIO_DEVICE_READ_ERROR);
                        }
                        // Ends the loop; the thread then reports IdleState and stops the record,
                        // while releasing it is left to stopRecording.
                        running = false;
                    }
                }
            }
            // Reported before stop, so listeners hear of the change even if stop then fails.
            changeState(AudioState.IdleState);

            try {
                // Throws IllegalStateException on a record that is not initialized; it is only
                // logged here.
                audioRecord.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "AudioRecord.stop failed: " + e.getMessage());
            }
        }

        // Stops the inner thread loop, which then calls AudioRecord.stop(),
        // and waits until the thread has finished.
        public void requestStop() {
            running = false;
            // An InterruptedException is ignored and join is retried, so the caller waits until
            // the thread has really finished.
            while (this.isAlive()) {
                try {
                    join();
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
