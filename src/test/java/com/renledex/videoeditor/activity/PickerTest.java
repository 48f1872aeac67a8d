package com.renledex.videoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renledex.main.FYMainActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.TestApp;
import com.renledex.videoeditor.mvpModel.entity.VideoTrackAsset;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;
import com.renledex.videoeditor.ui.adapter.PhotoPickedAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CallbackManager;
import unnamed.ProVideoTask;

/** J2: the picker from the editor menus to the task of each target. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    private final File root = Environment.getExternalStorageDirectory();

    private String a;
    private String b;
    private String p;

    static List<String> clips(ProVideoTask task) {
        List<String> paths = new ArrayList<>();
        for (VideoTrackAsset asset : task.getEditor().getVideoProject().getTrackAssets()) {
            paths.add(asset.getMedia().getPath());
        }
        return paths;
    }

    private void addMedia() {
        TestApp.MediaStoreRows store = TestApp.mediaStore();
        a = TestApp.media("clip.mp4", new File(root, "DCIM/Camera/a.mp4")).getPath();
        b = TestApp.media("clip.mp4", new File(root, "DCIM/Camera/b.mp4")).getPath();
        p = TestApp.media("picture.png", new File(root, "Pictures/p.png")).getPath();
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", a, "date_added", 200L, "duration", 3000L, "width", 320, "height", 240, "title", "a");
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data", b, "date_added", 100L, "duration", 3000L, "width", 320, "height", 240, "title", "b");
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data", p, "date_added", 150L, "width", 64, "height", 48, "title", "p");
    }

    static RecyclerView laidOut(View view) {
        RecyclerView recycler = (RecyclerView) view;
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
        TestApp.await(() -> videos.getAdapter().getItemCount() == 2);
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals(1, grid(picker, 1).getAdapter().getItemCount());
        pick(videos, 1);
        pick(videos, 0);
        RecyclerView picked = laidOut(picker.findViewById(R.id.picked_recycler));
        assertEquals(2, picked.getAdapter().getItemCount());
        drag(picked, 0, 1);
        picker.findViewById(R.id.next_step).performClick();
        TestApp.idle();
        assertTrue(picker.isFinishing());
        VideoSegmentEditActivity editor = TestApp.follow(picker);
        ProVideoTask task = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        assertEquals(Arrays.asList(a, b), clips(task));
        assertEquals(2, task.getEditor().getEditorProject().trackAssets.length);
    }

    /** Long-presses the item at from and drags it over the item at to, as a finger does. */
    static void drag(RecyclerView list, int from, int to) {
        View a = laidOut(list).findViewHolderForAdapterPosition(from).itemView;
        View b = list.findViewHolderForAdapterPosition(to).itemView;
        long t = android.os.SystemClock.uptimeMillis();
        float y = a.getTop() + a.getHeight() / 2f;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, a.getLeft() + a.getWidth() / 2f, y, 0));
        TestApp.idleFor(1000);
        for (int i = 1; i <= 4; i++) {
            float x = a.getLeft() + a.getWidth() / 2f + (b.getLeft() - a.getLeft() + 10) * i / 4f;
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000 + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
            laidOut(list);
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1200, android.view.MotionEvent.ACTION_UP, b.getLeft() + b.getWidth() / 2f, y, 0));
        TestApp.idleFor(1000);
    }

    static RecyclerView grid(PhotoPickActivity picker, int page) {
        android.support.v4.app.Fragment f = ((PhotoPickActivity.MyPhotoPickPagerAdapter) ((android.support.v4.view.ViewPager) picker.findViewById(R.id.container)).getAdapter()).getItem(page);
        return laidOut(f.getView().findViewById(R.id.list));
    }

    static void pick(RecyclerView grid, int position) {
        laidOut(grid).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video_pick_num_area).performClick();
        TestApp.idle();
    }
}
