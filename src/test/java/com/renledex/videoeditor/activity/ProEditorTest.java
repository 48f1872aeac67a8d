/*
 * Drives the pro video editor end to end under Robolectric. The helpers seed the media store with
 * two 3000 ms videos and one picture, pick all three on the picker and land on the segment editor.
 * The tests then click views and check the project. Project state is read through task(), the
 * ProVideoTask stored under "proVideoKey" in the CallbackManager singleton, so edits made on the
 * trim, split, filter and export screens show up in the same track list. Lists are laid out by
 * row() before their rows are fetched, and most steps end with TestApp.idle so posted work runs
 * before the next assert.
 */
package com.renledex.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.TestApp;
import com.renledex.audio.track.axis.TimeAxisView;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.refactor.VideoEditorSegmentAdapter;
import com.renledex.videoeditor.ui.fragment.ConfirmDialogFragment;
import com.renledex.videoeditor.refactor.cover.VideoEditorCoverActivity;
import com.renledex.videoeditor.refactor.export.ExportWidthDialogFragment;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zzf.com.common.VideoProMenuRecyclerAdapter;

import unnamed.CallbackManager;
import unnamed.DataHolder;
import unnamed.EditorDimens;
import unnamed.EditorStorage;
import unnamed.FilterDialog;
import unnamed.ImageDurationDialog;
import unnamed.ProVideoTask;
import unnamed.VideoProjectEditor;

/** The pro editor: editor basics, clip tools, export. */
@RunWith(RobolectricTestRunner.class)
public class ProEditorTest {

    /** Main screen -> pro menu 0 -> picker: picks two clips and a picture, Next. */
    static VideoSegmentEditActivity openEditor() {
        // The videos are two copies of one bundled clip, so their media store rows match apart
        // from path and title.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        TestApp.MediaStoreRows store = TestApp.mediaStore();
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            File clip = TestApp.media("clip.mp4", new File(dir, name));
            store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", clip.getPath(), "date_added", 1000L,
                    "duration", 3000L, "width", 320, "height", 240, "title", name);
        }
        // The picture has its own row on the pictures page, which pick() reaches as page 1.
        File picture = TestApp.media("picture.png", new File(dir, "c.png"));
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data", picture.getPath(), "date_added", 900L,
                "width", 64, "height", 48, "title", "c");
        // follow is given the main screen, since openMenu's click starts the picker from there.
        PhotoPickActivity picker = TestApp.follow(openMenu());
        // The tests later find the picture, picked last, as the last clip of the track list.
        pick(picker, 0, 0);
        pick(picker, 0, 1);
        pick(picker, 1, 0);
        // idle lets Next start the editor before follow reads it.
        picker.findViewById(R.id.next_step).performClick();
        TestApp.idle();
        return TestApp.follow(picker);
    }

    static android.app.Activity openMenu() {
        android.app.Activity main = TestApp.startMain();
        // The main screen is returned rather than the picker, so callers pass it to
        // TestApp.follow.
        TestApp.clickItem(main, R.id.pro_recycler, 0);
        return main;
    }

    /** Taps the pick badge of a tile on the given picker page (0 videos, 1 pictures). */
    static void pick(PhotoPickActivity picker, int page, int position) {
        PhotoPickActivity.MyPhotoPickPagerAdapter pages = (PhotoPickActivity.MyPhotoPickPagerAdapter)
                ((android.support.v4.view.ViewPager) picker.findViewById(R.id.container)).getAdapter();
        RecyclerView grid = pages.getItem(page).getView().findViewById(R.id.list);
        TestApp.await(() -> grid.getAdapter().getItemCount() > position); // the loader's rows
        // row() lays the grid out first, because a holder exists only for a position that has been
        // laid out.
        row(grid, position).itemView.findViewById(R.id.video_pick_num_area).performClick();
        TestApp.idle();
    }

    static ProVideoTask task() {
        // The same instance serves every screen in a test, so what is read here is the live
        // project.
        return (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
    }

    /** Lays a list out on a large area and returns the row at the position. */
    static RecyclerView.ViewHolder row(View view, int position) {
        RecyclerView list = (RecyclerView) view;
        // Exact 4000 by 400 specs give room for every row the tests reach;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 400);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Picked clips in the strip and on the axis; play, mute, scroll, select, reorder, delete, back. */
    @Test
    public void editorPlaysMutesScrollsReordersDeletesAndConfirmsBack() {
        VideoSegmentEditActivity editor = openEditor();
        // clips is the project's live list, so edits made from the strip and the tools change it
        // in place.
        VideoProjectEditor project = task().getEditor();
        List<VideoTrackAsset> clips = project.getVideoProject().getTrackAssets();
        assertEquals(3, clips.size());
        // The strip, the axis overlays and the project must all agree on three entries.
        assertEquals(3, ((RecyclerView) editor.findViewById(R.id.video_editor_segment_recycler)).getAdapter().getItemCount());
        assertEquals(3, ((TimeAxisView) editor.findViewById(R.id.video_editor_axis)).getOverlays().size());
        android.util.LruCache<?, ?> thumbnails = ((DataHolder) CallbackManager.getInstance().getCallback("dataKey")).getThumbnailManager().getCache();
        // Thumbnails load in the background, so the count is awaited first; the exact check
        // afterwards also catches extra frames.
        TestApp.await(() -> thumbnails.size() >= 6);
        assertEquals(6, thumbnails.size()); // the axis' frames of the two videos

        // The play view toggles: the first click starts the controller and the second stops it.
        editor.findViewById(R.id.play_view).performClick();
        assertTrue(project.getController().isPlaying());
        editor.findViewById(R.id.play_view).performClick();
        assertFalse(project.getController().isPlaying());

        // Mute reaches every clip, the picture included.
        editor.findViewById(R.id.video_editor_mute).performClick();
        for (VideoTrackAsset clip : clips) {
            assertEquals(0, clip.getVolume(), 0);
        }

        // Dragging the axis from x 500 to 100 must move the preview player's time off zero.
        drag(editor.findViewById(R.id.video_editor_axis), 500, 100);
        assertTrue(project.getController().getPreviewPlayer().getCurrentTime() > 0);

        long second = clips.get(1).getId();
        // The assert compares trackIndex with the clip's id, not with its position.
        clip(editor, 1).itemView.performClick();
        assertEquals(second, task().getClipManager().trackIndex);

        // onItemMove with the rows at 0 and 1 swaps the two clips in the project's list, so their
        // ids trade places.
        long first = clips.get(0).getId();
        ((VideoEditorSegmentAdapter) ((RecyclerView) editor.findViewById(R.id.video_editor_segment_recycler)).getAdapter())
                .onItemMove(clip(editor, 0), clip(editor, 1));
        assertEquals(second, clips.get(0).getId());
        assertEquals(first, clips.get(1).getId());

        // After the swap row 0 holds the second clip, so its delete button removes that id and
        // leaves two clips.
        clip(editor, 0).itemView.findViewById(R.id.btn_delete).performClick();
        assertEquals(2, clips.size());
        assertFalse(clips.stream().anyMatch(c -> c.getId() == second));

        // Back first shows a confirm dialog instead of finishing; only that dialog's confirm ends
        // the screen.
        editor.onBackPressed();
        TestApp.idle();
        assertFalse(editor.isFinishing());
        confirm(editor);
        assertTrue(editor.isFinishing());
    }

    /** Clicks the tool with the given id in the editor's clip tools menu. */
    static void tool(VideoSegmentEditActivity editor, int id) {
        // The menu's tools depend on the selected clip, so an id can be absent, and the loop then
        // ends in the AssertionError.
        for (int i = 0; i < editor.getMenuAdapter().getItemCount(); i++) {
            VideoProMenuRecyclerAdapter.ViewHolder row = (VideoProMenuRecyclerAdapter.ViewHolder) row(editor.findViewById(R.id.video_editor_menu_recycler), i);
            if (row.item.getId() == id) {
                row.titleView.performClick();
                TestApp.idle();
                return;
            }
        }
        throw new AssertionError("no tool " + id);
    }

    /** The row of the clip strip at the position. */
    static RecyclerView.ViewHolder clip(VideoSegmentEditActivity editor, int position) {
        return row(editor.findViewById(R.id.video_editor_segment_recycler), position);
    }

    static void select(VideoSegmentEditActivity editor, int position) {
        clip(editor, position).itemView.performClick();
        TestApp.idle();
    }

    static void drag(View view, float from, float to) {
        // All four events share down time 0 and y 10. The midway move gives the view motion before
        // the final x. For example, drag(v, 600, 500) sends 600, 550, 500 and then the up at 500.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, from, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, (from + to) / 2, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, to, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to, 10, 0));
        TestApp.idle();
    }

    static <T extends android.support.v4.app.DialogFragment> T dialog(android.support.v4.app.FragmentActivity activity, String tag) {
        // The cast is unchecked: a fragment of another type under the tag fails only where the
        // caller uses it, and a missing tag yields null.
        @SuppressWarnings("unchecked")
        T shown = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return shown;
    }

    /** Trim, split, filter, image duration, reverse, add, cover and delete from the tools menu. */
    @Test
    public void clipToolsChangeTheSelectedClip() {
        VideoSegmentEditActivity editor = openEditor();
        List<VideoTrackAsset> clips = task().getEditor().getVideoProject().getTrackAssets();
        VideoTrackAsset a = clips.get(0);
        // unit is the pixel length the trim drags are scaled by.
        int unit = 10 * EditorDimens.pixelsPerUnit;

        tool(editor, 1);
        VideoEditorTrimActivity trim = TestApp.follow(editor);
        // Moving the left marker 0.4 unit right is expected to set the start to 1 s and leave the
        // end at the clip's 3 s.
        drag(trim.findViewById(R.id.video_editor_trim_left_maker), 0, unit * 0.4f);
        trim.findViewById(R.id.video_editor_bottom_ok).performClick();
        assertEquals(1, a.getClipRange().getStartTime(), 0.05);
        assertEquals(3, a.getClipRange().getEndTime(), 0.05);

        tool(editor, 4);
        VideoEditorSplitActivity split = TestApp.follow(editor);
        // Dragging the axis left by scroll places the cut pxToMs(scroll) past the clip's start.
        int scroll = EditorDimens.msToPx(1);
        drag(split.findViewById(R.id.video_editor_trim_axis), 600, 600 - scroll);
        split.findViewById(R.id.video_editor_bottom_ok).performClick();
        // The cut turns one clip into two, taking the count from 3 to 4; a ends where the new clip
        // 1 starts.
        assertEquals(4, clips.size());
        double at = a.getClipRange().getStartTime() + EditorDimens.pxToMs(scroll);
        assertEquals(at, a.getClipRange().getEndTime(), 0.001);
        assertEquals(at, clips.get(1).getClipRange().getStartTime(), 0.001);

        tool(editor, 3);
        FilterDialog filters = dialog(editor, "filter");
        // Row 1's background applies that filter, with value 80, to the selected clip.
        row(filters.getView().findViewById(R.id.dialog_editor_filter_recycler), 1).itemView.findViewById(R.id.pop_editor_recycle_filter_bg).performClick();
        assertNotNull(a.getFilter());
        assertEquals(80, a.getFilter().getValue(), 0);

        tool(editor, 6);
        assertTrue(a.isReverse());

        // After the split the picture sits at index 3; type 1 is the picture type that offers tool
        // 5.
        select(editor, 3);
        VideoTrackAsset picture = clips.get(3);
        assertEquals(1, picture.getType());
        tool(editor, 5);
        ImageDurationDialog duration = dialog(editor, "imageDuration");
        ((SeekBar) duration.getView().findViewById(R.id.text_size_seekBar)).setProgress(100);
        // Progress 100 is the top of the seek bar and is expected to give 11 s; confirm sets both
        // the duration and the range end.
        duration.getView().findViewById(R.id.base_dialog2_confirm).performClick();
        assertEquals(11, picture.getDuration(), 0.01);
        assertEquals(11, picture.getClipRange().getEndTime(), 0.01);

        tool(editor, 9);
        PhotoPickActivity more = TestApp.follow(editor);
        pick(more, 0, 0);
        more.findViewById(R.id.next_step).performClick();
        // The new clip arrives after the picker's Next, so the count of 5 is awaited.
        TestApp.await(() -> clips.size() == 5);
        assertTrue(more.isFinishing());
        assertEquals(5, clips.size());

        tool(editor, 7);
        // Only the started intent's class is checked; the cover screen is not followed.
        assertEquals(VideoEditorCoverActivity.class.getName(), org.robolectric.Shadows.shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // trackIndex holds the selected clip's id, so the delete is checked by that id vanishing
        // and the count dropping from 5 to 4.
        long selected = task().getClipManager().trackIndex;
        tool(editor, 8);
        assertEquals(4, clips.size());
        assertFalse(clips.stream().anyMatch(c -> c.getId() == selected));
    }

    /** Next -> resolution -> export screen. */
    static ProVidoeExportActivity export(VideoSegmentEditActivity editor) {
        editor.findViewById(R.id.next_step).performClick();
        TestApp.idle();
        ExportWidthDialogFragment widths = dialog(editor, "ExportWidth");
        // Row 1 sets export width type 4; choosing it finishes the editor and starts the export
        // screen.
        row(widths.getView().findViewById(R.id.export_width_dialog_recycler), 1).itemView.performClick();
        assertEquals(4, task().getEditor().getVideoProject().getExportWidthType());
        assertTrue(editor.isFinishing());
        return TestApp.follow(editor);
    }

    /** The export writes DCIM/FY/<time>FY.mp4, shows the done layout, previews and shares it. */
    @Test
    public void exportWritesTheVideoThenPreviewsAndShares() {
        ProVidoeExportActivity done = export(openEditor());
        File dir = new File(EditorStorage.getDcimRoot());
        // The share layout turning visible marks the end of the export.
        TestApp.await(() -> done.findViewById(R.id.video_edit_share_view_layout).getVisibility() == View.VISIBLE);
        // The name must be eight digits, an underscore, six digits and then FY.mp4, and exactly
        // one such file must exist.
        File[] out = dir.listFiles((d, name) -> name.matches("\\d{8}_\\d{6}FY\\.mp4"));
        assertEquals(1, out.length);
        // The output must have the same byte length as the bundled source clip.
        assertEquals(new File(TestApp.class.getResource("/media/clip.mp4").getFile()).length(), out[0].length());
        assertEquals(View.GONE, done.findViewById(R.id.progress_layout).getVisibility());
        assertEquals(out[0].getName(), ((TextView) done.findViewById(R.id.export_title)).getText().toString());

        TestApp.media("clip.mp4", out[0]); // what the platform reports of the written file
        done.findViewById(R.id.preview_controller).performClick();
        Intent preview = shadowOf(done).getNextStartedActivity();
        assertEquals(MainPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Robolectric does not launch started activities, so the preview screen is built from the
        // captured intent.
        MainPreviewActivity player = Robolectric.buildActivity(MainPreviewActivity.class, preview).setup().get();
        player.findViewById(R.id.play_view).performClick();
        // The looper clock advances 1500 ms so playback can move the seek bar past 0.
        TestApp.idleFor(1500);
        assertTrue(((SeekBar) player.findViewById(R.id.main_preview_seek_bar)).getProgress() > 0);

        done.findViewById(R.id.share_more).performClick();
        Intent share = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the share intent, whose EXTRA_STREAM must be the output's file Uri.
        assertEquals(Uri.fromFile(out[0]), ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        // Once the export is done, Back finishes at once.
        done.onBackPressed();
        assertTrue(done.isFinishing());
    }

    /** Closing during the export cancels it and removes the partial file; Back waits meanwhile. */
    @Test
    public void cancellingTheExportRemovesThePartialFile() {
        VideoSegmentEditActivity editor = openEditor();
        // The DCIM root's listing before the export is the baseline, and after the cancel it must
        // be identical.
        String[] before = new File(EditorStorage.getDcimRoot()).list();
        ProVidoeExportActivity running = export(editor);
        // Back is ignored while the export runs; only the close button cancels it.
        running.onBackPressed();
        assertFalse(running.isFinishing());
        running.findViewById(R.id.export_close).performClick();
        // The screen finishes only after the cancel completes, so this is awaited.
        TestApp.await(running::isFinishing);
        assertTrue(running.isFinishing());
        assertEquals(java.util.Arrays.asList(before), java.util.Arrays.asList(new File(EditorStorage.getDcimRoot()).list()));
    }

    static List<Integer> toolIds(VideoSegmentEditActivity editor) {
        List<Integer> ids = new java.util.ArrayList<>();
        for (int i = 0; i < editor.getMenuAdapter().getItemCount(); i++) {
            ids.add(((VideoProMenuRecyclerAdapter.ViewHolder) row(editor.findViewById(R.id.video_editor_menu_recycler), i)).item.getId());
        }
        return ids;
    }

    /** The strip deletes the tapped clip; neither the strip nor the delete tool removes the last clip. */
    @Test
    public void deletingKeepsAtLeastOneClip() {
        VideoSegmentEditActivity editor = openEditor();
        List<VideoTrackAsset> clips = task().getEditor().getVideoProject().getTrackAssets();
        long third = clips.get(2).getId();
        // Deleting strip row 2 removes the third clip, leaving 2.
        clip(editor, 2).itemView.findViewById(R.id.btn_delete).performClick();
        assertEquals(2, clips.size());
        assertFalse(clips.stream().anyMatch(c -> c.getId() == third));

        // Tool 8 deletes the selected clip, leaving 1; the second press keeps it and shows the
        // cant_del toast.
        tool(editor, 8);
        assertEquals(1, clips.size());
        tool(editor, 8);
        assertEquals(1, clips.size());
        assertEquals(editor.getString(R.string.video_editor_cant_del), ShadowToast.getTextOfLatestToast());
        // The strip's delete button is blocked too when one clip is left.
        clip(editor, 0).itemView.findViewById(R.id.btn_delete).performClick();
        assertEquals(1, clips.size());
    }

    /** Tools offered by clip type, trim markers that cannot cross, the split's edge limit, image duration 1..11 s. */
    @Test
    public void toolLimits() {
        VideoSegmentEditActivity editor = openEditor();
        List<VideoTrackAsset> clips = task().getEditor().getVideoProject().getTrackAssets();
        // With the first clip, a video, selected, trim (1) is offered and image duration (5) is
        // not.
        assertTrue(toolIds(editor).contains(1));
        assertFalse(toolIds(editor).contains(5));

        int unit = 10 * EditorDimens.pixelsPerUnit;
        tool(editor, 1);
        VideoEditorTrimActivity trim = TestApp.follow(editor);
        // The first drag pulls the left marker before the start, by -unit/6. The second moves it
        // unit*2.5/3 right, which is expected to give a start of 2 s.
        drag(trim.findViewById(R.id.video_editor_trim_left_maker), 0, -unit / 6f);
        drag(trim.findViewById(R.id.video_editor_trim_left_maker), 0, unit * 2.5f / 3);
        // Dragging the right marker from unit back to 0 would cross the left one, so the end is
        // expected to stay at 3 s.
        drag(trim.findViewById(R.id.video_editor_trim_right_maker), unit, 0);
        trim.findViewById(R.id.video_editor_bottom_ok).performClick();
        assertEquals(2, clips.get(0).getClipRange().getStartTime(), 0.05);
        assertEquals(3, clips.get(0).getClipRange().getEndTime(), 0.01);

        select(editor, 1);
        tool(editor, 4);
        VideoEditorSplitActivity split = TestApp.follow(editor);
        // A cut only msToPx(0.5) into the clip is refused: the split screen stays open, the count
        // stays 3, and the too_short toast shows.
        drag(split.findViewById(R.id.video_editor_trim_axis), 600, 600 - EditorDimens.msToPx(0.5));
        split.findViewById(R.id.video_editor_bottom_ok).performClick();
        assertFalse(split.isFinishing());
        assertEquals(3, clips.size());
        assertEquals(editor.getString(R.string.video_editor_split_too_short), ShadowToast.getTextOfLatestToast());

        // Index 2 is the picture, and the trim tool is not offered for it.
        select(editor, 2);
        assertFalse(toolIds(editor).contains(1));
        tool(editor, 5);
        ImageDurationDialog duration = dialog(editor, "imageDuration");
        ((SeekBar) duration.getView().findViewById(R.id.text_size_seekBar)).setProgress(0);
        // Progress 0 is expected to give the 1 s minimum.
        duration.getView().findViewById(R.id.base_dialog2_confirm).performClick();
        TestApp.idle();
        assertEquals(1, clips.get(2).getDuration(), 0.01);
        tool(editor, 5);
        ((SeekBar) duration.getView().findViewById(R.id.text_size_seekBar)).setProgress(100);
        // Cancel after moving to 100 must leave the duration at 1 s.
        duration.getView().findViewById(R.id.base_dialog2_cancel).performClick();
        assertEquals(1, clips.get(2).getDuration(), 0.01);
    }

    /** Clicks the right (confirm) button of the confirm dialog the screen shows. */
    static void confirm(android.support.v4.app.FragmentActivity activity) {
        List<android.support.v4.app.Fragment> shown = activity.getSupportFragmentManager().getFragments();
        // The dialog is taken as the last fragment the manager lists, and the cast fails if
        // another fragment comes after it.
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) shown.get(shown.size() - 1);
        dialog.getView().findViewById(R.id.tv_btn_right).performClick();
        TestApp.idle();
    }

    /** Clear in the filter dialog, then the same filter again: the clip gets the filter back. */
    @Test
    public void clearedFilterCanBeChosenAgain() {
        VideoSegmentEditActivity editor = openEditor();
        VideoTrackAsset a = task().getEditor().getVideoProject().getTrackAssets().get(0);
        tool(editor, 3);
        FilterDialog filters = dialog(editor, "filter");
        View list = filters.getView().findViewById(R.id.dialog_editor_filter_recycler);
        row(list, 1).itemView.findViewById(R.id.pop_editor_recycle_filter_bg).performClick();
        assertNotNull(a.getFilter());
        // Clear removes the clip's filter, leaving null.
        filters.getView().findViewById(R.id.dialog_editor_filter_clear).performClick();
        org.junit.Assert.assertNull(a.getFilter());
        // The same row applies again after the clear.
        row(list, 1).itemView.findViewById(R.id.pop_editor_recycle_filter_bg).performClick();
        assertNotNull(a.getFilter());
    }
}
