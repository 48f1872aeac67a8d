package unnamed;

import android.support.annotation.Nullable;

import com.kwai.camerasdk.video.VideoFrame;

/**
 * Progress and end of one recording.
 */
public interface MediaRecorderListener {
    void onProgress(long recordedTimeMs, boolean isLastComputedFrame, @Nullable VideoFrame frame);

    /** resultCode 0 is success; layerParams carries the recording's stats (may be null). */
    void onFinished(int resultCode, String resultMsg, LayerParams layerParams);
}
