package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.renledex.common.TextRecyclerAdapter;
import com.renledex.convert.audio.CovertMedia;
import com.renledex.shortvideo.ShortVideoExportAudioActivity;
import com.renledex.shortvideo.ShortVideoExportVideoActivity;
import com.renledex.shortvideo.ShortVideoUrlInputActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短视频任务 (registered under "shortVideo"): a pasted share link is opened in the input screen,
 * the first media resource it loads is downloaded with FileDownloader, and the result screen
 * shows it. Operations (TextRecyclerAdapter.shortVideoOptions): 1 download the video, 2 download
 * the audio, 3 download the audio and set it as the ringtone.
 */
public class ShortVideoTask implements CallbackManager.Callback {

    private static final String TAG = "ShortVideoTask";
    private static final Pattern URL_PATTERN = Pattern.compile("https?://[^\\s\"'<>]+");
    private static final String[] MEDIA_EXTENSIONS = {".mp4", ".m4a", ".mp3", ".mov", ".3gp", ".webm"};

    private Context context;
    /**
     * Site number of TextRecyclerAdapter.UrlHosts whose media hosts are recognised.
     */
    private int videoSite;
    private int operation = 1;
    private String videoUrl;
    private CovertMedia covertMedia;
    private BaseDownloadTask downloadTask;
    private boolean downloadStarted;

    /**
     * Opens the link input screen.
     */
    public void startShortVideo(Activity activity, int videoSite) {
        this.videoSite = videoSite;
        activity.startActivity(new Intent(activity, ShortVideoUrlInputActivity.class));
    }

    /**
     * The first http(s) link in the pasted share text (the text itself when it holds none).
     */
    public String parseUrl(String text) {
        Matcher matcher = URL_PATTERN.matcher(text);
        if (matcher.find()) {
            return matcher.group();
        }
        return text.trim();
    }

    /**
     * A resource on one of the site's media hosts, or any link to a media file.
     */
    public boolean isMediaUrl(String url) {
        String host = TextRecyclerAdapter.UrlHosts.getHostUrl(videoSite);
        String altHost = TextRecyclerAdapter.UrlHosts.getAltHostUrl(videoSite);
        if ((host != null && url.startsWith(host)) || (altHost != null && url.startsWith(altHost))) {
            return true;
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        path = path.toLowerCase(Locale.US);
        for (String extension : MEDIA_EXTENSIONS) {
            if (path.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public CovertMedia getCovertMedia() {
        return covertMedia;
    }

    /**
     * Prepares the download of the found video URL and opens the result screen of the operation;
     * the download starts when that screen sets its listener.
     */
    public void start(Activity activity) {
        if (videoUrl == null) {
            return;
        }
        context = activity.getApplicationContext();
        FileDownloader.setup(context);
        String title = "FY" + new SimpleDateFormat("yyMMdd_HHmmss", Locale.US).format(new Date());
        String parent = operation == 1 ? EditorStorage.getShortVideoDir() : EditorStorage.getAudioEditorOutputDir();
        new File(parent).mkdirs();
        covertMedia = new CovertMedia(parent, title, 0);
        downloadTask = FileDownloader.getImpl().create(videoUrl).setPath(covertMedia.getMp4Path());
        downloadStarted = false;
        Class<?> screen = operation == 1 ? ShortVideoExportVideoActivity.class : ShortVideoExportAudioActivity.class;
        activity.startActivity(new Intent(activity, screen));
    }

    /**
     * The result screen's listener receives the download events.
     */
    public void setListener(FileDownloadSampleListener listener) {
        if (downloadTask == null) {
            return;
        }
        downloadTask.setListener(listener);
        if (!downloadStarted) {
            downloadStarted = true;
            downloadTask.start();
        }
    }

    /**
     * Runs off the main thread once the download completed: keeps the audio track of the
     * downloaded mp4 as the mp3 file, deletes the mp4, and for operation 3 sets it as ringtone.
     */
    public boolean convert() {
        boolean done = extractAudio(covertMedia.getMp4Path(), covertMedia.getMp3Path());
        new File(covertMedia.getMp4Path()).delete();
        if (!done) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + covertMedia.getMp3Path())));
        if (operation == 3) {
            RingtoneSaver.setRingtone(context, covertMedia, RingtoneManager.TYPE_RINGTONE);
        }
        return true;
    }

    private static boolean extractAudio(String mp4Path, String audioPath) {
        Movie movie = null;
        try {
            movie = MovieCreator.build(mp4Path);
            Movie audio = new Movie();
            for (Track track : movie.getTracks()) {
                if ("soun".equals(track.getHandler())) {
                    audio.addTrack(track);
                }
            }
            if (audio.getTracks().isEmpty()) {
                Log.w(TAG, "no audio track in " + mp4Path);
                return false;
            }
            Container container = new DefaultMp4Builder().build(audio);
            FileOutputStream fos = new FileOutputStream(audioPath);
            try {
                container.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "audio extraction failed", e);
            new File(audioPath).delete();
            return false;
        } finally {
            if (movie != null) {
                for (Track track : movie.getTracks()) {
                    try {
                        track.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    @Override
    public void onFinish() {
        if (downloadTask != null) {
            downloadTask.pause();
        }
    }
}
