/*
 * Reads a media file's duration from its metadata through MediaMetadataRetriever, and returns 0
 * when the file cannot be opened, has no duration entry or holds a non-numeric one.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.util.Log;

public class MediaDurationReader {
    public static long extractDurationMillis(String path) {
        long duration = 0;
        Log.i("filePath", path);
        // 获取视频文件的播放时间
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            String durationMetadata = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (durationMetadata != null) {
                try {
                    // The duration metadata is a decimal string in milliseconds, so "83000"
                    // becomes 83000.
                    duration = Long.parseLong(durationMetadata);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
        } finally {
            try {
                // Release runs in finally so the retriever is freed even after a failed
                // setDataSource.
                mmr.release();
            } catch (Exception e) {
                // release() declares IOException on newer platforms
            }
        }
        return duration;
    }
}
