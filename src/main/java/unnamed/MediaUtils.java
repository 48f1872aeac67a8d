package unnamed;

import android.util.Log;

import com.renledex.convert.audio.CovertMedia;

import java.io.File;
import java.io.IOException;

/**
 * Media file helpers of the audio exports.
 */
public class MediaUtils {

    /**
     * Keeps the export's audio as the .mp3 file of the media before the .mp4 is deleted. The
     * engine writes an audio-only MP4 (AAC) and no MP3 encoder is at hand, so the audio stream is
     * kept as it is under the .mp3 name; players read it by its content.
     */
    public static void recordExport(CovertMedia media) {
        File out = new File(media.getMp3Path());
        try {
            FileUtils.copy(new File(media.getMp4Path()), out);
        } catch (IOException e) {
            Log.e("MediaUtils", "recordExport failed", e);
            out.delete();
        }
    }
}
