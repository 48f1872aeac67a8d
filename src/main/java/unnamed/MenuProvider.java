package unnamed;

import com.renledex.videoeditor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's menus. Ids are the values the screens switch on: main screen menus (EditorFragment),
 * the pro editor's tool and sub-editor menus (VideoSegmentEditActivity), the sound track menu
 * (VideoEditorSoundActivity, AudioEditActivity) and the overlay editors' menus. Every call builds
 * a new list, so callers may change it.
 */
public class MenuProvider {

    /** EditorFragment.onProClick: 1 video creation, 2 audio edit, 3 camera. */
    public static List<ProMenuItem> getProItems() {
        return list(
                new ProMenuItem(1, R.string.menu_pro_video, R.drawable.ic_menu_pro_video, R.color.menu_color_pro),
                new ProMenuItem(2, R.string.menu_pro_audio, R.drawable.ic_menu_pro_audio, R.color.menu_color_pro),
                new ProMenuItem(3, R.string.menu_pro_camera, R.drawable.ic_menu_pro_camera, R.color.menu_color_pro));
    }

    /** QuickVideoTask modes: 1 trim, 2 speed, 3 reverse, 4 rotation, 5 zip. */
    public static List<ProMenuItem> getQuickVideoItems() {
        return list(
                new ProMenuItem(1, R.string.menu_trim, R.drawable.ic_menu_trim, R.color.menu_color_quick_video),
                new ProMenuItem(2, R.string.menu_speed, R.drawable.ic_menu_speed, R.color.menu_color_quick_video),
                new ProMenuItem(3, R.string.menu_reverse, R.drawable.ic_menu_reverse, R.color.menu_color_quick_video),
                new ProMenuItem(4, R.string.menu_rotate, R.drawable.ic_menu_rotate, R.color.menu_color_quick_video),
                new ProMenuItem(5, R.string.menu_zip, R.drawable.ic_menu_zip, R.color.menu_color_quick_video));
    }

    /** QuickAudioManager operation types: 1 trim, 2 voice change, 3 record &amp; cut, 4 ringtone, 5 speed. */
    public static List<ProMenuItem> getQuickAudioItems() {
        return list(
                new ProMenuItem(1, R.string.menu_trim, R.drawable.ic_menu_trim, R.color.menu_color_quick_audio),
                new ProMenuItem(2, R.string.menu_voice_change, R.drawable.ic_menu_voice_change, R.color.menu_color_quick_audio),
                new ProMenuItem(3, R.string.menu_record_cut, R.drawable.ic_menu_record, R.color.menu_color_quick_audio),
                new ProMenuItem(4, R.string.menu_ringtone, R.drawable.ic_menu_ringtone, R.color.menu_color_quick_audio),
                new ProMenuItem(5, R.string.menu_speed, R.drawable.ic_menu_speed, R.color.menu_color_quick_audio));
    }

    /**
     * QuickConvertTask modes 1 video to audio, 2 screen record, 3 video to GIF; 5 short video
     * (ShortVideoTask). Mode 4 (the link screen without a short-video task) has no entry.
     */
    public static List<ProMenuItem> getMediaItems() {
        return list(
                new ProMenuItem(1, R.string.menu_video_to_audio, R.drawable.ic_menu_video_to_audio, R.color.menu_color_media),
                new ProMenuItem(2, R.string.menu_screen_record, R.drawable.ic_menu_screen_record, R.color.menu_color_media),
                new ProMenuItem(3, R.string.menu_video_to_gif, R.drawable.ic_menu_video_to_gif, R.color.menu_color_media),
                new ProMenuItem(5, R.string.menu_short_video, R.drawable.ic_menu_short_video, R.color.menu_color_media));
    }

    /**
     * Pro editor clip tools (VideoSegmentEditActivity.onItemClick): 1 trim (video clips only),
     * 3 filter, 4 split, 5 image duration (image clips only), 6 reverse, 7 cover, 8 delete, 9 add.
     */
    public static List<EditorMenuItem> getProMenuItems() {
        return list(
                new EditorMenuItem(1, R.string.menu_trim, R.drawable.ic_menu_trim),
                new EditorMenuItem(9, R.string.menu_add, R.drawable.ic_menu_add),
                new EditorMenuItem(3, R.string.menu_filter, R.drawable.ic_menu_filter),
                new EditorMenuItem(4, R.string.menu_split, R.drawable.ic_menu_split),
                new EditorMenuItem(5, R.string.menu_duration, R.drawable.ic_menu_duration),
                new EditorMenuItem(6, R.string.menu_reverse, R.drawable.ic_menu_reverse),
                new EditorMenuItem(7, R.string.menu_cover, R.drawable.ic_menu_cover),
                new EditorMenuItem(8, R.string.menu_delete, R.drawable.ic_menu_delete));
    }

    /**
     * Pro editor sub-editors: 1 edit (this screen), 2 sound, 3 subtitle, 4 emoji, 5 image sticker,
     * 6 watermark, 7 doodle.
     */
    public static List<EditorMenuItem> getMainMenuItems() {
        return list(
                new EditorMenuItem(1, R.string.menu_edit, R.drawable.ic_menu_edit),
                new EditorMenuItem(2, R.string.menu_sound, R.drawable.ic_menu_sound),
                new EditorMenuItem(3, R.string.menu_subtitle, R.drawable.ic_menu_subtitle),
                new EditorMenuItem(4, R.string.menu_emoji, R.drawable.ic_menu_emoji),
                new EditorMenuItem(5, R.string.menu_sticker, R.drawable.ic_menu_sticker),
                new EditorMenuItem(6, R.string.menu_watermark, R.drawable.ic_menu_watermark),
                new EditorMenuItem(7, R.string.menu_doodle, R.drawable.ic_menu_doodle));
    }

    /**
     * Audio track tools: 2 denoise, 3 cut, 4 voice change, 5 delete, 6 volume, 7 video volume
     * (last, so the audio editor can drop it).
     */
    public static List<EditorMenuItem> getSoundMenuItems() {
        return list(
                new EditorMenuItem(2, R.string.menu_denoise, R.drawable.ic_menu_denoise),
                new EditorMenuItem(3, R.string.menu_cut, R.drawable.ic_menu_trim),
                new EditorMenuItem(4, R.string.menu_voice_change, R.drawable.ic_menu_voice_change),
                new EditorMenuItem(5, R.string.menu_delete, R.drawable.ic_menu_delete),
                new EditorMenuItem(6, R.string.menu_volume, R.drawable.ic_menu_volume),
                new EditorMenuItem(7, R.string.menu_video_volume, R.drawable.ic_menu_video_volume));
    }

    /**
     * Subtitles: 1 add, 2 edit text, 3 font, 4 style, 5 delete, 6 text colour, 7 background
     * colour, 8 size.
     */
    public static List<EditorMenuItem> createSubtitleMenus() {
        return list(
                new EditorMenuItem(1, R.string.menu_add, R.drawable.ic_menu_add),
                new EditorMenuItem(2, R.string.menu_edit_text, R.drawable.ic_menu_edit),
                new EditorMenuItem(3, R.string.menu_font, R.drawable.ic_menu_font),
                new EditorMenuItem(4, R.string.menu_style, R.drawable.ic_menu_style),
                new EditorMenuItem(6, R.string.menu_text_color, R.drawable.ic_menu_color),
                new EditorMenuItem(7, R.string.menu_background_color, R.drawable.ic_menu_background_color),
                new EditorMenuItem(8, R.string.menu_size, R.drawable.ic_menu_size),
                new EditorMenuItem(5, R.string.menu_delete, R.drawable.ic_menu_delete));
    }

    /** Emoji: 1 add (opens the emoji panel), 3 delete. */
    public static List<EditorMenuItem> getEmjMenuItems() {
        return list(
                new EditorMenuItem(1, R.string.menu_add, R.drawable.ic_menu_add),
                new EditorMenuItem(3, R.string.menu_delete, R.drawable.ic_menu_delete));
    }

    /** Image sticker: 1 add (picker, then crop). */
    public static List<EditorMenuItem> getImageStickerMenus() {
        return list(new EditorMenuItem(1, R.string.menu_add, R.drawable.ic_menu_add));
    }

    /** Watermark: 1 add (picker, then crop). */
    public static List<EditorMenuItem> getMarkerMenuItems() {
        return list(new EditorMenuItem(1, R.string.menu_add, R.drawable.ic_menu_add));
    }

    /** Doodle: 1 add, 2 draw, 3 eraser, 4 undo, 5 redo, 6 clear, 7 delete. */
    public static List<EditorMenuItem> getDoodleMenuItems() {
        return list(
                new EditorMenuItem(1, R.string.menu_add, R.drawable.ic_menu_add),
                new EditorMenuItem(2, R.string.menu_draw, R.drawable.ic_menu_doodle),
                new EditorMenuItem(3, R.string.menu_eraser, R.drawable.ic_menu_eraser),
                new EditorMenuItem(4, R.string.menu_undo, R.drawable.ic_menu_undo),
                new EditorMenuItem(5, R.string.menu_redo, R.drawable.ic_menu_redo),
                new EditorMenuItem(6, R.string.menu_clear, R.drawable.ic_menu_clear),
                new EditorMenuItem(7, R.string.menu_delete, R.drawable.ic_menu_delete));
    }

    @SafeVarargs
    private static <T> List<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
