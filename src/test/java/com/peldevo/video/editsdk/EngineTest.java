/*
 * Robolectric tests that drive the editing engine the way the app uses it. Starting the main
 * screen must initialise the engine and its storage. A project built with the nano model must
 * serialise and parse back to the same bytes and the same computed duration, and the app's own
 * project model must keep its track and audio settings when cloned. Opening a missing file must
 * throw IOException, while the preview controller factory gives an empty project instead. Before
 * each test, startApp sets up a fresh main screen and a copy of the test clip.
 */
package com.peldevo.video.editsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.EditorStorage;
import unnamed.PreviewController;
import unnamed.PreviewControllerFactory;

/** The editing engine as the app uses it: start-up, opening a file, the nano model. */
@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    /**
     * Both fields are replaced by startApp before every test, so no state carries over between
     * tests.
     */
    private FYMainActivity main;
    private File clip;

    @Before
    public void startApp() {
        main = TestApp.startMain();
        // The clip is copied into the app's files directory, and its path serves as the source of
        // every asset in these tests.
        clip = TestApp.media("clip.mp4", new File(main.getFilesDir(), "clip.mp4"));
    }

    @Test
    public void startingTheAppInitialisesTheEngine() {
        // The shadows record engine start-up and native library loads, so these checks hold only
        // if launching the main screen triggered both.
        assertTrue(ShadowEditorSdk2Utils.isInitialized());
        assertTrue(ShadowEditorSdkCallbacks.getLoadedLibraries().contains("flyavsdk"));
        assertEquals(EditorStorage.getColorFilterPath(), EditorSdk2Utils.getResourcePathConfig().colorFilterPath);
        assertTrue(EditorStorage.isEditorSdkInstalled());
    }

    @Test
    public void projectWithTracksAndRangesSurvivesANanoRoundTrip() throws Exception {
        EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
        project.trackAssets = new EditorSdk2.TrackAsset[] {
                EditorSdk2Utils.openTrackAsset(clip.getPath()), EditorSdk2Utils.openTrackAsset(clip.getPath())};
        // createTimeRange takes a start and a duration, so this clips 2 s beginning at 0.5 s, as
        // the asserts below confirm.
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
        // Encoding the parsed copy again must give identical bytes, so no field is dropped or
        // reordered by the round trip.
        assertArrayEquals(bytes, MessageNano.toByteArray(back));
        assertEquals(2, back.trackAssets.length);
        assertEquals(0.5, back.trackAssets[0].clippedRange.start, 0);
        assertEquals(2.0, back.trackAssets[0].clippedRange.duration, 0);
        assertEquals(1.0, back.audioAssets[0].displayRange.start, 0);
        assertEquals(0.25, back.audioAssets[0].volume, 0);
        // 2 s of the first clip and the whole 3 s clip at double speed
        assertEquals(3.5, EditorSdk2Utils.loadProject(back).privateData.computedDuration, 0.01);
        // The display duration is read straight from the parsed project and must agree with the
        // duration computed when it is loaded.
        assertEquals(3.5, EditorSdk2Utils.getDisplayDuration(back), 0.01);

        // the app's own project model (VideoProto) goes through the same bytes when cloned
        VideoProject model = new VideoProject();
        VideoTrackAsset track = VideoTrackAsset.build(new Media(clip.getPath(), 3000, 0, 2, 320, 240));
        // The app's TimeRange takes a start and an end, so 0.5 to 2.5 is a 2.0 s duration after
        // cloning, unlike createTimeRange above.
        track.setClipRange(new TimeRange(0.5, 2.5));
        track.setSpeed(2.0);
        track.setReverse(true);
        model.addTrackAsset(track);
        VideoAudioAsset sound = VideoAudioAsset.newInstance();
        sound.setPath(clip.getPath());
        // 1.0 to 2.5 gives the 1.5 s duration checked on the copy.
        sound.setDisplayRange(new TimeRange(1.0, 2.5));
        sound.setVolume(0.25);
        model.addAudioAsset(sound);
        // The copy is then checked field by field: path, clip range, speed, reverse flag, and the
        // audio range and volume.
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
        // The file is never created, so every attempt to open it below refers to a path that does
        // not exist.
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
        // Unlike the two calls above, the factory does not throw for the missing file; it returns
        // a controller whose player holds a project with zero duration.
        PreviewController controller = PreviewControllerFactory.create(missing, null);
        assertEquals(0.0, EditorSdk2Utils.getDisplayDuration(controller.getPlayer().mProject), 0);
        // The controller is released so its player does not outlive the test.
        controller.release();
    }
}
