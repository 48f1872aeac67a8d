/*
 * Drives each quick-edit tool from the main screen to a finished export under Robolectric.
 * pickClip registers a fake clip in the media store and in the shadow metadata retriever, opens a
 * tool from the quick recycler, picks the clip and returns the tool's screen. Each test then edits
 * with touch or tap and calls export, which follows to the export screen, waits for the share
 * layout and checks the output file. export returns the export task's shadow, so assertions read
 * the project and options that were passed to the engine.
 */
package com.renledex.videoeditor.activity.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.peldevo.video.editsdk.ExportTask;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.peldevo.video.editsdk.shadows.ShadowExportTask;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.TestApp;
import com.renledex.videoeditor.activity.PhotoPickActivity;
import com.renledex.videoeditor.activity.ProVidoeExportActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import unnamed.EditorDimens;
import unnamed.EditorStorage;

/** Quick video (trim, speed, reverse, rotation, zip) from the main menu to the export in DCIM/FY. */
@RunWith(RobolectricTestRunner.class)
public class QuickVideoTest {

    /** Picks clip.mp4 from the MediaStore in the picker the menu item opens and returns the quick screen. */
    public static <T extends Activity> T pickClip(Activity main, int recycler, int position) {
        // Uses a 320×240, 3000 ms clip; the trim and speed tests assert against that 3 s length.
        return pickClip(main, recycler, position, 320, 240, 3000);
    }

    /**
     * Width and height go both to the shadow retriever, keyed by the clip's path, and to the media
     * store row, so either source gives the same size; the zip test passes 640×480 here.
     */
    public static <T extends Activity> T pickClip(Activity main, int recycler, int position, int width, int height, long durationMs) {
        File clip = TestApp.media("clip.mp4", new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4"));
        DataSource source = DataSource.toDataSource(clip.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        TestApp.mediaStore().add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA, clip.getPath(),
                MediaStore.Video.Media.DURATION, durationMs, MediaStore.Video.Media.DATE_ADDED, 1L,
                MediaStore.Video.Media.WIDTH, width, MediaStore.Video.Media.HEIGHT, height, MediaStore.Video.Media.TITLE, "clip");
        TestApp.clickItem(main, recycler, position);
        PhotoPickActivity picker = TestApp.follow(main);
        RecyclerView list = picker.findViewById(R.id.list);
        // The list must be measured and laid out before findViewHolderForAdapterPosition can
        // return a holder; without layout it gives null and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_pick_num_area).performClick();
        picker.findViewById(R.id.next_step).performClick();
        TestApp.idle();
        // T is inferred from the caller's variable, so a menu position that opens a different
        // screen fails with a ClassCastException at that assignment.
        return TestApp.follow(picker);
    }

    /** Taps the export button of the quick screen and waits for the export screen's file. */
    private ShadowExportTask export(QuickVideoCutActivity screen) {
        screen.findViewById(R.id.quick_out).performClick();
        ProVidoeExportActivity export = TestApp.follow(screen);
        // The export task is a private field of the export screen, so it is read by reflection and
        // its shadow extracted to see the output path and project.
        ExportTask task = ReflectionHelpers.getField(export, "exportTask");
        ShadowExportTask engine = Shadow.extract(task);
        // Advancing the clock 1 s and then waiting for the share layout gives the export time to
        // finish before the file is checked.
        TestApp.idleFor(1000);
        TestApp.await(() -> export.findViewById(R.id.video_edit_share_view_layout).getVisibility() == View.VISIBLE);
        File out = new File(engine.getOutputPath());
        assertEquals(new File(EditorStorage.getDcimRoot()), out.getParentFile());
        assertTrue(out.length() > 0);
        return engine;
    }

    public static void touch(View view, float x, int... actions) {
        for (int action : actions) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 0, 0));
        }
    }

    /**
     * The marker sees a down at x 0, then a move and an up at by, a drag of by pixels; a negative
     * value drags left.
     */
    public static void drag(View marker, float by) {
        touch(marker, 0, MotionEvent.ACTION_DOWN);
        touch(marker, by, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
    }

    private static void tap(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 2000, 200);
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_item).performClick();
    }

    @Test
    public void trimExportsTheRangeBetweenTheMarkers() {
        QuickVideoTrimActivity trim = pickClip(TestApp.startMain(), R.id.quick_video_recycler, 0);
        // On the 3 s clip the test expects start 1 s and duration 1 s after these two drags, so
        // the right marker's move leaves the end at 2 s.
        drag(trim.findViewById(R.id.video_editor_trim_left_maker), 4 * EditorDimens.pixelsPerUnit);
        drag(trim.findViewById(R.id.video_editor_trim_right_maker), -3 * EditorDimens.pixelsPerUnit);
        EditorSdk2.TrackAsset asset = export(trim).getProject().trackAssets[0];
        assertEquals(1.0, asset.clippedRange.start, 0);
        assertEquals(1.0, asset.clippedRange.duration, 0);
    }

    @Test
    public void speedExportsTheSpeedOfTheSlider() {
        QuickVideoSpeedActivity speed = pickClip(TestApp.startMain(), R.id.quick_video_recycler, 1);
        // x = 100000 lands far past the bar's right end; the expected speed is 2.0 while the
        // clipped duration stays the clip's 3 s rather than 1.5 s.
        touch(speed.findViewById(R.id.speed_seekBar), 100000, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        EditorSdk2.TrackAsset asset = export(speed).getProject().trackAssets[0];
        assertEquals(2.0, asset.assetSpeed, 1e-9);
        assertEquals(3.0, asset.clippedRange.duration, 0);
    }

    @Test
    public void reverseExportsTheClipReversed() {
        QuickVideoReverseActivity reverse = pickClip(TestApp.startMain(), R.id.quick_video_recycler, 2);
        assertTrue(export(reverse).getProject().trackAssets[0].isReversed);
    }

    @Test
    public void rotationExportsTheChosenAngleAndRatio() {
        QuickVideoRotationActivity rotation = pickClip(TestApp.startMain(), R.id.quick_video_recycler, 3);
        // Rotation cell 1 is expected to give 180 degrees, and ratio cell 2 an output whose width
        // equals its height.
        tap(rotation.findViewById(R.id.video_quick_rotate_recycler), 1);
        tap(rotation.findViewById(R.id.video_quick_wh_recycler), 2);
        ShadowExportTask engine = export(rotation);
        assertEquals(180, engine.getProject().trackAssets[0].rotationDeg);
        assertEquals(engine.getOptions().width, engine.getOptions().height);
    }

    @Test
    public void zipOffersSmallerSizesAndExportsTheChosenOne() {
        // A 640×480 clip gives the zip screen two sizes; cell 1 is 480×360, the same 4:3 shape at
        // three quarters of the width.
        QuickVideoZipActivity zip = pickClip(TestApp.startMain(), R.id.quick_video_recycler, 4, 640, 480, 3000);
        RecyclerView sizes = zip.findViewById(R.id.video_quick_zip_recycler);
        assertEquals(2, sizes.getAdapter().getItemCount());
        tap(sizes, 1);
        ShadowExportTask engine = export(zip);
        assertEquals(480, engine.getOptions().width);
        assertEquals(360, engine.getOptions().height);
    }
}
