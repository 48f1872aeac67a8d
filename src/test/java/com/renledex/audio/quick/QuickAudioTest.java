package com.renledex.audio.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.widget.ListView;

import com.renledex.audio.AudioExportActivity;
import com.renledex.audio.AudioListActivity;
import com.renledex.main.FYMainActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.TestApp;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EditorStorage;

@RunWith(RobolectricTestRunner.class)
public class QuickAudioTest {

    /** Opens the device-audio list of a quick tool with one song in it and picks the song. */
    static Activity pickSong(int tool) {
        FYMainActivity main = TestApp.startMain();
        File song = TestApp.media("tone.m4a", new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "song.m4a"));
        TestApp.MediaStoreRows store = TestApp.mediaStore();
        store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_data", song.getPath(), "title", "song", "artist", "me",
                "album", "a", "is_ringtone", 0, "is_alarm", 0, "is_notification", 0, "is_music", 1, "duration", 3000);
        TestApp.clickItem(main, R.id.quick_audio_recycler, tool - 1);
        AudioListActivity list = TestApp.follow(main);
        ListView songs = list.findViewById(R.id.music_list_v);
        TestApp.await(() -> songs.getAdapter().getCount() > 0);
        songs.performItemClick(null, 0, 0);
        return TestApp.follow(list);
    }

    @Test
    public void trimExportsAnMp3() {
        QuickAudioTrimActivity trim = (QuickAudioTrimActivity) pickSong(1);
        trim.findViewById(R.id.quick_out).performClick();
        AudioExportActivity export = TestApp.follow(trim);
        File dir = new File(EditorStorage.getAudioEditorOutputDir());
        TestApp.await(() -> dir.list((d, n) -> n.endsWith(".mp3")).length > 0);
        assertEquals(1, dir.list((d, n) -> n.endsWith(".mp3")).length);
    }
}
