/*
 * Checks that choices made on the pro editor's sound screen reach the project held by the
 * ProVideoTask under "proVideoKey". They are asserted both in the video project's lists and in the
 * editor project's arrays. The first test builds a one-video project by hand and goes from the
 * main screen through the picker and the editor to the sound screen; the second reuses
 * ProEditorTest.openEditor. pickEffect and AudioEditTest's helpers drive the dialogs, and layout()
 * measures a list so its rows exist before they are clicked.
 */
package com.renledex.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.renledex.audio.AudioEditTest;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.TestApp;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CallbackManager;
import unnamed.EditorStorage;
import unnamed.ProVideoTask;

/** The pro editor's sound screen: effect, music, video volume. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorSoundTest {

    @Test
    public void effectMusicAndVideoVolumeReachTheProject() {
        // One bundled clip becomes a single 3000 ms video row, so the project holds one track.
        File clip = TestApp.media("clip.mp4", new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.mp4"));
        TestApp.mediaStore().add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", clip.getPath(), "date_added", 1000L,
                "duration", 3000L, "width", 320, "height", 240, "title", "a");
        android.app.Activity main = TestApp.startMain();
        // This is the same route as ProEditorTest.openMenu and pick, written out for one pick on
        // page 0.
        TestApp.clickItem(main, R.id.pro_recycler, 0);
        PhotoPickActivity picker = TestApp.follow(main);
        PhotoPickActivity.MyPhotoPickPagerAdapter pages = (PhotoPickActivity.MyPhotoPickPagerAdapter)
                ((ViewPager) picker.findViewById(R.id.container)).getAdapter();
        RecyclerView grid = pages.getItem(0).getView().findViewById(R.id.list);
        TestApp.await(() -> grid.getAdapter().getItemCount() > 0);
        layout(grid).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_pick_num_area).performClick();
        picker.findViewById(R.id.next_step).performClick();
        TestApp.idle();
        VideoSegmentEditActivity editor = TestApp.follow(picker);
        // Item 1 of the editor's main menu opens the sound screen.
        TestApp.clickItem(editor, R.id.activity_editor_menu_main_recycler, 1);
        VideoEditorSoundActivity sound = TestApp.follow(editor);
        ProVideoTask task = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        List<VideoAudioAsset> audio = task.getEditor().getVideoProject().getAudioAssets();

        // One effect gives one audio asset of type EFFECT, and the editor project's first audio
        // asset points at the unpacked file.
        String effect = pickEffect(sound);
        assertEquals(1, audio.size());
        assertEquals(VideoAudioAsset.EFFECT, audio.get(0).getType());
        assertEquals(effect, task.getEditor().getEditorProject().audioAssets[0].assetPath);

        // Music added from the music item becomes the second asset, named "song", and the editor
        // project's array grows to two as well.
        AudioEditTest.addMusic(sound, R.id.audio_editor_menu_music);
        assertEquals(2, audio.size());
        assertEquals("song", audio.get(1).getName());
        assertEquals(2, task.getEditor().getEditorProject().audioAssets.length);

        // Menu 5 shows the "videoVolume" dialog; progress 30 is confirmed as 0.3 on every track
        // and on the editor project's first track.
        AudioEditTest.clickMenu(sound, 5);
        DialogFragment volume = (DialogFragment) sound.getSupportFragmentManager().findFragmentByTag("videoVolume");
        ((SeekBar) volume.getView().findViewById(R.id.editor_voice_volume_seek_bar)).setProgress(30);
        volume.getView().findViewById(R.id.base_dialog2_confirm).performClick();
        for (VideoTrackAsset track : task.getEditor().getVideoProject().getTrackAssets()) {
            assertEquals(0.3, track.getVolume(), 0.001);
        }
        assertEquals(0.3, task.getEditor().getEditorProject().trackAssets[0].volume, 0.001);

        // Leaving the sound screen by its back view sets result code 1.
        sound.findViewById(R.id.video_edit_sound_back).performClick();
        TestApp.idle(); // lets ButterKnife's click guard (a static flag) open again for the next test
        assertEquals(1, shadowOf(sound).getResultCode());
    }

    /** Picks the first sound of the effects dialog and confirms it; returns the unpacked sound's path. */
    public static String pickEffect(android.support.v4.app.FragmentActivity screen) {
        // The host tells the platform's player about the sound that the first run unpacked.
        String effect = new File(EditorStorage.getMusicPath(), "1.mp3").getPath();
        TestApp.describe("tone.m4a", effect);
        screen.findViewById(R.id.audio_editor_menu_effect).performClick();
        TestApp.idle();
        DialogFragment effects = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("soundEffect");
        // The first row of the "soundEffect" list is selected, and confirm then applies it; the
        // idle that follows lets the asset reach the project before the caller reads it.
        layout(effects.getView().findViewById(R.id.sound_effect_items_recycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        effects.getView().findViewById(R.id.base_dialog2_confirm).performClick();
        TestApp.idle();
        return effect;
    }

    static RecyclerView layout(View view) {
        // The list is laid out on the same 4000 by 400 area as ProEditorTest.row and returned, so
        // the caller picks its own holder.
        RecyclerView list = (RecyclerView) view;
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 400);
        return list;
    }

    /** Playback pauses on the first tab; cancel keeps a sound's volume; a muted video volume confirms as 0. */
    @Test
    public void firstTabPausesCancelKeepsTheVolumeAndMuteSilences() {
        VideoSegmentEditActivity editor = ProEditorTest.openEditor();
        TestApp.clickItem(editor, R.id.activity_editor_menu_main_recycler, 1);
        VideoEditorSoundActivity sound = TestApp.follow(editor);
        ProVideoTask task = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        sound.findViewById(R.id.play_view).performClick();
        TestApp.idle();
        assertTrue(task.getEditor().getController().isPlaying());
        // Opening the effect tab while playing is expected to pause the controller.
        sound.findViewById(R.id.audio_editor_menu_effect).performClick();
        TestApp.idle();
        assertFalse(task.getEditor().getController().isPlaying());
        ((DialogFragment) sound.getSupportFragmentManager().findFragmentByTag("soundEffect")).dismiss();
        // The effect dialog is closed here so that pickEffect can open it again.
        TestApp.idle();
        pickEffect(sound);
        VideoAudioAsset effect = task.getEditor().getVideoProject().getAudioAssets().get(0);
        double before = effect.getVolume();
        // Menu 4 shows the "soundVolume" dialog for the effect; moving it to 40 and then
        // cancelling must leave the volume read before.
        AudioEditTest.clickMenu(sound, 4);
        DialogFragment soundVolume = (DialogFragment) sound.getSupportFragmentManager().findFragmentByTag("soundVolume");
        ((SeekBar) soundVolume.getView().findViewById(R.id.editor_voice_volume_seek_bar)).setProgress(40);
        soundVolume.getView().findViewById(R.id.base_dialog2_cancel).performClick();
        TestApp.idle();
        assertEquals(before, effect.getVolume(), 0);

        AudioEditTest.clickMenu(sound, 5);
        DialogFragment volume = (DialogFragment) sound.getSupportFragmentManager().findFragmentByTag("videoVolume");
        // Mute in the video volume dialog, followed by confirm, sets every track's volume to 0.
        volume.getView().findViewById(R.id.editor_voice_volume_mute).performClick();
        TestApp.idle();
        volume.getView().findViewById(R.id.base_dialog2_confirm).performClick();
        for (VideoTrackAsset track : task.getEditor().getVideoProject().getTrackAssets()) {
            assertEquals(0, track.getVolume(), 0);
        }
        TestApp.idle();
    }
}
