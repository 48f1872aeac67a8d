/*
 * Exercises the production tab with real media placed in the output folders: one video in the DCIM
 * root and two mp3s in the audio editor folder. The first test opens one audio in the preview
 * player, then follows a video row through play, rename, edit and delete. The list is laid out
 * again after each change so that view holders exist for the current data. laidOut and text read
 * rows; the second test checks that videos are still listed after the audio folder is deleted.
 */
package com.renledex.main.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renledex.audio.AudioPreviewActivity;
import com.renledex.main.FYMainActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.TestApp;
import com.renledex.videoeditor.activity.MainPreviewActivity;
import com.renledex.videoeditor.activity.VideoSegmentEditActivity;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import unnamed.CallbackManager;
import unnamed.EditorStorage;
import unnamed.ProVideoTask;
import unnamed.RenameProductDialog;
import unnamed.UiUtils;
import unnamed.TimeFormatter;

/** The production tab lists the products; play an audio; play, rename, edit and delete a video. */
@RunWith(RobolectricTestRunner.class)
public class ProductionTest {

    /**
     * Forces a 1000 by 2000 px layout so the recycler binds its first rows; a recycler that was
     * never laid out has no holders, and findViewHolderForAdapterPosition returns null.
     */
    static RecyclerView laidOut(View view) {
        RecyclerView recycler = (RecyclerView) view;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 2000);
        return recycler;
    }

    /**
     * Reads the text of the TextView with this id inside a row; fails if the id is absent or is
     * not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void productsAreListedPlayedRenamedEditedAndDeleted() {
        FYMainActivity main = TestApp.startMain();
        // The returned File is the placed copy, so its name and lastModified are what the row must
        // show.
        File video = TestApp.media("clip.mp4", new File(EditorStorage.getDcimRoot(), "20240101_120000FY.mp4"));
        File audio = TestApp.media("tone.m4a", new File(EditorStorage.getAudioEditorOutputDir(), "song.mp3"));
        File tune = TestApp.media("tone.m4a", new File(EditorStorage.getAudioEditorOutputDir(), "tune.mp3"));
        // Category 0 is the production tab; the video list is not filled at once, hence the wait
        // for one item.
        TestApp.clickItem(main, R.id.category_recycler, 0);
        RecyclerView videos = laidOut(main.findViewById(R.id.media_recycler));
        TestApp.await(() -> videos.getAdapter().getItemCount() == 1);
        View row = laidOut(videos).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(video.getName(), text(row, R.id.name));
        // The clip lasts 3000 ms, and the same 3.0 s appears again as the preview's total time.
        assertEquals(TimeFormatter.format(3000), text(row, R.id.duration));
        assertEquals(TimeFormatter.formatDate(video.lastModified()), text(row, R.id.modify_time));

        // Menu item 1 switches to the audio list, which holds both mp3s.
        TestApp.clickItem(main, R.id.product_menu_recycler, 1);
        RecyclerView audios = laidOut(main.findViewById(R.id.audio_recycler));
        assertEquals(View.VISIBLE, audios.getVisibility());
        assertEquals(2, audios.getAdapter().getItemCount());
        // The order of the two files is not asserted, so the row may show either name; that name
        // is then used to build the expected path.
        View song = audios.findViewHolderForAdapterPosition(1).itemView;
        String songName = text(song, R.id.albums_name);
        assertTrue(songName.equals(audio.getName()) || songName.equals(tune.getName()));
        song.performClick();
        AudioPreviewActivity listen = TestApp.follow(main);
        // The preview's time view holds the full path of the chosen file.
        assertEquals(new File(audio.getParentFile(), songName).getPath(), text(listen.getWindow().getDecorView(), R.id.audio_preview_time));
        listen.findViewById(R.id.audio_play_image).performClick();
        TestApp.idleFor(1000);
        MediaPlayer player = ReflectionHelpers.getField(listen, "player");
        assertTrue(player.isPlaying());
        // After the play click, idleFor(1000) advances the shadow player exactly 1000 ms.
        assertEquals(1000, player.getCurrentPosition());
        // Menu item 0 returns to the video list so that the earlier row can be clicked again.
        TestApp.clickItem(main, R.id.product_menu_recycler, 0);

        row.performClick();
        MainPreviewActivity preview = TestApp.follow(main);
        preview.findViewById(R.id.play_view).performClick();
        TestApp.idleFor(1000);
        assertEquals(View.GONE, preview.findViewById(R.id.play_view).getVisibility());
        // After 1000 ms of playback the time reads 00:01 against the 3.0 s total.
        assertEquals("00:01/" + UiUtils.formatDuration(3.0), ((TextView) preview.findViewById(R.id.main_preview_time)).getText().toString());

        row.findViewById(R.id.rename).performClick();
        TestApp.idle();
        // After idling, the rename dialog is found by its fragment tag.
        RenameProductDialog rename = (RenameProductDialog) main.getSupportFragmentManager().findFragmentByTag("rename");
        ((EditText) rename.getView().findViewById(R.id.video_editor_subtitle_text_edit)).setText("holiday");
        rename.getView().findViewById(R.id.base_dialog2_confirm).performClick();
        TestApp.idle();
        // Typing holiday yields holiday.mp4 in the same folder, so the .mp4 extension is kept and
        // the old file is gone.
        File renamed = new File(EditorStorage.getDcimRoot(), "holiday.mp4");
        assertTrue(renamed.exists());
        assertFalse(video.exists());

        // The row is fetched again after the rename so that its buttons belong to the current
        // binding.
        row = laidOut(videos).findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.edit).performClick();
        VideoSegmentEditActivity editor = TestApp.follow(main);
        // The editor's task is registered under "proVideoKey", and its first track asset must
        // point at the renamed file.
        ProVideoTask task = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        VideoTrackAsset clip = task.getEditor().getVideoProject().getTrackAssets().get(0);
        assertEquals(renamed.getPath(), clip.getMedia().getPath());

        // Delete removes both the file and the row with no idling or waiting in between.
        laidOut(videos).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        assertFalse(renamed.exists());
        assertEquals(0, laidOut(videos).getAdapter().getItemCount());
    }

    @Test
    public void videosAreListedWhenTheAudioFolderIsGone() {
        FYMainActivity main = TestApp.startMain();
        TestApp.media("clip.mp4", new File(EditorStorage.getDcimRoot(), "20240101_120000FY.mp4"));
        // File.delete removes only an empty directory, so this also confirms that nothing was
        // written to the audio folder.
        assertTrue(new File(EditorStorage.getAudioEditorOutputDir()).delete());
        TestApp.clickItem(main, R.id.category_recycler, 0);
        RecyclerView videos = laidOut(main.findViewById(R.id.media_recycler));
        TestApp.await(() -> videos.getAdapter().getItemCount() == 1);
        assertEquals(1, videos.getAdapter().getItemCount());
    }
}
