/*
 * Drives screen recording end to end under Robolectric. startRecording opens the record screen
 * from the main menu, returns a granted projection result and builds the service from the intent
 * it started. recordedSegment waits until the recorder's shadow state is 5, then writes a real
 * clip to the path the recorder was given. The tests press buttons on the service's last
 * foreground notification to pause, resume and stop, then check segment paths and the files left
 * in the capture directory. startRecording sets the record and service fields, so it must run
 * before the other helpers, and the compatibility delegate it installs is cleared after each test.
 */
package com.renledex.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.compat.Compatibility;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.renledex.main.FYMainActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.TestApp;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import unnamed.CallbackManager;
import unnamed.EditorStorage;
import unnamed.ScreenRecordTask;

/** Screen record from the media menu to a saved recording in the recordings list. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRecordTest {
    /**
     * Record screen reached by startRecording; the assertions read its views, and it is the
     * context that inflates the notification buttons.
     */
    private QuickScreenRecordActivity record;
    /**
     * Built by startRecording from the captured start intent; its last foreground notification
     * carries the pause, continue and stop buttons.
     */
    private RecordService service;

    /**
     * Removes the delegate that startRecording installs, so the next test starts from
     * Robolectric's default of every change on.
     */
    @After
    public void restoreCompatChanges() {
        Compatibility.clearBehaviorChangeDelegate();
    }

    /**
     * The segment before the pause and the one after the resume must get different paths. After
     * stop, exactly one mp4 may remain in the capture directory, both segment files must be gone,
     * and the first track must last between 5 and 7 seconds.
     */
    @Test
    public void recordsPausesResumesAndSavesOneJoinedRecording() throws Exception {
        startRecording();
        String first = recordedSegment();

        // While recording, the start button shows the stop action's text.
        assertEquals(record.getString(R.string.capture_action_stop), ((TextView) record.findViewById(R.id.capture_start)).getText().toString());
        pressInNotification(service, record, R.id.notification_pause);
        Thread.sleep(1100); // segment names have one-second resolution
        pressInNotification(service, record, R.id.notification_video_continue);
        String second = recordedSegment();
        assertTrue(!first.equals(second));
        pressInNotification(service, record, R.id.notification_stop);
        // Stop ends with the progress layout hidden again, so the test waits for GONE before
        // reading the capture directory.
        TestApp.await(() -> record.findViewById(R.id.progress_layout).getVisibility() == View.GONE);

        File[] saved = new File(EditorStorage.getCaptureDir()).listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, saved.length);
        assertTrue(!new File(first).exists() && !new File(second).exists());
        Movie joined = MovieCreator.build(saved[0].getPath());
        // Track duration is counted in timescale units: 180000 units at a timescale of 30000 give
        // 180000 * 1000 / 30000 = 6000 ms, which falls inside the 5 to 7 second window.
        long ms = joined.getTracks().get(0).getDuration() * 1000 / joined.getTracks().get(0).getTrackMetaData().getTimescale();
        assertTrue(ms > 5000 && ms < 7000);
        // The shadow retriever reports only metadata added to it, so the measured length is
        // registered for this file before the recordings list reads it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(saved[0].getPath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));

        // Item 1 of the title list shows the recordings, which must list only the one saved file.
        TestApp.clickItem(record, R.id.title_recycler, 1);
        RecyclerView list = record.findViewById(R.id.media_recycler);
        TestApp.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Pausing and resuming twice inside one wall-clock second must still give the second segment a
     * new path and leave the first file on disk.
     */
    @Test
    public void pausingAndResumingWithinOneSecondStartsANewSegment() throws Exception {
        startRecording();
        recordedSegment();
        pressInNotification(service, record, R.id.notification_pause);
        // For example, at 12.300 s this sleeps 700 ms, so the resume lands at the start of a
        // second with nearly the whole second left for the next pause and resume.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000); // the next two segments start in one second

        pressInNotification(service, record, R.id.notification_video_continue);
        String first = recordedSegment();
        pressInNotification(service, record, R.id.notification_pause);
        pressInNotification(service, record, R.id.notification_video_continue);
        String second = recordedSegment();
        assertTrue(!first.equals(second)); // the earlier segment is not overwritten
        assertTrue(new File(first).exists());
        pressInNotification(service, record, R.id.notification_stop);
        TestApp.await(() -> record.findViewById(R.id.progress_layout).getVisibility() == View.GONE);
    }

    /**
     * Opens screen record from the main screen's media menu, grants the capture and starts the
     * record service.
     */
    private void startRecording() {
        // The app targets 28: a device asks no projection callback of it (change 269849258 is on
        // from target 34), while Robolectric turns every change on.
        Compatibility.setBehaviorChangeDelegate(new Compatibility.BehaviorChangeDelegate() {
            @Override
            public boolean isChangeEnabled(long changeId) {
                return changeId != 269849258L;
            }
        });
        // Item 1 of the media editor menu opens the record screen, and follow(main) returns it.
        FYMainActivity main = TestApp.startMain();
        TestApp.clickItem(main, R.id.media_editor_recycler, 1);
        record = TestApp.follow(main);

        // The first click asks for capture consent, so the next activity started for a result is
        // the consent request.
        record.findViewById(R.id.capture_start).performClick();
        Intent consent = shadowOf(record).getNextStartedActivityForResult().intent;
        Bundle projection = new Bundle();
        // The result carries a Binder under the projection extra, as a granted consent result
        // does.
        projection.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new Binder());
        shadowOf(record).receiveResult(consent, Activity.RESULT_OK, new Intent().putExtras(projection));
        // The service start is not immediate after the result, so the test waits until the
        // application shadow has recorded it.
        TestApp.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric does not run started services itself, so the service is built from the
        // captured intent and given one start command.
        service = Robolectric.buildService(RecordService.class, start).create().startCommand(0, 1).get();
    }

    /**
     * Inflates the last foreground notification's views against the activity, asserts that the
     * wanted button is visible, clicks it and idles so the click is handled before the next step.
     */
    private static void pressInNotification(RecordService service, Activity context, int button) {
        View buttons = shadowOf(service).getLastForegroundNotification().contentView.apply(context, null);
        assertEquals(View.VISIBLE, buttons.findViewById(button).getVisibility());
        buttons.findViewById(button).performClick();
        TestApp.idle();
    }

    /** Waits for the recorder to run and writes the segment it was pointed at, as the device would. */
    private static String recordedSegment() {
        // The recording task is registered under the "captureScreen" key; its recorder is reached
        // through the config's private field.
        ScreenRecordTask task = (ScreenRecordTask) CallbackManager.getInstance().getCallback("captureScreen");
        TestApp.await(() -> {
            MediaRecorder recorder = ReflectionHelpers.getField(task.getConfig(), "mediaRecorder");
            // The field is read again on every poll because the recorder may not exist yet.
            return recorder != null && shadowOf(recorder).getState() == 5;
        });
        MediaRecorder recorder = ReflectionHelpers.getField(task.getConfig(), "mediaRecorder");
        String path = shadowOf(recorder).getOutputPath();
        // Copies a real clip to the recorder's output path so that a file exists there as after
        // real recording; the path is returned to identify the segment.
        TestApp.media("clip.mp4", new File(path));
        return path;
    }
}
