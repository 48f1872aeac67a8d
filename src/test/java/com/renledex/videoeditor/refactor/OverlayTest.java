/*
 * Exercises the pro editor's overlay screens end to end under Robolectric. openEditor registers a
 * 3 s clip, opens the pro picker, picks it and returns the segment editor. Each test then opens an
 * overlay screen from the editor's main menu (positions 2 to 6) or clip menu, and adds an overlay
 * through tool 0. The test then confirms or goes back. All state is read through task(), the
 * ProVideoTask held by the CallbackManager singleton. only() checks the project's single sub asset
 * and its type code; confirm() checks the rendered PNG and the engine's sub asset. The cover test
 * switches to native graphics because it inspects real pixels.
 */
package com.renledex.videoeditor.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.renledex.main.FYMainActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.TestApp;
import com.renledex.videoeditor.activity.PhotoPickActivity;
import com.renledex.videoeditor.activity.ProVidoeExportActivity;
import com.renledex.videoeditor.activity.VideoSegmentEditActivity;

import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.renledex.videoeditor.mvpModel.entity.VideoSubtitleAsset;
import com.renledex.common.crop.CropImageActivity;
import com.renledex.videoeditor.refactor.image.VideoEditorImageStickerActivity;
import com.renledex.videoeditor.refactor.marker.VideoEditorMarkerActivity;
import com.renledex.videoeditor.refactor.cover.VideoEditorCoverActivity;
import com.renledex.videoeditor.refactor.doodle.DoodleView;
import com.renledex.videoeditor.refactor.doodle.VideoEditorDoodleActivity;
import com.renledex.videoeditor.refactor.emj.VideoEditorEmjActivity;
import com.renledex.videoeditor.refactor.subtitle.VideoEditorSubtitleActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.peldevo.video.editsdk.shadows.ShadowExportTask;

import unnamed.CallbackManager;
import unnamed.CoverTrackData;
import unnamed.EditorDimens;
import unnamed.ProVideoTask;

/** The pro editor's overlays (subtitle, emoji, image sticker, watermark, doodle, cover). */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest {

    /** From the start to the pro editor with one picked clip. */
    /** The subtitle screen, from the editor's main menu. */
    private static VideoEditorSubtitleActivity openSubtitles() {
        VideoSegmentEditActivity editor = openEditor();
        // Main menu position 2 is the subtitle screen, the same item subtitle() clicks by hand.
        TestApp.clickItem(editor, R.id.activity_editor_menu_main_recycler, 2);
        return TestApp.follow(editor);
    }

    private static VideoSegmentEditActivity openEditor() {
        FYMainActivity main = TestApp.startMain();
        File clip = TestApp.media("clip.mp4", new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/clip.mp4"));
        // The clip row is 3 s long and 320×240; the range tests below rely on that 3 s length for
        // their limits.
        TestApp.mediaStore().add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA, clip.getPath(),
                MediaStore.Video.Media.DATE_ADDED, 1L, MediaStore.Video.Media.DURATION, 3000L,
                MediaStore.Video.Media.WIDTH, 320, MediaStore.Video.Media.HEIGHT, 240, MediaStore.Video.Media.TITLE, "clip");
        TestApp.clickItem(main, R.id.pro_recycler, 0);
        PhotoPickActivity picker = TestApp.follow(main);
        // The pro recycler's item 0 opened this picker; the picked clip reaches the segment editor
        // after next_step and an idle looper.
        pickFirst(picker, R.id.list);
        picker.findViewById(R.id.next_step).performClick();
        TestApp.idle();
        return TestApp.follow(picker);
    }

    /** Taps the pick badge of the first tile in the picker's current page. */
    private static void pickFirst(PhotoPickActivity picker, int listId) {
        ViewPager pager = picker.findViewById(R.id.container);
        // The list lives in the view of the pager's current fragment page, so it is looked up
        // there and not in the activity.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        RecyclerView list = page.findViewById(listId);
        // Measuring and laying out at 1000×1000 makes the RecyclerView bind its first cell;
        // without layout findViewHolderForAdapterPosition returns null and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_pick_num_area).performClick();
        TestApp.idle();
    }

    /** Taps a tool of an editor's menu (the adapters listen on the cell's title). */
    private static void tool(Activity activity, int recyclerId, int position) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // The 4000-pixel width keeps late positions such as 6 (doodle) and 7 (subtitle delete)
        // laid out, so their holders exist.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 4000, 400);
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video_editor_menu_recycler_item).performClick();
        TestApp.idle();
    }

    private static ProVideoTask task() {
        // A callback of another type under "proVideoKey" throws ClassCastException here; a missing
        // one gives null and fails at the first use.
        return (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
    }

    @Test
    public void subtitle() {
        VideoSegmentEditActivity editor = openEditor();
        // Before any overlay the project holds just the picked clip as its one track asset.
        assertEquals(1, task().getEditor().getVideoProject().getTrackAssets().size());
        TestApp.clickItem(editor, R.id.activity_editor_menu_main_recycler, 2);
        VideoEditorSubtitleActivity sub = TestApp.follow(editor);
        tool(sub, R.id.video_editor_subtitle_menu_recycler, 0);
        // Advancing the clock 1 s lets the added subtitle reach the project before only() counts
        // it.
        TestApp.idleFor(1000);
        VideoSubtitleAsset asset = only(0);
        confirm(sub, asset, "fyVideo/subtitles");
    }

    @Test
    public void emoji() {
        VideoSegmentEditActivity editor = openEditor();
        TestApp.clickItem(editor, R.id.activity_editor_menu_main_recycler, 3);
        VideoEditorEmjActivity emj = TestApp.follow(editor);
        tool(emj, R.id.video_editor_subtitle_menu_recycler, 0);
        View panel = emj.findViewById(R.id.emoji_parent);
        assertTrue(panel.isShown());
        // The GridView has no id lookup here, so it is found depth-first inside the panel and laid
        // out so that child 0 exists to click.
        GridView grid = find(panel, GridView.class);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 1000);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        TestApp.idleFor(1000);
        // Picking an emoji closes the panel and adds one sub asset of type 1.
        assertFalse(panel.isShown());
        VideoSubtitleAsset asset = only(1);
        confirm(emj, asset, "fyVideo/subtitles");
    }

    @Test
    public void imageSticker() {
        VideoSegmentEditActivity editor = openEditor();
        TestApp.clickItem(editor, R.id.activity_editor_menu_main_recycler, 4);
        VideoEditorImageStickerActivity screen = TestApp.follow(editor);
        VideoSubtitleAsset asset = pickAndCrop(screen, 2);
        confirm(screen, asset, "fyVideo/subtitles");
    }

    @Test
    public void watermark() {
        VideoSegmentEditActivity editor = openEditor();
        TestApp.clickItem(editor, R.id.activity_editor_menu_main_recycler, 5);
        VideoEditorMarkerActivity screen = TestApp.follow(editor);
        VideoSubtitleAsset asset = pickAndCrop(screen, 3);
        confirm(screen, asset, "fyVideo/subtitles");
    }

    @Test
    public void doodle() {
        VideoSegmentEditActivity editor = openEditor();
        TestApp.clickItem(editor, R.id.activity_editor_menu_main_recycler, 6);
        VideoEditorDoodleActivity screen = TestApp.follow(editor);
        tool(screen, R.id.video_editor_subtitle_menu_recycler, 0);
        // The DoodleView is found by class, searching the whole window from the decor view.
        DoodleView doodle = find(screen.getWindow().getDecorView(), DoodleView.class);
        stroke(doodle, 10, 10, 30, 10);
        VideoSubtitleAsset asset = only(4);
        // Unlike the other overlays, the doodle's PNG is expected under "DCIM/FY/doodle".
        confirm(screen, asset, "DCIM/FY/doodle");
    }

    /** Doodle tools: undo, redo and clear act on the strokes drawn; the eraser's stroke clears pixels. */
    @Test
    public void doodleUndoRedo() {
        VideoSegmentEditActivity editor = openEditor();
        TestApp.clickItem(editor, R.id.activity_editor_menu_main_recycler, 6);
        VideoEditorDoodleActivity screen = TestApp.follow(editor);
        // Tool 3 is undo; with nothing drawn it leaves the project without sub assets.
        tool(screen, R.id.video_editor_subtitle_menu_recycler, 3);
        assertTrue(task().getEditor().getVideoProject().getSubtitleAssets().isEmpty());
        tool(screen, R.id.video_editor_subtitle_menu_recycler, 0);
        DoodleView doodle = find(screen.getWindow().getDecorView(), DoodleView.class);
        stroke(doodle, 10, 10, 30, 10);
        // Tool 2 switches to the eraser, so the second stroke below is an eraser stroke.
        tool(screen, R.id.video_editor_subtitle_menu_recycler, 2);
        stroke(doodle, 10, 20, 30, 20);
        // strokes() counts the drawPath calls the view makes, one per stroke kept, so 2 means both
        // the pen and the eraser stroke are drawn.
        assertEquals(2, strokes(doodle).getPathPaintHistoryCount());
        // The eraser stroke's paint carries an Xfermode; the pen stroke's paint has none, as
        // checked after redo below.
        assertNotNull(strokes(doodle).getDrawnPathPaint(1).getXfermode());
        tool(screen, R.id.video_editor_subtitle_menu_recycler, 3);
        // Two undos remove both strokes, leaving no path drawn.
        tool(screen, R.id.video_editor_subtitle_menu_recycler, 3);
        assertEquals(0, strokes(doodle).getPathPaintHistoryCount());
        // Tool 4 is redo and restores the first stroke, the pen stroke.
        tool(screen, R.id.video_editor_subtitle_menu_recycler, 4);
        assertEquals(1, strokes(doodle).getPathPaintHistoryCount());
        assertNull(strokes(doodle).getDrawnPathPaint(0).getXfermode());
        tool(screen, R.id.video_editor_subtitle_menu_recycler, 5);
        // After tool 5 clears the drawing, redo finds nothing to restore, so the count drops to 0.
        tool(screen, R.id.video_editor_subtitle_menu_recycler, 4);
        assertEquals(0, strokes(doodle).getPathPaintHistoryCount());
        // Tool 6 with nothing drawn adds no asset, and Back then finishes the screen.
        tool(screen, R.id.video_editor_subtitle_menu_recycler, 6);
        assertTrue(task().getEditor().getVideoProject().getSubtitleAssets().isEmpty());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    private static ShadowCanvas strokes(View view) {
        // The view is drawn into a 100×100 bitmap canvas. Its Robolectric shadow records each
        // drawPath call with its paint, which the doodle assertions count and inspect.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }

    private static void stroke(View view, float x0, float y0, float x1, float y1) {
        // Down, a move to the midpoint, a move to the end and up, with event times 0, 10, 20 and
        // 30 ms, form one continuous stroke.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * The cover (clip tool "cover"): a subtitle on the frame 2 s in; confirm renders the cover PNG,
     * the export screen shows it and the exported project begins with it for 1 s.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cover's pixels are drawn
    public void cover() throws IOException {
        VideoSegmentEditActivity editor = openEditor();
        // Tool 5 of the segment editor's clip menu opens the cover screen.
        tool(editor, R.id.video_editor_menu_recycler, 5); // a video clip has no "duration" tool
        VideoEditorCoverActivity screen = TestApp.follow(editor);
        // Dragging the axis 2 s to the left puts the frame at 2 s under it, the frame the cover is
        // taken from.
        drag(screen, R.id.subtitle_editor_axis, -2);
        tool(screen, R.id.video_editor_subtitle_menu_recycler, 0);
        TestApp.idleFor(1000);
        // The cover's subtitle is kept in the task's getMusicHolder data, not in the project,
        // which is why the project's subtitle list stays empty.
        CoverTrackData cover = task().getMusicHolder();
        assertEquals(1, cover.getSubtitles().size());
        assertTrue(task().getEditor().getVideoProject().getSubtitleAssets().isEmpty());
        screen.findViewById(R.id.video_edit_subtitle_confirm).performClick();
        TestApp.idle();
        assertTrue(screen.isFinishing());
        // The path must end in fyVideo/cover/cover_ followed by digits and .png; the path is also
        // the failure message.
        assertTrue(cover.getPath(), cover.getPath().matches(".*/fyVideo/cover/cover_\\d+\\.png"));
        BufferedImage png = ImageIO.read(new File(cover.getPath()));
        int grey = 0;
        for (int y = 0; y < png.getHeight(); y++) {
            for (int x = 0; x < png.getWidth(); x++) {
                // Counts pixels equal to 0xff808080; e.g. a 100×100 PNG has 10000 pixels, so the
                // count must lie between 5001 and 9999 to pass both checks below.
                grey += png.getRGB(x, y) == 0xff808080 ? 1 : 0;
            }
        }
        int pixels = png.getWidth() * png.getHeight();
        assertTrue(grey > pixels / 2); // the clip's frame at 2 s ...
        assertTrue(grey < pixels); // ... with the text on it

        // next_step opens the export resolution dialog; its list is laid out so row 0 has a holder
        // to click.
        editor.findViewById(R.id.next_step).performClick();
        TestApp.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView resolutions = dialog.findViewById(R.id.export_width_dialog_recycler);
        resolutions.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        resolutions.layout(0, 0, 1000, 1000);
        resolutions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_text).performClick();
        TestApp.idle();
        ProVidoeExportActivity export = TestApp.follow(editor);
        // The export screen receives the cover PNG path in its private imagePath field.
        assertEquals(cover.getPath(), ReflectionHelpers.getField(export, "imagePath"));
        ShadowExportTask engine = Shadow.extract(ReflectionHelpers.getField(export, "exportTask"));
        EditorSdk2.TrackAsset[] tracks = engine.getProject().trackAssets;
        // The exported project has two tracks: the cover PNG first, clipped to 1 s, then the
        // picked clip.
        assertEquals(2, tracks.length);
        assertEquals(cover.getPath(), tracks[0].assetPath);
        assertEquals(1, tracks[0].clippedRange.duration, 0);
        assertTrue(tracks[1].assetPath.endsWith("DCIM/Camera/clip.mp4"));
    }

    /** Add (tool 0) opens the picture picker; the picked picture goes through the crop screen back to the overlay screen. */
    private static VideoSubtitleAsset pickAndCrop(Activity screen, int type) {
        File picture = TestApp.media("picture.png", new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/picture.png"));
        // A 64×48 picture row is added next to the clip so the picker opened by tool 0 has an
        // image to offer.
        TestApp.mediaStore().add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, picture.getPath(),
                MediaStore.Images.Media.DATE_ADDED, 2L, MediaStore.Images.Media.WIDTH, 64, MediaStore.Images.Media.HEIGHT, 48,
                MediaStore.Images.Media.TITLE, "picture");
        tool(screen, R.id.video_editor_subtitle_menu_recycler, 0);
        PhotoPickActivity picker = TestApp.follow(screen);
        pickFirst(picker, R.id.list);
        picker.findViewById(R.id.next_step).performClick();
        TestApp.idle();
        CropImageActivity crop = TestApp.follow(picker);
        // The crop screen's confirm button uses the same quick_out id as the quick export button.
        crop.findViewById(R.id.quick_out).performClick();
        // The test waits for isFinishing instead of idling once.
        TestApp.await(crop::isFinishing);
        assertTrue(crop.isFinishing());
        VideoSubtitleAsset asset = only(type);
        // The cropped raw image is expected under DCIM/FY/uCrop, while the rendered overlay PNG
        // goes to the folder confirm checks.
        assertPng(asset.getImageRawPath(), "DCIM/FY/uCrop");
        return asset;
    }

    /**
     * Emoji: Back first closes the panel, and with a picked emoji keeps the screen and its editing;
     * delete needs a picked emoji and removes it from the project.
     */
    @Test
    public void emojiPanelAndDelete() {
        VideoSegmentEditActivity editor = openEditor();
        TestApp.clickItem(editor, R.id.activity_editor_menu_main_recycler, 3);
        VideoEditorEmjActivity emj = TestApp.follow(editor);
        View panel = emj.findViewById(R.id.emoji_parent);
        // Tool 1 is delete; with no emoji picked it has no effect and the screen stays open.
        tool(emj, R.id.video_editor_subtitle_menu_recycler, 1);
        tool(emj, R.id.video_editor_subtitle_menu_recycler, 0);
        assertTrue(panel.isShown());
        // Back while the panel is open only closes the panel.
        emj.onBackPressed();
        assertFalse(panel.isShown());
        assertFalse(emj.isFinishing());
        tool(emj, R.id.video_editor_subtitle_menu_recycler, 0);
        GridView grid = find(panel, GridView.class);
        // performItemClick is called without a view, so the grid needs no layout to pick the emoji
        // at position 1.
        grid.performItemClick(null, 1, 1);
        TestApp.idleFor(1000);
        emj.onBackPressed();
        assertFalse(emj.isFinishing());
        // While the emoji is being edited it is hidden in the preview.
        assertTrue(only(1).isHideInPreview());
        // Delete now removes the picked emoji, leaving no sub assets.
        tool(emj, R.id.video_editor_subtitle_menu_recycler, 1);
        assertTrue(task().getEditor().getVideoProject().getSubtitleAssets().isEmpty());
        emj.onBackPressed();
        assertTrue(emj.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, pre-order: the root itself wins if it matches, then the first match in
        // child order; null when nothing matches.
        if (type.isInstance(root)) {
            return (T) root;
        }
        // The instanceof check in the loop condition means a leaf root never enters the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A subtitle's time range: the middle marker moves it, the side markers trim it, never out of
     * (0, duration) nor past each other; delete needs a subtitle and removes it from the project.
     */
    @Test
    public void subtitleRangeAndDelete() {
        VideoEditorSubtitleActivity sub = openSubtitles();
        // Tool 7 is delete; with no subtitle it changes nothing before tool 0 adds one, which
        // covers 0 to 1 s.
        tool(sub, R.id.video_editor_subtitle_menu_recycler, 7);
        tool(sub, R.id.video_editor_subtitle_menu_recycler, 0);
        TestApp.idleFor(1000);
        TimeRange range = only(0).getDisplayRange();
        assertEquals(0, range.getStartTime(), 0.01);
        assertEquals(1, range.getEndTime(), 0.01);
        // Moving by 1 s shifts both ends, giving 1 to 2 s.
        drag(sub, R.id.subtitle_editor_move_maker, 1);
        assertEquals(1, range.getStartTime(), 0.05);
        assertEquals(2, range.getEndTime(), 0.05);
        // Each of the next three drags would carry the range outside 0 to 3 s: start to −1, end to
        // 4, or the range to 2.5–3.5. The range is expected to stay at 1 to 2 s rather than be
        // clamped.
        drag(sub, R.id.subtitle_editor_left_maker, -2);
        drag(sub, R.id.subtitle_editor_right_maker, 2);
        drag(sub, R.id.subtitle_editor_move_maker, 1.5);
        assertEquals(1, range.getStartTime(), 0.05);
        assertEquals(2, range.getEndTime(), 0.05);
        // Left +0.5 gives 1.5 to 2 s and right +0.5 gives 1.5 to 2.5 s. Right −1.5 would put the
        // end at 1 s, before the start, so 1.5 to 2.5 s stands.
        drag(sub, R.id.subtitle_editor_left_maker, 0.5);
        drag(sub, R.id.subtitle_editor_right_maker, 0.5);
        drag(sub, R.id.subtitle_editor_right_maker, -1.5);
        assertEquals(1.5, range.getStartTime(), 0.05);
        assertEquals(2.5, range.getEndTime(), 0.05);
        // Back with a subtitle keeps the screen open and hides the subtitle in the preview.
        sub.onBackPressed();
        assertFalse(sub.isFinishing());
        assertTrue(only(0).isHideInPreview());
        tool(sub, R.id.video_editor_subtitle_menu_recycler, 7);
        assertTrue(task().getEditor().getVideoProject().getSubtitleAssets().isEmpty());
        sub.onBackPressed();
        assertTrue(sub.isFinishing());
    }

    /** A slow drag, half a pixel per move, still moves the subtitle's range by the whole drag. */
    @Test
    public void subtitleSlowDragMovesTheRange() {
        VideoEditorSubtitleActivity sub = openSubtitles();
        tool(sub, R.id.video_editor_subtitle_menu_recycler, 0);
        TestApp.idleFor(1000);
        TimeRange range = only(0).getDisplayRange();
        View marker = sub.findViewById(R.id.subtitle_editor_move_maker);
        // dx is the pixel width of 1 s on the time axis.
        int dx = EditorDimens.msToPx(1);
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 5, 0));
        // 2·dx moves of half a pixel each end at 100 + dx; e.g. dx = 50 gives 100 moves, 100.5 up
        // to 150. The range reaches 1 to 2 s only if these small steps add up to the full drag.
        for (int i = 1; i <= 2 * dx; i++) {
            marker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100 + i / 2f, 5, 0));
        }
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100 + dx, 5, 0));
        TestApp.idle();
        assertEquals(1, range.getStartTime(), 0.05);
        assertEquals(2, range.getEndTime(), 0.05);
    }

    /** Once the preview has played to its end, the play button plays again. */
    @Test
    public void subtitlePlayAfterTheEnd() {
        VideoEditorSubtitleActivity sub = openSubtitles();
        View play = sub.findViewById(R.id.play_view);
        play.performClick();
        // Four seconds of clock outlast the 3 s clip, so playback has reached its end before the
        // second tap.
        TestApp.idleFor(4000);
        assertFalse(task().getEditor().getController().isPlaying());
        play.performClick();
        assertTrue(task().getEditor().getController().isPlaying());
    }

    /** Drags a time marker by the given seconds. */
    private static void drag(Activity activity, int markerId, double seconds) {
        View marker = activity.findViewById(markerId);
        // The same seconds-to-pixels conversion as the slow-drag test, here with fractional
        // seconds such as 1.5.
        float dx = EditorDimens.msToPx(seconds);
        // One down at x 100, one move and an up at 100 + dx.
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 5, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100 + dx, 5, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100 + dx, 5, 0));
        TestApp.idle();
    }

    /** The project's single sub asset, which must be of the given type. */
    private static VideoSubtitleAsset only(int type) {
        List<VideoSubtitleAsset> subs = task().getEditor().getVideoProject().getSubtitleAssets();
        // Fails unless the project holds exactly one sub asset. Type codes seen in these tests are
        // 0 subtitle, 1 emoji, 2 image sticker, 3 watermark and 4 doodle.
        assertEquals(1, subs.size());
        assertEquals(type, subs.get(0).getType());
        return subs.get(0);
    }

    /** The engine's project shows the asset's PNG in the preview once the screen is confirmed. */
    private static void assertShown(VideoSubtitleAsset asset) {
        // Reads the engine-side project, separate from the editor's own video project that only()
        // checks.
        EditorSdk2.SubAsset[] subs = task().getEditor().getEditorProject().subAssets;
        assertEquals(1, subs.length);
        assertEquals(asset.getPath(), subs[0].assetPath);
        assertFalse(subs[0].hiddenInPreview);
    }

    /** Confirm closes the screen with the overlay rendered to a PNG in the folder and shown by the engine. */
    private static void confirm(android.app.Activity screen, VideoSubtitleAsset asset, String folder) {
        screen.findViewById(R.id.video_edit_subtitle_confirm).performClick();
        // Idling after the click lets the screen render its PNG and finish before the checks run.
        TestApp.idle();
        assertTrue(screen.isFinishing());
        assertPng(asset.getPath(), folder);
        assertShown(asset);
    }

    private static void assertPng(String path, String dir) {
        assertNotNull(path);
        File png = new File(path);
        // The PNG must be a file whose parent path ends with dir; the path doubles as the failure
        // message.
        assertTrue(path, png.isFile() && png.getParent().endsWith(dir));
        assertNotNull(BitmapFactory.decodeFile(path));
    }
}
