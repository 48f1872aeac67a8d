/*
 * Drives the media picker from the main screen's menus through to the task each target reads from
 * CallbackManager. Each test adds MediaStore rows and files through addMedia or TestApp, starts
 * the main screen, clicks a menu item, and follows the started picker. The static helpers lay out
 * RecyclerViews at a fixed size so view holders exist. They click grid items, open and answer the
 * preview screen, and drag list items with synthetic touch events. The assertions depend on the
 * grid listing media newest first by date_added.
 */
package com.renledex.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renledex.common.crop.CropImageActivity;
import com.renledex.convert.QuickVideoToAudioActivity;
import com.renledex.convert.QuickVideoToGifActivity;
import com.renledex.main.FYMainActivity;
import com.renledex.videoeditor.activity.quick.QuickVideoTrimActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.TestApp;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.CallbackManager;
import unnamed.EditorStorage;
import unnamed.MediaPickItem;
import unnamed.QuickConvertTask;
import unnamed.QuickVideoTask;
import unnamed.ProVideoTask;

/** The picker from the editor menus to the task of each target. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /**
     * All test media are copied under this directory, and their MediaStore _data paths point here.
     */
    private final File root = Environment.getExternalStorageDirectory();

    /**
     * Set by addMedia to the two video paths; with date_added 200 and 100, a is shown at grid
     * position 0 and b at position 1.
     */
    private String a;
    private String b;
    /**
     * The picture path set by addMedia, the only image row.
     */
    private String p;

    static List<String> clips(ProVideoTask task) {
        List<String> paths = new ArrayList<>();
        // Reads the clip paths in track order from the editor's video project, so the order
        // asserted is the order the editor keeps.
        for (VideoTrackAsset asset : task.getEditor().getVideoProject().getTrackAssets()) {
            paths.add(asset.getMedia().getPath());
        }
        return paths;
    }

    private TestApp.MediaStoreRows addMedia() {
        TestApp.MediaStoreRows store = TestApp.mediaStore();
        // The same clip bytes and metadata are used for each video; the rows below give them their
        // distinct dates, sizes and titles.
        a = TestApp.media("clip.mp4", new File(root, "DCIM/Camera/a.mp4")).getPath();
        b = TestApp.media("clip.mp4", new File(root, "DCIM/Camera/b.mp4")).getPath();
        p = TestApp.media("picture.png", new File(root, "Pictures/p.png")).getPath();
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", a, "date_added", 200L, "duration", 3000L, "width", 320, "height", 240, "title", "a");
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", b, "date_added", 100L, "duration", 3000L, "width", 320, "height", 240, "title", "b");
        // The picture's date_added of 150 is between the videos, but it appears only in the
        // picture grid.
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data", p, "date_added", 150L, "width", 64, "height", 48, "title", "p");
        return store;
    }

    static RecyclerView laidOut(View view) {
        RecyclerView recycler = (RecyclerView) view;
        // A 1000x2000 exact layout gives each visible item a holder;
        // findViewHolderForAdapterPosition returns null for items never laid out.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 2000);
        return recycler;
    }

    @Test
    public void proVideoPicksTwoReordersAndOpensTheEditor() {
        addMedia();
        FYMainActivity main = TestApp.startMain();
        TestApp.clickItem(main, R.id.pro_recycler, 0);
        PhotoPickActivity picker = TestApp.follow(main);
        RecyclerView videos = grid(picker, 0);
        // The grid fills from a background query, so the test polls until both video rows arrive.
        TestApp.await(() -> videos.getAdapter().getItemCount() == 2);
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals(1, grid(picker, 1).getAdapter().getItemCount());
        // The toolbar title opens the album list.
        picker.findViewById(R.id.toolbar_select).performClick();
        RecyclerView albums = laidOut(picker.findViewById(R.id.album_recycleview));
        // Albums are expected to show counts 3, 2 and 1: one album with every file, the Camera
        // album with two videos, and the Pictures album with one picture.
        assertEquals(Arrays.asList("3", "2", "1"), Arrays.asList(albumText(albums, 0, R.id.files_num), albumText(albums, 1, R.id.files_num), albumText(albums, 2, R.id.files_num)));
        assertEquals("Pictures", albumText(albums, 2, R.id.albums_name));
        albums.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Pictures", ((TextView) picker.findViewById(R.id.toolbar_select)).getText().toString());
        // Inside the Pictures album the video page is empty and the picture page keeps its one
        // item.
        assertEquals(0, grid(picker, 0).getAdapter().getItemCount());
        assertEquals(1, grid(picker, 1).getAdapter().getItemCount());
        picker.findViewById(R.id.toolbar_select).performClick();
        // The list is laid out again because it was rebuilt when it was shown a second time.
        laidOut(albums).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2, grid(picker, 0).getAdapter().getItemCount());
        // Picking b then a puts them in that order; the drag below swaps them to a, b.
        pick(videos, 1);
        pick(videos, 0);
        RecyclerView picked = laidOut(picker.findViewById(R.id.picked_recycler));
        assertEquals(2, picked.getAdapter().getItemCount());
        drag(picked, 0, 1);
        picker.findViewById(R.id.next_step).performClick();
        TestApp.idle();
        // The picker closes once it hands over its clips.
        assertTrue(picker.isFinishing());
        VideoSegmentEditActivity editor = TestApp.follow(picker);
        ProVideoTask task = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        assertEquals(Arrays.asList(a, b), clips(task));
        // The editor project holds two track assets, matching the video project's clips.
        assertEquals(2, task.getEditor().getEditorProject().trackAssets.length);

        ((zzf.com.common.VideoProMenuRecyclerAdapter.ViewHolder) laidOut(editor.findViewById(R.id.video_editor_menu_recycler)).findViewHolderForAdapterPosition(1)).titleView.performClick();
        // Menu item 1 of the editor opens another picker that adds to the same task.
        PhotoPickActivity more = TestApp.follow(editor);
        RecyclerView pictures = grid(more, 1);
        TestApp.await(() -> pictures.getAdapter().getItemCount() == 1);
        pick(pictures, 0);
        more.findViewById(R.id.next_step).performClick();
        TestApp.idle();
        assertTrue(more.isFinishing());
        // This picker starts no new screen; the next line shows it appended p to the existing
        // task.
        assertEquals(null, shadowOf(more).getNextStartedActivity());
        assertEquals(Arrays.asList(a, b, p), clips(task));
    }

    @Test
    public void singlePickMenusHandTheVideoToTheirTask() {
        addMedia();
        FYMainActivity main = TestApp.startMain();
        // Each row holds the menu list id, the item position, the CallbackManager key and the
        // activity the picker must start.
        Object[][] menus = {{R.id.quick_video_recycler, 0, "quickVideoKey", QuickVideoTrimActivity.class},
                {R.id.media_editor_recycler, 0, "mediaKey", QuickVideoToAudioActivity.class},
                {R.id.media_editor_recycler, 2, "mediaKey", QuickVideoToGifActivity.class}};
        for (Object[] menu : menus) {
            TestApp.clickItem(main, (Integer) menu[0], (Integer) menu[1]);
            PhotoPickActivity picker = TestApp.follow(main);
            // The tabs are hidden in this mode.
            assertEquals(View.GONE, picker.findViewById(R.id.tabs).getVisibility());
            RecyclerView videos = grid(picker, 0);
            TestApp.await(() -> videos.getAdapter().getItemCount() == 2);
            pick(videos, 0);
            // A second pick replaces the first, so only b, at position 1, reaches the task.
            pick(videos, 1);
            picker.findViewById(R.id.next_step).performClick();
            assertEquals(((Class<?>) menu[3]).getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
            Object task = CallbackManager.getInstance().getCallback((String) menu[2]);
            // Quick-video menus register a QuickVideoTask and media menus a QuickConvertTask; both
            // expose the picked media.
            Media media = task instanceof QuickVideoTask ? ((QuickVideoTask) task).getMedia() : ((QuickConvertTask) task).getMedia();
            assertEquals(b, media.getPath());
            assertTrue(picker.isFinishing());
        }
    }

    @Test
    public void stickerPicksAPictureAndCropsIt() {
        addMedia();
        FYMainActivity main = TestApp.startMain();
        TestApp.clickItem(main, R.id.pro_recycler, 0);
        PhotoPickActivity picker = TestApp.follow(main);
        RecyclerView videos = grid(picker, 0);
        TestApp.await(() -> videos.getAdapter().getItemCount() == 2);
        pick(videos, 0);
        picker.findViewById(R.id.next_step).performClick();
        VideoSegmentEditActivity editor = TestApp.follow(picker);
        // Item 4 of the editor's main menu opens the sticker screen.
        TestApp.clickItem(editor, R.id.activity_editor_menu_main_recycler, 4);
        Activity sticker = TestApp.follow(editor);
        ((zzf.com.common.MenuRecyclerAdapter.ViewHolder) laidOut(sticker.findViewById(R.id.video_editor_subtitle_menu_recycler)).findViewHolderForAdapterPosition(0)).titleView.performClick();
        PhotoPickActivity photos = TestApp.follow(sticker);
        RecyclerView pictures = grid(photos, 1);
        TestApp.await(() -> pictures.getAdapter().getItemCount() == 1);
        // A picker opened for a sticker starts on page 1, the pictures.
        assertEquals(1, ((android.support.v4.view.ViewPager) photos.findViewById(R.id.container)).getCurrentItem());
        pick(pictures, 0);
        photos.findViewById(R.id.next_step).performClick();
        CropImageActivity crop = TestApp.follow(photos);
        // The crop finishes in the background, so the test waits for the screen to close.
        crop.findViewById(R.id.quick_out).performClick();
        TestApp.await(crop::isFinishing);
        assertTrue(crop.isFinishing());
        MediaPickItem item = ((ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey")).getPickItem();
        assertEquals(p, item.getMedia().getPath());
        // The pick item's label is the path of the cropped file written under the ucrop directory.
        assertTrue(item.getLabel().startsWith(EditorStorage.getUcropDir()));
        assertTrue(new File(item.getLabel()).exists());
    }

    @Test
    public void blankClipIsWrittenAsAPicture() {
        // No MediaStore rows are added; the clip is made from a colour alone.
        FYMainActivity main = TestApp.startMain();
        TestApp.clickItem(main, R.id.pro_recycler, 0);
        PhotoPickActivity picker = TestApp.follow(main);
        ((android.support.v4.view.ViewPager) picker.findViewById(R.id.container)).setCurrentItem(2);
        TestApp.idle();
        // Page 2 of the pager holds the blank-clip form; it is laid out by hand so its colour list
        // has holders.
        View blank = ((PhotoPickActivity.MyPhotoPickPagerAdapter) ((android.support.v4.view.ViewPager) picker.findViewById(R.id.container)).getAdapter()).getItem(2).getView();
        blank.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        blank.layout(0, 0, 1000, 2000);
        // Colour position 1 is chosen before the set button writes the picture.
        laidOut(blank.findViewById(R.id.video_editor_color_recycler)).findViewHolderForAdapterPosition(1).itemView.performClick();
        blank.findViewById(R.id.video_editor_dialog_fragment_set).performClick();
        // Writing the image runs off the main thread, and the picker closes when it is done.
        TestApp.await(picker::isFinishing);
        // Building the editor that the picker started is what fills the task that is read below.
        TestApp.follow(picker);
        ProVideoTask task = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        assertEquals(1, clips(task).size());
        File image = new File(clips(task).get(0));
        assertEquals(EditorStorage.getBlankDir(), image.getParent());
        assertTrue(image.getName().endsWith(".png") && image.length() > 0);
        // The blank clip is stored as an image-type media, even though it sits on a video track.
        assertEquals(Media.TYPE_IMAGE, task.getEditor().getVideoProject().getTrackAssets().get(0).getMedia().getType());
    }

    @Test
    public void rulesRefuseWarnAndTakeThePreviewsAnswer() {
        TestApp.MediaStoreRows store = addMedia();
        String big = TestApp.media("clip.mp4", new File(root, "DCIM/Camera/big.mp4")).getPath();
        String longer = TestApp.media("clip.mp4", new File(root, "DCIM/Camera/long.mp4")).getPath();
        // A 3840x2160 video dated 50 lands last, at grid position 3.
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", big, "date_added", 50L, "duration", 3000L, "width", 3840, "height", 2160, "title", "big");
        // The 200000 ms video dated 300 lands first, at position 0, ahead of a and b.
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", longer, "date_added", 300L, "duration", 200000L, "width", 320, "height", 240, "title", "long");
        FYMainActivity main = TestApp.startMain();
        TestApp.clickItem(main, R.id.pro_recycler, 0);
        PhotoPickActivity picker = TestApp.follow(main);
        RecyclerView videos = grid(picker, 0);
        TestApp.await(() -> videos.getAdapter().getItemCount() == 4);

        pick(videos, 3);
        assertEquals(picker.getString(R.string.not_support_resolution), ShadowToast.getTextOfLatestToast());
        // The refused video is not picked, so the picked bar stays hidden.
        assertEquals(View.GONE, picker.findViewById(R.id.picked_layout).getVisibility());
        pick(videos, 0);
        assertEquals(picker.getString(R.string.videos_too_long), ShadowToast.getTextOfLatestToast());
        // The long video only brings a warning: it is picked, and the bar appears.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.picked_layout).getVisibility());

        // A click on the item itself, not its number area, opens the preview for a.
        laidOut(videos).findViewHolderForAdapterPosition(1).itemView.performClick();
        answerPreview(picker, R.id.pick_num);
        RecyclerView picked = laidOut(picker.findViewById(R.id.picked_recycler));
        assertEquals(2, picked.getAdapter().getItemCount());
        // a was picked second, after the long video, so its badge shows "2".
        assertEquals("2", ((TextView) laidOut(videos).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_pick_num)).getText().toString());

        laidOut(picked).findViewHolderForAdapterPosition(1).itemView.performClick();
        PhotoPickPreviewActivity preview = answerPreview(picker, R.id.pick_num, R.id.btn_back);
        // Picking in the preview again unpicks a, and leaving with back returns one remaining
        // item.
        assertEquals(1, laidOut(picked).getAdapter().getItemCount());
        // The preview's counter is blank once its item is unpicked.
        assertEquals("", ((TextView) preview.findViewById(R.id.pick_num)).getText().toString());
    }

    /** Opens the preview the picker asked for, clicks the views and hands its result back. */
    static PhotoPickPreviewActivity answerPreview(PhotoPickActivity picker, int... clicks) {
        ShadowActivity.IntentForResult asked = shadowOf(picker).getNextStartedActivityForResult();
        // The picker must have asked for a result with request code 101.
        assertEquals(101, asked.requestCode);
        PhotoPickPreviewActivity preview = Robolectric.buildActivity(PhotoPickPreviewActivity.class, asked.intent).setup().get();
        for (int id : clicks) {
            preview.findViewById(id).performClick();
        }
        // Every click sequence used here must end with the preview closing, or no result would be
        // handed back.
        assertTrue(preview.isFinishing());
        // The preview's result is handed straight to the picker, then the looper runs the picker's
        // reaction.
        shadowOf(picker).receiveResult(asked.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        TestApp.idle();
        return preview;
    }

    /** Long-presses the item at from and drags it over the item at to, as a finger does. */
    static void drag(RecyclerView list, int from, int to) {
        // Both holders come from one layout; b is read before any move changes positions.
        View a = laidOut(list).findViewHolderForAdapterPosition(from).itemView;
        View b = list.findViewHolderForAdapterPosition(to).itemView;
        long t = android.os.SystemClock.uptimeMillis();
        float y = a.getTop() + a.getHeight() / 2f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, a.getLeft() + a.getWidth() / 2f, y, 0));
        // Holding the pointer down for 1000 ms of looper time starts the long press that begins a
        // drag.
        TestApp.idleFor(1000);
        for (int i = 1; i <= 4; i++) {
            // Four steps move along x toward b and 10 px beyond its left edge. With a at left 0
            // and width 200 and b at left 200, x goes 152.5, 205, 257.5, 310.
            float x = a.getLeft() + a.getWidth() / 2f + (b.getLeft() - a.getLeft() + 10) * i / 4f;
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000 + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
            // Laying out again after each move lets the list apply the swap the drag helper made.
            laidOut(list);
        }
        // The finger lifts over b's centre, 200 ms after the drag began, and the final idle lets
        // the drop settle.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1200, android.view.MotionEvent.ACTION_UP, b.getLeft() + b.getWidth() / 2f, y, 0));
        TestApp.idleFor(1000);
    }

    static String albumText(RecyclerView albums, int position, int id) {
        return ((TextView) albums.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static RecyclerView grid(PhotoPickActivity picker, int page) {
        // The pager adapter returns the fragment for the page: 0 shows videos, 1 shows pictures
        // and 2 the blank-clip form.
        android.support.v4.app.Fragment f = ((PhotoPickActivity.MyPhotoPickPagerAdapter) ((android.support.v4.view.ViewPager) picker.findViewById(R.id.container)).getAdapter()).getItem(page);
        return laidOut(f.getView().findViewById(R.id.list));
    }

    static void pick(RecyclerView grid, int position) {
        // The number area toggles the pick, while a click on the rest of the item opens the
        // preview.
        laidOut(grid).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video_pick_num_area).performClick();
        TestApp.idle();
    }

    @Test
    public void anAlbumShowsOnlyTheFilesOfItsFolder() {
        TestApp.MediaStoreRows store = addMedia();
        // The file lies directly in DCIM and its name begins with "Camera"; the Camera album must
        // still count only a and b.
        String beside = TestApp.media("clip.mp4", new File(root, "DCIM/Camera_trip.mp4")).getPath();
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", beside, "date_added", 120L, "duration", 3000L, "width", 320, "height", 240, "title", "trip");
        FYMainActivity main = TestApp.startMain();
        TestApp.clickItem(main, R.id.pro_recycler, 0);
        PhotoPickActivity picker = TestApp.follow(main);
        RecyclerView videos = grid(picker, 0);
        TestApp.await(() -> videos.getAdapter().getItemCount() == 3);
        picker.findViewById(R.id.toolbar_select).performClick();
        RecyclerView albums = laidOut(picker.findViewById(R.id.album_recycleview));
        int camera = 0;
        // The album order is not fixed for this layout, so the Camera album is found by name.
        while (!"Camera".equals(albumText(albums, camera, R.id.albums_name))) {
            camera++;
        }
        albums.findViewHolderForAdapterPosition(camera).itemView.performClick();
        assertEquals(2, grid(picker, 0).getAdapter().getItemCount());
    }

    /** After a rotation the pages the pager shows again get the media. */
    @Test
    public void rotatedPickerShowsTheMedia() {
        addMedia();
        FYMainActivity main = TestApp.startMain();
        TestApp.clickItem(main, R.id.pro_recycler, 0);
        org.robolectric.android.controller.ActivityController<PhotoPickActivity> picker =
                Robolectric.buildActivity(PhotoPickActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TestApp.await(() -> grid(picker.get(), 0).getAdapter().getItemCount() == 2);
        picker.recreate();
        android.support.v4.app.Fragment shown = picker.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":0");
        RecyclerView videos = laidOut(shown.getView().findViewById(R.id.list));
        // The restored fragment must load the media again by itself.
        TestApp.await(() -> videos.getAdapter().getItemCount() == 2);
        assertEquals(2, videos.getAdapter().getItemCount());
    }
}
