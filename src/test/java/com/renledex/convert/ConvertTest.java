package com.renledex.convert;

import static com.renledex.videoeditor.activity.quick.QuickVideoTest.drag;
import static com.renledex.videoeditor.activity.quick.QuickVideoTest.pickClip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.peldevo.video.editsdk.ExportTask;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.peldevo.video.editsdk.shadows.ShadowExportTask;
import com.renledex.audio.AudioExportActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.TestApp;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.EditorDimens;
import unnamed.EditorStorage;

/** Video to audio (mp3 in DCIM/FY/AudioEditor) and video to GIF (DCIM/FY/CovertGif) from the media menu. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {

    @Test
    public void videoToAudioWritesTheMp3OfTheChosenRange() {
        QuickVideoToAudioActivity toAudio = pickClip(TestApp.startMain(), R.id.media_editor_recycler, 0);
        drag(toAudio.findViewById(R.id.video_editor_trim_right_maker), -3 * EditorDimens.pixelsPerUnit);
        toAudio.findViewById(R.id.quick_out).performClick();
        AudioExportActivity export = TestApp.follow(toAudio);
        ShadowExportTask engine = Shadow.extract((ExportTask) ReflectionHelpers.getField(export, "exportTask"));
        File dir = new File(EditorStorage.getAudioEditorOutputDir());
        TestApp.idleFor(1000);
        TestApp.await(() -> export.findViewById(R.id.play_view).getVisibility() == View.VISIBLE);
        String[] files = dir.list();
        assertEquals(1, files.length);
        assertTrue(files[0].endsWith("FY.mp3"));
        assertTrue(new File(dir, files[0]).length() > 0);
        assertTrue(engine.getOptions().discardVideoTrackInMediaFile);
        EditorSdk2.TimeRange range = engine.getProject().trackAssets[0].clippedRange;
        assertEquals(0.0, range.start, 0);
        assertEquals(2.0, range.duration, 0);
    }

    @Test
    public void videoToGifWritesALoopingGifOfOneFramePerSecond() throws Exception {
        QuickVideoToGifActivity toGif = pickClip(TestApp.startMain(), R.id.media_editor_recycler, 2);
        drag(toGif.findViewById(R.id.video_editor_trim_right_maker), 4 * EditorDimens.pixelsPerUnit);
        toGif.findViewById(R.id.quick_out).performClick();
        GifExportActivity export = TestApp.follow(toGif);
        TestApp.await(() -> export.findViewById(R.id.gif_info_layout).getVisibility() == View.VISIBLE);
        File[] gifs = new File(EditorStorage.getCovertGifDir()).listFiles();
        assertEquals(1, gifs.length);
        byte[] bytes = Files.readAllBytes(gifs[0].toPath());
        assertEquals("GIF89a", new String(bytes, 0, 6, "US-ASCII"));
        assertTrue(new String(bytes, "ISO-8859-1").contains("NETSCAPE2.0\u0003\u0001\u0000\u0000"));
        try (ImageInputStream in = ImageIO.createImageInputStream(gifs[0])) {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(in);
            // frames at 0, 1 and 2 s of the clip, whose grey rises 0x20 each half second
            assertEquals(3, reader.getNumImages(true));
            int[] greys = new int[3];
            for (int i = 0; i < 3; i++) {
                assertEquals(320, reader.read(i).getWidth());
                greys[i] = reader.read(i).getRGB(160, 120) & 0xff;
            }
            assertEquals(Arrays.toString(new int[] {0, 0x40, 0x80}), Arrays.toString(greys));
        }
    }

    @Test
    public void gifSelectionIsCappedAtElevenSeconds() {
        QuickVideoToGifActivity toGif = pickClip(TestApp.startMain(), R.id.media_editor_recycler, 2, 320, 240, 20000);
        View right = toGif.findViewById(R.id.video_editor_trim_right_maker);
        float start = right.getTranslationX();
        // 10 * pixelsPerUnit is the whole 20 s: 6 more units would make 13 s
        drag(right, 6 * EditorDimens.pixelsPerUnit);
        assertEquals(start, right.getTranslationX(), 0);
        assertEquals(toGif.getString(R.string.most_length), ShadowToast.getTextOfLatestToast());
        drag(right, 4 * EditorDimens.pixelsPerUnit);
        assertEquals(start + 4 * EditorDimens.pixelsPerUnit, right.getTranslationX(), 0);
        assertFalse(toGif.isFinishing());
    }
}
