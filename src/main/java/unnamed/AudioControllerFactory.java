package unnamed;

import android.content.Context;

import com.kwai.camerasdk.audioCapture.AudioController;
import com.kwai.camerasdk.audioCapture.AudioControllerImpl;

/**
 * Creates the microphone capture for a sample rate and channel count.
 */
public class AudioControllerFactory {
    private AudioControllerFactory() {
    }

    public static AudioController create(Context context, int sampleRate, int channels) {
        return new AudioControllerImpl(context, sampleRate, channels);
    }
}
