package unnamed;

import android.util.Log;

import com.renledex.convert.audio.CovertMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Media file helpers of the audio exports.
 */
public class MediaUtils {

    /**
     * Keeps the export's audio as the .mp3 file of the media before the .mp4 is deleted. The
     * engine writes an audio-only MP4 (AAC) and no MP3 encoder is at hand, so the audio stream is
     * kept as it is under the .mp3 name; players read it by its content.
     */
    public static boolean recordExport(CovertMedia media) {
        File in = new File(media.getMp4Path());
        File out = new File(media.getMp3Path());
        if (!in.isFile()) {
            return false;
        }
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e("MediaUtils", "recordExport failed", e);
            out.delete();
            return false;
        }
    }
}
