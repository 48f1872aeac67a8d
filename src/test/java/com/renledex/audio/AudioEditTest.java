/*
 * Robolectric tests of the audio editor screen, opened from the second item of the main screen's
 * pro list. The public static helpers add a device song as music, tap a sound menu item, and
 * answer a dialog. They end by idling the main looper so the next step sees the result. The tests
 * read the editor state from the AudioEditTask registered under "proAudioKey". The export test
 * then inspects the engine project held by the export screen's task and waits for an mp3 in the
 * output directory.
 */
package com.renledex.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.peldevo.video.editsdk.shadows.ShadowExportTask;
import com.renledex.audio.trim.AudioCutRecordActivity;
import com.renledex.main.FYMainActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.TestApp;
import com.renledex.videoeditor.activity.VideoEditorSoundTest;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import android.provider.MediaStore;
import android.widget.ListView;

import unnamed.AudioEditTask;
import unnamed.CallbackManager;
import unnamed.EditorStorage;

@RunWith(RobolectricTestRunner.class)
public class AudioEditTest {

    /** Picks the device song as music of the open sound screen and keeps its whole range. */
    public static void addMusic(Activity editor, int musicButton) {
        // The bundled tone is copied to external storage as song.m4a so it has a real file path
        // for the media store row.
        File song = TestApp.media("tone.m4a", new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "song.m4a"));
        // The row is flagged as music with a 3000 ms duration and the title "song", which the test
        // later reads back as the music asset's name.
        TestApp.mediaStore().add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_data", song.getPath(), "title", "song", "artist", "me",
                "album", "a", "is_ringtone", 0, "is_alarm", 0, "is_notification", 0, "is_music", 1, "duration", 3000);
        editor.findViewById(musicButton).performClick();
        AudioListActivity list = TestApp.follow(editor);
        ListView songs = list.findViewById(R.id.music_list_v);
        // The list fills through an asynchronous query, so the first item exists only after the
        // wait.
        TestApp.await(() -> songs.getAdapter().getCount() > 0);
        songs.performItemClick(null, 0, 0);
        // Choosing a song opens the cut screen, and pressing done there without moving the markers
        // keeps the song's whole range.
        AudioCutRecordActivity cut = TestApp.follow(list);
        cut.findViewById(R.id.audio_cut_done).performClick();
        TestApp.idle();
    }

    /** Taps the sound menu's item at the position (its title takes the click). */
    public static void clickMenu(Activity screen, int position) {
        // Both the row and the title inside its view holder are clicked, because the menu reacts
        // to the title view.
        TestApp.clickItem(screen, R.id.video_editor_sound_menu_recycler, position);
        android.support.v7.widget.RecyclerView menu = screen.findViewById(R.id.video_editor_sound_menu_recycler);
        menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video_editor_menu_recycler_item).performClick();
        TestApp.idle();
    }

    /** Taps the item of a recycler in the open dialog, then confirms the dialog. */
    public static void answerDialog(FragmentActivity screen, String tag, int recycler, int position) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        View root = dialog.getView();
        // A recycler id of 0 skips the pick, so the dialog is confirmed with nothing chosen.
        if (recycler != 0) {
            android.support.v7.widget.RecyclerView list = root.findViewById(recycler);
            // The list is measured and laid out at 4000 by 400 px first, because
            // findViewHolderForAdapterPosition returns null for rows that were never laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 4000, 400);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        // Confirming the dialog applies the choice, and the idle lets the editor update before the
        // caller asserts.
        root.findViewById(R.id.base_dialog2_confirm).performClick();
        TestApp.idle();
    }

    @Test
    public void effectAndMusicWithVoiceChangeAreExportedAsMp3() {
        FYMainActivity main = TestApp.startMain();
        // Index 1 of the pro list is the audio editor.
        TestApp.clickItem(main, R.id.pro_recycler, 1);
        AudioEditActivity editor = TestApp.follow(main);
        // The picked effect becomes the first audio asset of the engine project, so the music
        // added next is the second.
        String effect = VideoEditorSoundTest.pickEffect(editor);
        AudioEditTask task = (AudioEditTask) CallbackManager.getInstance().getCallback("proAudioKey");
        assertEquals(effect, task.getEditor().getEditorProject().audioAssets[0].assetPath);
        addMusic(editor, R.id.audio_editor_menu_music);
        // The app model keeps the same order as the engine project, so index 1 is the music.
        VideoAudioAsset music = task.getEditor().getVideoProject().getAudioAssets().get(1);
        assertEquals("song", music.getName());

        clickMenu(editor, 2);
        // Sound-change item 5 maps to audioChangeType 3, so the list position differs from the
        // stored type.
        answerDialog(editor, "soundChange", R.id.sound_change_recycler, 5);
        assertEquals(3, task.getEditor().getEditorProject().audioAssets[1].audioFilterParam.audioChangeType);

        editor.findViewById(R.id.audio_out).performClick();
        Activity export = TestApp.follow(editor);
        // The export screen's private exportTask is read by reflection, and its shadow exposes the
        // project that was handed to the engine: the effect first, two assets in all.
        ShadowExportTask engine = Shadow.extract(ReflectionHelpers.getField(export, "exportTask"));
        assertEquals(effect, engine.getProject().audioAssets[0].assetPath);
        assertEquals(2, engine.getProject().audioAssets.length);
        View done = export.findViewById(R.id.audio_editor_export_done);
        // The export finishes in the background, so the loop advances the looper 50 ms per check
        // until the done view turns visible.
        TestApp.await(() -> {
            TestApp.idleFor(50);
            return done.getVisibility() == View.VISIBLE;
        });
        File[] mp3 = new File(EditorStorage.getAudioEditorOutputDir()).listFiles((d, n) -> n.endsWith(".mp3"));
        assertTrue(mp3.length > 0);
    }

    @Test
    public void effectDialogConfirmedWithoutAPickAddsNothing() {
        FYMainActivity main = TestApp.startMain();
        TestApp.clickItem(main, R.id.pro_recycler, 1);
        AudioEditActivity editor = TestApp.follow(main);
        editor.findViewById(R.id.audio_editor_menu_effect).performClick();
        TestApp.idle();
        // Passing 0 as the recycler confirms the effect dialog without any pick.
        answerDialog(editor, "soundEffect", 0, 0);
        AudioEditTask task = (AudioEditTask) CallbackManager.getInstance().getCallback("proAudioKey");
        // With no effect chosen, the app model must hold no audio asset at all.
        assertTrue(task.getEditor().getVideoProject().getAudioAssets().isEmpty());
    }
}
