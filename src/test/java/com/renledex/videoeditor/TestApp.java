package com.renledex.videoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renledex.main.FYMainActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.EditorStorage;
import unnamed.PermissionList;

/**
 * The host's part for tests: granted permissions, the unpacked engine resources, media files with
 * what the platform reports of them, MediaStore rows, and walking from one screen to the next.
 */
public final class TestApp {

    private TestApp() {
    }

    /**
     * Starts the main screen as the splash does once the permissions are granted, on a storage
     * without the app's own folders (EditorStorage keeps the first test's storage root).
     */
    public static FYMainActivity startMain() {
        try {
            // A new process: ButterKnife's click guard is open (a test may end before it reopens).
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        deleteTree(new File(EditorStorage.getDcimRoot()));
        deleteTree(new File(EditorStorage.getAppRoot()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionList.permissions);
        FYMainActivity main = Robolectric.buildActivity(FYMainActivity.class).setup().get();
        EditorStorage.installEditorSdkAssets(main);
        idle();
        // The unpacking screen the main screen asked for has been done here: drop its start.
        Intent first = shadowOf(main).peekNextStartedActivity();
        if (first != null && first.getComponent().getClassName().endsWith(".PrepareResActivity")) {
            shadowOf(main).getNextStartedActivity();
        }
        return main;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Clicks the item with the given position in a menu list of the screen. */
    public static void clickItem(Activity activity, int recyclerId, int position) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 4000, 4000);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Builds and shows the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper's due work, then waits for background work (Rx io) to post back. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits up to 5 s for background threads, running the main looper meanwhile. */
    public static void await(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }

    /**
     * Copies a test media file (clip.mp4: 3 s 320x240 video with sound; tone.m4a: 3 s sound;
     * picture.png: 64x48) to the path and tells the platform's retriever and player about it.
     */
    public static File media(String resource, File target) {
        try (InputStream in = TestApp.class.getResourceAsStream("/media/" + resource)) {
            target.getParentFile().mkdirs();
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        if (!resource.endsWith(".png")) {
            describe(resource, target.getPath());
        }
        return target;
    }

    /** Tells the platform's retriever and player about a sound (.m4a) or video (.mp4) at the path. */
    public static void describe(String resource, String path) {
        DataSource source = DataSource.toDataSource(path);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(3000, 0));
        if (resource.endsWith(".mp4")) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            for (long us = 0; us <= 3_000_000; us += 500_000) {
                Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
                frame.eraseColor(0xff000000 | (int) (us / 500_000 * 0x202020));
                ShadowMediaMetadataRetriever.addFrame(source, us, frame);
            }
        }
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
    }

    /** Registers the MediaStore provider and returns it, so a test can add the rows it needs. */
    public static MediaStoreRows mediaStore() {
        return Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
    }

    /** A MediaStore of rows a test adds: each table keeps its rows in order; queries return them. */
    public static class MediaStoreRows extends ContentProvider {
        private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
        private long nextId = 1;

        public Uri add(Uri table, Object... columnsAndValues) {
            Map<String, Object> row = new LinkedHashMap<>();
            long id = nextId++;
            row.put(MediaStore.MediaColumns._ID, id);
            for (int i = 0; i < columnsAndValues.length; i += 2) {
                row.put((String) columnsAndValues[i], columnsAndValues[i + 1]);
            }
            tables.computeIfAbsent(table.getPath(), k -> new ArrayList<>()).add(row);
            getContext().getContentResolver().notifyChange(table, null);
            return Uri.withAppendedPath(table, String.valueOf(id));
        }

        public List<Map<String, Object>> rows(Uri table) {
            return tables.computeIfAbsent(table.getPath(), k -> new ArrayList<>());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<Map<String, Object>> rows = rows(uri);
            String[] columns = projection;
            if (columns == null) {
                List<String> all = new ArrayList<>();
                for (Map<String, Object> row : rows) {
                    for (String column : row.keySet()) {
                        if (!all.contains(column)) {
                            all.add(column);
                        }
                    }
                }
                columns = all.toArray(new String[0]);
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Map<String, Object> row : rows) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = row.containsKey(columns[i]) ? row.get(columns[i]) : (columns[i].startsWith("\"") ? columns[i].replace("\"", "") : null);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<Object> pairs = new ArrayList<>();
            for (String key : values.keySet()) {
                pairs.add(key);
                pairs.add(values.get(key));
            }
            return add(uri, pairs.toArray());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            String id = uri.getLastPathSegment();
            List<Map<String, Object>> rows = rows(uri.getPathSegments().size() > 3 ? Uri.parse(uri.toString().substring(0, uri.toString().lastIndexOf('/'))) : uri);
            int before = rows.size();
            rows.removeIf(row -> String.valueOf(row.get(MediaStore.MediaColumns._ID)).equals(id)
                    || (args != null && args.length > 0 && args[0].equals(row.get(MediaStore.MediaColumns.DATA))));
            return before - rows.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
