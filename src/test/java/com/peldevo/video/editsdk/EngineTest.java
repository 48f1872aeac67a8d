package com.peldevo.video.editsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.google.protobuf.nano.MessageNano;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.peldevo.video.editsdk.shadows.ShadowEditorSdk2Utils;
import com.peldevo.video.editsdk.shadows.ShadowEditorSdkCallbacks;
import com.renledex.main.FYMainActivity;
import com.renledex.videoeditor.TestApp;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;
import com.renledex.videoeditor.mvpModel.entity.VideoProject;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.EditorStorage;
import unnamed.PreviewController;
import unnamed.PreviewControllerFactory;
import unnamed.PreviewPlayerController;
import unnamed.ProVideoTask;

/** The editing engine: start-up, opening a file, the preview's clock, export, the nano model. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    private FYMainActivity main;
    private File clip;

    @Before
    public void startApp() {
        main = TestApp.startMain();
        clip = TestApp.media("clip.mp4", new File(main.getFilesDir(), "clip.mp4"));
    }

    @Test
    public void startingTheAppInitialisesTheEngine() {
        assertTrue(ShadowEditorSdk2Utils.isInitialized());
        assertTrue(ShadowEditorSdkCallbacks.getLoadedLibraries().contains("flyavsdk"));
        assertEquals(EditorStorage.getColorFilterPath(), EditorSdk2Utils.getResourcePathConfig().colorFilterPath);
        assertTrue(EditorStorage.isEditorSdkInstalled());
    }

    @Test
    public void openedClipPlaysPausesAndSeeksInThePreview() throws Exception {
        ProVideoTask task = new ProVideoTask();
        task.addClips(Collections.singletonList(new Media(clip.getPath(), 3000, 0, 2, 320, 240)));
        TestApp.idle();
        EditorSdk2.VideoEditorProject opened = task.getEditor().getEditorProject();
        assertEquals(3.0, EditorSdk2Utils.getTrackAssetDisplayDuration(opened.trackAssets[0]), 0.01);
        assertEquals(320, EditorSdk2Utils.getTrackAssetWidth(opened.trackAssets[0]));
        assertEquals(240, EditorSdk2Utils.getTrackAssetHeight(opened.trackAssets[0]));

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PreviewTextureView view = new PreviewTextureView(screen);
        screen.setContentView(view);
        task.setPreviewView(view);
        PreviewPlayerController controller = task.getEditor().getController();
        PreviewPlayer player = controller.getPlayer();
        assertEquals(3.0, controller.getDisplayDuration(), 0.01);
        final List<Double> times = new ArrayList<>();
        controller.setEventListener(new unnamed.PreviewEventAdapter() {
            @Override
            public void onTimeUpdate(PreviewPlayer p, double currentTime) {
                times.add(currentTime);
            }
        });

        controller.play();
        TestApp.idleFor(1000);
        assertTrue(controller.isPlaying());
        assertEquals(1.0, player.getCurrentTime(), 0.05);
        assertFalse(times.isEmpty());
        controller.pause();
        double paused = player.getCurrentTime();
        TestApp.idleFor(500);
        assertFalse(controller.isPlaying());
        assertEquals(paused, player.getCurrentTime(), 0.001);
        controller.seek(2.5);
        assertEquals(2.5, player.getCurrentTime(), 0.001);
        controller.play();
        TestApp.idleFor(1000);
        assertTrue(player.isEnded());
        assertEquals(3.0, player.getCurrentTime(), 0.01);
        task.onFinish();
    }

    @Test
    public void exportWritesTheFileWithProgressThenFinishesOrCancels() throws Exception {
        EditorSdk2.VideoEditorProject project = EditorSdk2Utils.createProjectWithFile(clip.getPath());
        File out = new File(main.getFilesDir(), "out/export.mp4");
        final List<String> events = new ArrayList<>();
        ExportEventListener listener = new ExportEventListener() {
            @Override
            public void onProgress(ExportTask task, double progress) {
                events.add("progress");
            }

            @Override
            public void onFinished(ExportTask task, EditorSdk2.RenderRange[] ranges) {
                events.add("finished");
            }

            @Override
            public void onError(ExportTask task) {
                events.add("error");
            }

            @Override
            public void onCancelled(ExportTask task) {
                events.add("cancelled");
            }
        };
        EditorSdk2.ExportOptions options = EditorSdk2Utils.createDefaultExportOptions();
        options.width = 320;
        options.height = 240;
        ExportTask task = new ExportTask(main, project, out.getPath(), options);
        task.setExportEventListener(listener);
        task.run();
        TestApp.idleFor(1000);
        assertEquals("progress", events.get(0));
        assertEquals("finished", events.get(events.size() - 1));
        assertEquals(clip.length(), out.length());
        task.release();

        events.clear();
        File cancelled = new File(main.getFilesDir(), "out/cancelled.mp4");
        task = new ExportTask(main, project, cancelled.getPath(), options);
        task.setExportEventListener(listener);
        task.run();
        task.cancel();
        TestApp.idleFor(1000);
        assertEquals("[cancelled]", events.toString());
        assertTrue(cancelled.length() < clip.length());
    }

    @Test
    public void projectWithTracksAndRangesSurvivesANanoRoundTrip() throws Exception {
        EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
        project.trackAssets = new EditorSdk2.TrackAsset[] {
                EditorSdk2Utils.openTrackAsset(clip.getPath()), EditorSdk2Utils.openTrackAsset(clip.getPath())};
        project.trackAssets[0].clippedRange = EditorSdk2Utils.createTimeRange(0.5, 2.0);
        project.trackAssets[1].assetSpeed = 2.0;
        EditorSdk2.AudioAsset audio = EditorSdk2Utils.openAudioAsset(clip.getPath());
        audio.displayRange = EditorSdk2Utils.createTimeRange(1.0, 1.5);
        audio.volume = 0.25;
        project.audioAssets = new EditorSdk2.AudioAsset[] {audio};
        project.marginColor = EditorSdk2Utils.createRGBAColor(0, 0, 0, 1);

        byte[] bytes = MessageNano.toByteArray(project);
        EditorSdk2.VideoEditorProject back = EditorSdk2.VideoEditorProject.parseFrom(bytes);
        assertTrue(MessageNano.messageNanoEquals(project, back));
        assertArrayEquals(bytes, MessageNano.toByteArray(back));
        assertEquals(2, back.trackAssets.length);
        assertEquals(0.5, back.trackAssets[0].clippedRange.start, 0);
        assertEquals(2.0, back.trackAssets[0].clippedRange.duration, 0);
        assertEquals(1.0, back.audioAssets[0].displayRange.start, 0);
        assertEquals(0.25, back.audioAssets[0].volume, 0);
        // 2 s of the first clip and the whole 3 s clip at double speed
        assertEquals(3.5, EditorSdk2Utils.loadProject(back).privateData.computedDuration, 0.01);
        assertEquals(3.5, EditorSdk2Utils.getDisplayDuration(back), 0.01);

        // the app's own project model (VideoProto) goes through the same bytes when cloned
        VideoProject model = new VideoProject();
        VideoTrackAsset track = VideoTrackAsset.build(new Media(clip.getPath(), 3000, 0, 2, 320, 240));
        track.setClipRange(new TimeRange(0.5, 2.5));
        track.setSpeed(2.0);
        track.setReverse(true);
        model.addTrackAsset(track);
        VideoAudioAsset sound = VideoAudioAsset.newInstance();
        sound.setPath(clip.getPath());
        sound.setDisplayRange(new TimeRange(1.0, 2.5));
        sound.setVolume(0.25);
        model.addAudioAsset(sound);
        VideoProject copy = (VideoProject) model.cloneObject();
        VideoTrackAsset copiedTrack = copy.getTrackAssets().get(0);
        assertEquals(clip.getPath(), copiedTrack.getPath());
        assertEquals(0.5, copiedTrack.getClipRange().getStartTime(), 0);
        assertEquals(2.0, copiedTrack.getClipRange().getDuration(), 0);
        assertEquals(2.0, copiedTrack.getSpeed(), 0);
        assertTrue(copiedTrack.isReverse());
        assertEquals(1.5, copy.getAudioAssets().get(0).getDisplayRange().getDuration(), 0);
        assertEquals(0.25, copy.getAudioAssets().get(0).getVolume(), 0);
    }

    @Test
    public void openingAMissingFileFails() throws Exception {
        String missing = new File(main.getFilesDir(), "missing.mp4").getPath();
        try {
            EditorSdk2Utils.createProjectWithFile(missing);
            fail();
        } catch (IOException expected) {
        }
        try {
            EditorSdk2Utils.openTrackAsset(missing);
            fail();
        } catch (IOException expected) {
        }
        PreviewController controller = PreviewControllerFactory.create(missing, null);
        assertEquals(0.0, EditorSdk2Utils.getDisplayDuration(controller.getPlayer().mProject), 0);
        controller.release();

        // an export whose input went away reports onError with the engine's error
        EditorSdk2.VideoEditorProject project = EditorSdk2Utils.createProjectWithFile(clip.getPath());
        project.trackAssets[0].assetPath = missing;
        final List<ExportTask> failed = new ArrayList<>();
        ExportTask task = new ExportTask(main, project, new File(main.getFilesDir(), "out.mp4").getPath(),
                EditorSdk2Utils.createDefaultExportOptions());
        task.setExportEventListener(new ExportEventListener() {
            public void onProgress(ExportTask t, double progress) { }
            public void onFinished(ExportTask t, EditorSdk2.RenderRange[] ranges) { }
            public void onError(ExportTask t) { failed.add(t); }
            public void onCancelled(ExportTask t) { }
        });
        task.run();
        TestApp.idleFor(500);
        assertEquals(1, failed.size());
        assertTrue(task.getError().code != 0);
    }
}
