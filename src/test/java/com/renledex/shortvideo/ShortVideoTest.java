/*
 * Runs the short-video flow end to end against a local HTTP server that serves one MP4. A share
 * link is pasted from the clipboard and loaded in the input screen's web view. The video resource
 * it reports unlocks the operation list, and each option's export screen downloads through
 * FileDownloader. Before each test the server starts and FileDownloader's service is bound
 * in-process; after it the server stops. The hold latch is shared with the server thread and
 * decides when the response goes out.
 */
package com.renledex.shortvideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.renledex.main.FYMainActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.TestApp;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CallbackManager;
import unnamed.EditorStorage;
import unnamed.ShortVideoTask;

/** A pasted share link, the video it plays, downloaded as video, as audio and as ringtone. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    private HttpServer site;
    private String base;
    /**
     * The exact bytes the server sends, kept so the downloaded file can be compared byte for byte.
     */
    private byte[] served;
    /** The site answers once this is open. */
    private volatile CountDownLatch hold = new CountDownLatch(0);

    @Before
    public void serveTheSite() throws Exception {
        // TestApp.media copies the bundled clip under the cache dir and registers its duration and
        // frames with the platform's retriever and player.
        File clip = TestApp.media("clip.mp4", new File(RuntimeEnvironment.getApplication().getCacheDir(), "site/clip.mp4"));
        served = Files.readAllBytes(clip.toPath());
        // Port 0 lets the system choose a free port; base is built from the real port only after
        // start, at the end of this method.
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/v/clip.mp4", exchange -> {
            try {
                // Runs on the server's handler thread and blocks until the latch reaches zero;
                // with the initial count of 0 it returns at once.
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            // Content-Length is the full file size, so the downloader knows when the body is
            // complete.
            exchange.sendResponseHeaders(200, served.length);
            exchange.getResponseBody().write(served);
            exchange.close();
        });
        site.start();
        // The system binds FileDownloader's download service (its own process on a device).
        android.content.Intent bind = new android.content.Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        // Robolectric does not start services on its own, so the bind intent is answered with the
        // binder of a service built here, and FileDownloader connects to it in the test process.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                org.robolectric.Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
        base = "http://127.0.0.1:" + site.getAddress().getPort();
    }

    /** FileDownloader posts its events to the main looper after a short delay. */
    private static void awaitDownload(java.util.function.BooleanSupplier done) {
        // Each poll advances the main looper clock by 20 ms so delayed posts fire. TestApp.await
        // gives up after 250 polls of about 20 ms each, roughly 5 s.
        TestApp.await(() -> {
            TestApp.idleFor(20);
            return done.getAsBoolean();
        });
    }

    /** Taps the chip of an option in the operation list. */
    private static void clickOption(android.app.Activity screen, int position) {
        android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.short_video_operation);
        // measure(0, 0) passes UNSPECIFIED specs; the layout that follows is wide enough for every
        // option to get a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 4000, 400);
        // The click goes to the chip's text view, not the item root.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_item).performClick();
        TestApp.idle();
    }

    @After
    public void stopTheSite() {
        site.stop(0);
    }

    @Test
    public void downloadsTheVideoOfAPastedLinkAndSetsItsSoundAsRingtone() throws Exception {
        FYMainActivity main = TestApp.startMain();
        TestApp.MediaStoreRows mediaStore = TestApp.mediaStore();
        // Position 3 of the media editor menu opens the URL input screen.
        TestApp.clickItem(main, R.id.media_editor_recycler, 3);
        ShortVideoUrlInputActivity input = TestApp.follow(main);
        ClipboardManager clipboard = (ClipboardManager) input.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link sits inside other words; the next assertion shows that paste pulls out only the
        // URL, "/share/7" on this server.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "Watch this " + base + "/share/7 now"));
        input.findViewById(R.id.paste).performClick();
        WebView web = input.findViewById(R.id.input_webView);
        assertEquals(base + "/share/7", shadowOf(web).getLastLoadedUrl());
        // The page loads, then the video it plays.
        shadowOf(web).getWebViewClient().onLoadResource(web, base + "/share/7");
        // Only resources reported through the client reach the screen; after this .mp4 URL the
        // operation list must be visible.
        shadowOf(web).getWebViewClient().onLoadResource(web, base + "/v/clip.mp4");
        assertEquals(View.VISIBLE, input.findViewById(R.id.short_video_operation).getVisibility());
        // The input screen registers its task under "shortVideo"; its covert media carries the
        // titles and paths checked below.
        ShortVideoTask task = (ShortVideoTask) CallbackManager.getInstance().getCallback("shortVideo");

        clickOption(input, 0);
        ShortVideoExportVideoActivity video = TestApp.follow(input);
        // The progress layout is hidden once the download has finished.
        awaitDownload(() -> video.findViewById(R.id.progress_layout).getVisibility() == View.GONE);
        assertEquals(task.getCovertMedia().getTitle(), ((TextView) video.findViewById(R.id.export_title)).getText().toString());
        File downloaded = new File(task.getCovertMedia().getMp4Path());
        assertEquals(new File(EditorStorage.getShortVideoDir()), downloaded.getParentFile());
        assertArrayEquals(served, Files.readAllBytes(downloaded.toPath()));
        // Going back leaves the input screen in front, so the next option's start is the next
        // intent follow reads.
        video.onBackPressed();

        clickOption(input, 2);
        ShortVideoExportAudioActivity audio = TestApp.follow(input);
        awaitDownload(() -> audio.findViewById(R.id.to_audio_share).getVisibility() == View.VISIBLE);
        File sound = new File(task.getCovertMedia().getMp3Path());
        assertEquals(new File(EditorStorage.getAudioEditorOutputDir()), sound.getParentFile());
        // After conversion the downloaded video is gone, and only the sound file remains.
        assertFalse(new File(task.getCovertMedia().getMp4Path()).exists());
        Movie tracks = MovieCreator.build(sound.getPath());
        // The sound file parses as an MP4 container with a single track whose handler is "soun".
        assertEquals("soun", tracks.getTracks().get(0).getHandler());
        assertEquals(1, tracks.getTracks().size());
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(audio, RingtoneManager.TYPE_RINGTONE);
        java.util.Map<String, Object> row = mediaStore.rows(MediaStore.Audio.Media.getContentUriForPath(sound.getPath())).get(0);
        assertEquals(sound.getPath(), row.get(MediaStore.MediaColumns.DATA));
        // The default ringtone URI ends with the _ID of the MediaStore row whose DATA is the sound
        // file.
        assertEquals(row.get(MediaStore.MediaColumns._ID).toString(), ringtone.getLastPathSegment());

        // An audio screen left before its download ends converts nothing, so the video stays.
        hold = new CountDownLatch(1);
        clickOption(input, 2);
        ShortVideoExportAudioActivity left = TestApp.follow(input);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(left);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(left);
        hold.countDown();
        File kept = new File(task.getCovertMedia().getMp4Path());
        // The download still finishes after the screen is gone and writes the video file.
        awaitDownload(kept::exists);
        // Waits up to 5 s for any conversion to remove the video; the assertion below passes only
        // if nothing did.
        awaitDownload(() -> !kept.exists());
        assertTrue(kept.exists());
    }
}
