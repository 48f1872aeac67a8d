/*
 * Robolectric tests of the quick audio tools listed on the main screen: trim, voice change,
 * recording, ringtone and speed, plus the device-audio list with its search and item menu. Most
 * tests call pickSong, which puts one song into the fake media store, opens a tool's list and
 * picks the song. exportedMp3 then taps the output button and waits until exactly one mp3 appears
 * in the output directory, which is why a before method empties that directory. Tool state is read
 * from the QuickAudioManager registered under "quickAudioKey", and ringtone tests inspect the rows
 * the app inserted through the shared store field.
 */
package com.renledex.audio.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.test.platform.app.InstrumentationRegistry;

import com.renledex.audio.AudioListActivity;
import com.renledex.audio.RecordExportActivity;
import com.renledex.audio.trim.AudioCutRecordActivity;
import com.renledex.common.manager.QuickAudioManager;
import com.renledex.convert.audio.CovertMedia;
import com.renledex.main.FYMainActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.TestApp;
import com.renledex.videoeditor.mvpModel.entity.TimeRange;
import com.ringdroid.ChooseContactActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.CallbackManager;
import unnamed.EditorDimens;
import unnamed.EditTimeDialog;
import unnamed.EditorStorage;
import unnamed.RingtoneSaver;
import unnamed.TextDetailDialog;

@RunWith(RobolectricTestRunner.class)
public class QuickAudioTest {

    @Before
    public void clearOutput() {
        // listFiles returns null when the directory does not exist yet, which the loop condition
        // allows for.
        File[] old = new File(EditorStorage.getAudioEditorOutputDir()).listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            // Leftovers from an earlier test would break exportedMp3's check that exactly one mp3
            // exists.
            old[i].delete();
        }
    }

    /**
     * Set by pickSong and by the tests that query the store directly; the ringtone tests read the
     * rows the app inserted through it.
     */
    static TestApp.MediaStoreRows store;

    /** The screens open in touch mode, as on a phone, where no field takes focus by itself. */
    @Before
    public void touchScreen() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /** Stops a covered screen, with the window's focused view reported as the platform does. */
    static void stop(Activity screen) {
        // The window's actually focused view, or null, is recorded as the activity's current
        // focus, so getCurrentFocus during the stop returns what the window holds.
        shadowOf(screen).setCurrentFocus(screen.getWindow().getDecorView().findFocus());
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
    }

    /** Opens the device-audio list of a quick tool with one song in it and picks the song. */
    static Activity pickSong(int tool) {
        FYMainActivity main = TestApp.startMain();
        File song = TestApp.media("tone.m4a", new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "song.m4a"));
        store = TestApp.mediaStore();
        store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_data", song.getPath(), "title", "song", "artist", "me",
                "album", "a", "is_ringtone", 0, "is_alarm", 0, "is_notification", 0, "is_music", 1, "duration", 3000);
        TestApp.clickItem(main, R.id.quick_audio_recycler, tool - 1);
        AudioListActivity list = TestApp.follow(main);
        ListView songs = list.findViewById(R.id.music_list_v);
        // The list is filled by an asynchronous loader, so the first row exists only after the
        // wait.
        TestApp.await(() -> songs.getAdapter().getCount() > 0);
        songs.performItemClick(null, 0, 0);
        Activity picked = TestApp.follow(list);
        // Picking the song starts the tool's screen, so the list is stopped as a covered activity
        // would be.
        stop(list); // covered by the tool's screen
        return picked;
    }

    @Test
    public void trimExportsAnMp3() {
        // Tool 1 trims, and exporting the song unchanged must give a non-empty mp3.
        assertTrue(exportedMp3(pickSong(1)).length() > 0);
    }

    static QuickAudioManager manager() {
        return (QuickAudioManager) CallbackManager.getInstance().getCallback("quickAudioKey");
    }

    /**
     * Callers need the output directory cleared beforehand, since exactly one mp3 must result.
     */
    static File exportedMp3(Activity editor) {
        editor.findViewById(R.id.quick_out).performClick();
        Activity export = TestApp.follow(editor);
        File dir = new File(EditorStorage.getAudioEditorOutputDir());
        View done = export.findViewById(R.id.audio_editor_export_done);
        // The export runs in the background, so the loop advances the looper 50 ms per check until
        // the done view is shown.
        TestApp.await(() -> {
            TestApp.idleFor(50);
            return done.getVisibility() == View.VISIBLE;
        });
        File[] mp3 = dir.listFiles((d, n) -> n.endsWith(".mp3"));
        assertEquals(1, mp3.length);
        return mp3[0];
    }

    @Test
    public void voiceChangeReachesTheEngineProject() {
        QuickAudioChangeActivity change = (QuickAudioChangeActivity) pickSong(2);
        // Row 1 of the voice-change list leads to audioChangeType 8, which is checked only after
        // the export has run.
        TestApp.clickItem(change, R.id.audio_quick_change_recycler, 1);
        exportedMp3(change);
        assertEquals(8, manager().getVideoEditor().getEditorProject().audioAssets[0].audioFilterParam.audioChangeType);
    }

    @Test
    public void recordThenShowTheRecording() {
        FYMainActivity main = TestApp.startMain();
        // Row 2, tool 3, skips the song list and opens the cut screen with a recording dialog.
        TestApp.clickItem(main, R.id.quick_audio_recycler, 2);
        AudioCutRecordActivity record = TestApp.follow(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.record_start).performClick();
        // Idling 3000 ms records a 3 s take before the dialog is confirmed.
        TestApp.idleFor(3000);
        dialog.findViewById(R.id.base_dialog2_confirm).performClick();
        TestApp.idle();
        typeRange(record, "59"); // past the 3 s take: held at its end
        SeekBar end = record.findViewById(R.id.audio_cut_end_seek);
        assertEquals(end.getMax(), end.getProgress());
        // The range then becomes 1 s to 2 s, which the clip range of the record asset must match
        // at the end.
        typeRange(record, "2");
        record.findViewById(R.id.audio_cut_detail).performClick();
        TestApp.idle();
        // The detail text is captured before done is pressed, then checked once the saved path is
        // known.
        TextDetailDialog detail = (TextDetailDialog) record.getSupportFragmentManager().findFragmentByTag("detailTime");
        String text = ((TextView) detail.getView().findViewById(R.id.cut_edit_detail)).getText().toString();
        record.findViewById(R.id.audio_cut_done).performClick();
        RecordExportActivity shown = TestApp.follow(record);
        String path = ((TextView) shown.findViewById(R.id.audio_editor_audio_path)).getText().toString();
        assertTrue(path, path.startsWith(EditorStorage.getAudioEditorOutputDir()));
        assertEquals(path, manager().getRecordAsset().getPath());
        // The detail text must contain both the full path and the file name without its .mp3
        // suffix.
        assertTrue(text, text.contains(path) && text.contains(new File(path).getName().replace(".mp3", "")));
        TimeRange cut = manager().getRecordAsset().getClipRange();
        assertEquals(1.0, cut.getStartTime(), 0);
        assertEquals(2.0, cut.getEndTime(), 0);
    }

    /** Taps the cut range and types :01 (the minutes left empty) to 0:{endSeconds} into the time dialog. */
    private static void typeRange(AudioCutRecordActivity record, String endSeconds) {
        record.findViewById(R.id.audio_cut_range).performClick();
        TestApp.idle();
        // The dialog is found by its fragment tag, so it must already be shown after the idle
        // above.
        EditTimeDialog times = (EditTimeDialog) record.getSupportFragmentManager().findFragmentByTag("editCutTime");
        ((EditText) times.getView().findViewById(R.id.cut_edit_start_time_m)).setText("");
        ((EditText) times.getView().findViewById(R.id.cut_edit_start_time_s)).setText("1");
        ((EditText) times.getView().findViewById(R.id.cut_edit_end_time_s)).setText(endSeconds);
        times.getView().findViewById(R.id.base_dialog2_confirm).performClick();
        TestApp.idle();
        // The start seek bar counts milliseconds, so the typed start of 1 s reads as progress
        // 1000.
        assertEquals(1000, ((SeekBar) record.findViewById(R.id.audio_cut_start_seek)).getProgress());
    }

    @Test
    public void ringtoneForAllKindsIsSavedAndSet() {
        QuickAudioRingActivity ring = (QuickAudioRingActivity) pickSong(4);
        RecyclerView kinds = ring.findViewById(R.id.audio_quick_ring_recycler);
        // Row 0 is tapped and then the title of row 3, after which the test expects the ringtone,
        // notification and alarm defaults to all point at the file.
        TestApp.clickItem(ring, R.id.audio_quick_ring_recycler, 0);
        kinds.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.text_item).performClick();
        File mp3 = exportedMp3(ring);
        Uri table = MediaStore.Audio.Media.getContentUriForPath(mp3.getPath());
        // The last row in the path's table is the one the app inserted for the exported file.
        Map<String, Object> row = store.rows(table).get(store.rows(table).size() - 1);
        assertEquals(mp3.getPath(), row.get(MediaStore.MediaColumns.DATA));
        assertEquals(true, row.get(MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals("FY", row.get(MediaStore.Audio.Media.ARTIST));
        // The row's _ID appended to the table URI gives the content URI that the defaults must
        // equal.
        Uri saved = Uri.withAppendedPath(table, String.valueOf(row.get(MediaStore.MediaColumns._ID)));
        for (int type : new int[]{RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM}) {
            assertEquals(saved, RingtoneManager.getActualDefaultRingtoneUri(ring, type));
        }
    }

    @Test
    public void speedExportsThroughThreeStages() {
        QuickAudioSpeedActivity speed = (QuickAudioSpeedActivity) pickSong(5);
        View bar = speed.findViewById(R.id.speed_seekBar);
        // The bar is measured, laid out and drawn at 1000 by 200 px so it has a size before
        // touches are sent to it.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 200);
        bar.draw(new Canvas(Bitmap.createBitmap(1000, 200, Bitmap.Config.ARGB_8888)));
        // A press and release at x = 990, near the right end of the 1000 px bar, must raise the
        // speed above 1.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 990, 100, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 990, 100, 0));
        assertTrue(String.valueOf(manager().getSpeed()), manager().getSpeed() > 1);
        File mp3 = exportedMp3(speed);
        // Besides the output ending in FY.mp3, the export leaves a file ending in twoFY.mp4 beside
        // it, from the stages named in the test.
        assertTrue(new File(mp3.getPath().replace("FY.mp3", "twoFY.mp4")).isFile());
    }

    @Test
    public void eachSingleRingKindSetsOnlyItsOwnDefault() {
        Activity main = TestApp.startMain();
        store = TestApp.mediaStore();
        int[] kinds = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        for (int kind : kinds) {
            // Each kind gets its own file name, "ring" plus the kind's constant, so each pass
            // inserts a separate row.
            CovertMedia ring = new CovertMedia(EditorStorage.getAudioEditorOutputDir(), "ring" + kind, 0.0);
            TestApp.media("tone.m4a", new File(ring.getMp3Path()));
            // A single kind is passed each time, unlike the ringtone screen, which set all three
            // at once.
            RingtoneSaver.setRingtone(main, ring, kind);
            Uri table = MediaStore.Audio.Media.getContentUriForPath(ring.getMp3Path());
            Map<String, Object> row = store.rows(table).get(store.rows(table).size() - 1);
            // The inserted row's SIZE must equal the length of the file copied in just before.
            assertEquals(new File(ring.getMp3Path()).length(), row.get(MediaStore.MediaColumns.SIZE));
            Uri saved = Uri.withAppendedPath(table, String.valueOf(row.get(MediaStore.MediaColumns._ID)));
            for (int other : kinds) {
                // Only the default of the kind just saved points at this row, and the other two
                // kinds never do. For example, after the notification pass the ringtone default
                // still points at the first pass's row.
                assertEquals(other == kind, saved.equals(RingtoneManager.getActualDefaultRingtoneUri(main, other)));
            }
        }
    }

    @Test
    public void listSearchesSupportedFilesAndItsMenuDeletesAndSetsDefaults() {
        Activity main = TestApp.startMain();
        File song = TestApp.media("tone.m4a", new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "bell.m4a"));
        store = TestApp.mediaStore();
        // The file is flagged as a ringtone and not as music, yet the list must still find it
        // after the search.
        store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_data", song.getPath(), "title", "bell", "artist", "me",
                "album", "a", "is_ringtone", 1, "is_alarm", 0, "is_notification", 0, "is_music", 0, "duration", 3000);
        // Row 0 of the quick tool list opens the device-audio list.
        TestApp.clickItem(main, R.id.quick_audio_recycler, 0);
        AudioListActivity list = TestApp.follow(main);
        ((EditText) list.findViewById(R.id.search_edit)).setText("be");
        TestApp.idle();
        CursorLoader loader = (CursorLoader) (android.content.Loader<?>) list.getLoaderManager().getLoader(1);
        String[] args = loader.getSelectionArgs();
        // Stripping everything except the '?' marks counts the placeholders, which must equal the
        // number of selection arguments.
        assertEquals(args.length, loader.getSelection().replaceAll("[^?]", "").length());
        // The first argument is the .mp3 pattern. The last four are the espeak scratch exclusion
        // and the search text "be" wrapped in % three times, so the other extensions, such as
        // .m4a, sit between them.
        assertEquals(Arrays.asList("%.mp3", "%espeak-data/scratch%", "%be%", "%be%", "%be%"),
                Arrays.asList(args[0], args[args.length - 4], args[args.length - 3], args[args.length - 2], args[args.length - 1]));
        assertTrue(Arrays.asList(args).contains("%.m4a"));

        ListView songs = list.findViewById(R.id.music_list_v);
        TestApp.await(() -> songs.getAdapter().getCount() > 0);
        // The list is laid out at 1000 by 1000 px so that child 0 exists and its menu button can
        // be clicked.
        songs.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        songs.layout(0, 0, 1000, 1000);
        songs.getChildAt(0).findViewById(R.id.popup_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(7)); // a ringtone for a contact
        assertEquals(ChooseContactActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        stop(list); // covered by the contact chooser
        // Menu item 6 sets the phone ringtone; the only row in a fresh store has _ID 1, so the
        // default becomes that external URI.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(6));
        assertEquals(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "1"),
                RingtoneManager.getActualDefaultRingtoneUri(list, RingtoneManager.TYPE_RINGTONE));
        // Menu item 5 asks before deleting, and the positive button removes both the file and its
        // media store row.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(5));
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertFalse(song.exists());
        assertTrue(store.rows(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI).isEmpty());
    }

    /**
     * Sends a press, a single move and a release at y = 0, so the marker sees one jump from "from"
     * to "to".
     */
    static void drag(View marker, float from, float to) {
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 0, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, to, 0, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 0, 0));
    }

    @Test
    public void trimMarkersSetTheAudioRangeInWholeSeconds() {
        QuickAudioTrimActivity trim = (QuickAudioTrimActivity) pickSong(1);
        // Each second spans width / 3 px. For a width of 300, a drag to 101 lands just past the 1
        // s mark and rounds to a whole 1 s start.
        int width = 10 * EditorDimens.pixelsPerUnit; // the 3 s song spans this many pixels
        drag(trim.findViewById(R.id.video_editor_trim_left_maker), 0, width / 3 + 1);
        // Pulling the right marker in by a third of the width moves the end from 3 s to 2 s.
        drag(trim.findViewById(R.id.video_editor_trim_right_maker), width, width - width / 3);
        TimeRange clip = manager().getVideoAudioAsset().getClipRange();
        assertEquals(1, clip.getStartTime(), 0);
        assertEquals(2, clip.getEndTime(), 0);
        // The display range start follows the clip start, so both read 1 s.
        assertEquals(1, manager().getVideoAudioAsset().getDisplayRange().getStartTime(), 0);
        drag(trim.findViewById(R.id.video_editor_trim_left_maker), width / 3 + 1, width);  // past the right marker: held back
        // The blocked drag leaves the start where it was, at 1 s.
        assertEquals(1, manager().getVideoAudioAsset().getClipRange().getStartTime(), 0);
    }

    @Test
    public void trimMarkersFollowASlowDragAndGoBackToTheClipEnds() {
        QuickAudioTrimActivity trim = (QuickAudioTrimActivity) pickSong(1);
        int width = 10 * EditorDimens.pixelsPerUnit;
        View left = trim.findViewById(R.id.video_editor_trim_left_maker);
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Moves of half a pixel each must add up, so the marker ends at the same 1 s as a single
        // jump would.
        for (float x = 0.5f; x <= width / 3 + 1; x += 0.5f) { // half a pixel per event
            left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, 0, 0));
        }
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, width / 3 + 1, 0, 0));
        assertEquals(1, manager().getVideoAudioAsset().getClipRange().getStartTime(), 0);
        // Dragging the left marker back to 0 must return the start to 0 s.
        drag(left, width / 3 + 1, 0);
        View right = trim.findViewById(R.id.video_editor_trim_right_maker);
        // The right marker is pulled in a third and then dragged back out, so the range must
        // return to the full 0 to 3 s of the clip.
        drag(right, width, width - width / 3);
        drag(right, width - width / 3, width);
        TimeRange clip = manager().getVideoAudioAsset().getClipRange();
        assertEquals(0, clip.getStartTime(), 0);
        assertEquals(3, clip.getEndTime(), 0);
    }
}
