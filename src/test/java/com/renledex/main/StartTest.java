/*
 * Checks app start-up under Robolectric. answerSplash builds the splash, accepts its rationale
 * dialog and answers the permission request with all granted or all denied, and the tests then
 * read which activity the splash started. Other tests count the rows of the main screen's menus,
 * open settings, run the first-run resource unpacking until its activity finishes, and press Back
 * twice. titles and firstText lay a RecyclerView out large enough to bind every row, then take the
 * first text found in each row, depth first.
 */
package com.renledex.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.activity.PrepareResActivity;
import com.renledex.videoeditor.activity.SettingActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EditorStorage;
import unnamed.PermissionList;

/** The splash's permission request, the main screen's tabs and menus, settings, first-run unpacking, double Back. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Shared application whose shadow tracks granted permissions and started services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the splash after answering. When grant is true the permissions are also granted on
     * the application shadow, so a later check through the context agrees with the result array.
     */
    private SplashActivity answerSplash(boolean grant) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The permission request follows the click on the main looper, so the looper is idled
        // before the last requested permission is read.
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // One result per asked permission, all equal, because the results array must line up index
        // by index with the asked names.
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(app).grantPermissions(asked);
        }
        // The request code comes from the same recorded request, so the splash sees its own code.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, results);
        return splash;
    }

    @Test
    public void grantingThePermissionsOpensTheMainScreen() {
        SplashActivity splash = answerSplash(true);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FYMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void denyingThePermissionsClosesTheSplash() {
        SplashActivity splash = answerSplash(false);
        // Drains every started activity; after a denial none may name a component, so the main
        // screen is never among them.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedSplashGoesStraightOnWithoutAsking() {
        // With every listed permission already granted, the splash requests nothing and starts the
        // main screen directly.
        shadowOf(app).grantPermissions(PermissionList.permissions);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(FYMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenShowsBothTabsAndEveryEditorMenu() {
        FYMainActivity main = com.renledex.videoeditor.TestApp.startMain();

        // The category list holds exactly the two tab titles, in this order.
        assertEquals(java.util.Arrays.asList(app.getString(R.string.tab_production), app.getString(R.string.tab_edit)), titles(main.findViewById(R.id.category_recycler)));
        // Expected row counts are 3 production, 5 quick audio, 5 quick video and 4 media editor
        // entries; titles also asserts that each count equals the adapter's item count.
        assertEquals(3, titles(main.findViewById(R.id.pro_recycler)).size());
        assertEquals(5, titles(main.findViewById(R.id.quick_audio_recycler)).size());
        assertEquals(5, titles(main.findViewById(R.id.quick_video_recycler)).size());
        assertEquals(4, titles(main.findViewById(R.id.media_editor_recycler)).size());
        assertTrue(titles(main.findViewById(R.id.pro_recycler)).contains(app.getString(R.string.menu_pro_camera)));

        main.findViewById(R.id.fy_main_setting_image).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        assertTrue(((TextView) setting.findViewById(R.id.app_version)).getText().toString().contains("1.0"));
    }

    @Test
    public void firstRunUnpacksTheEngineResources() throws IOException {
        // In a fresh environment the engine is not installed, so the main screen starts the
        // preparation activity.
        FYMainActivity main = Robolectric.buildActivity(FYMainActivity.class).setup().get();
        Intent prepare = shadowOf(main).getNextStartedActivity();
        assertEquals(PrepareResActivity.class.getName(), prepare.getComponent().getClassName());
        assertFalse(EditorStorage.isEditorSdkInstalled());

        ActivityController<PrepareResActivity> controller = Robolectric.buildActivity(PrepareResActivity.class, prepare).setup();
        // Polls at most 50 times, advancing the main looper 100 ms and sleeping 20 ms each time so
        // background copying can progress. That allows 50 * 100 ms = 5 s of looper time before the
        // finishing check fails.
        for (int i = 0; i < 50 && !controller.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
        assertTrue(controller.get().isFinishing());
        assertTrue(EditorStorage.isEditorSdkInstalled());
        assertTrue(new File(app.getFilesDir(), "assets/audioeditor/music.png").exists());
        for (int i = 1; i <= 4; i++) { // the effect sounds, where the effects dialog reads them
            assertArrayEquals(Files.readAllBytes(new File("src/main/assets/editorsdk/music/" + i + ".mp3").toPath()),
                    Files.readAllBytes(new File(EditorStorage.getMusicPath(), i + ".mp3").toPath()));
        }
    }

    @Test
    public void backMustBePressedTwiceToLeave() {
        // With no time passing between them, the first Back leaves the activity open and the
        // second finishes it.
        FYMainActivity main = Robolectric.buildActivity(FYMainActivity.class).setup().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Measures and lays out at an exact 4000 by 4000 px so every row becomes a child. The final
     * assertion fails if any row was left unbound, which keeps the counts above exact.
     */
    static List<String> titles(View list) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 4000, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.add(firstText(recycler.getChildAt(i)));
        }
        assertEquals(recycler.getAdapter().getItemCount(), titles.size());
        return titles;
    }

    /**
     * Returns the view's own text if it is a TextView, otherwise the first text found among its
     * descendants in child order, or null when there is none.
     */
    static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((android.view.ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
