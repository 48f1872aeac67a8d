/*
 * Drives the camera screen under Robolectric and checks what reaches the device camera and the
 * files it writes. DeviceCamera replaces the device camera: it remembers the last opened Camera
 * and fills in parameters the screen reads. Each test opens the screen from the main activity's
 * pro list and waits for the engine's preview state before acting. The first test walks record,
 * torch, focus, ratio, switch and photo in one sequence, so each step starts from the state the
 * step before left. The engine's controller and handler are reached by reflection through private
 * fields, so those field names must stay as they are.
 */
package com.renledex.videoeditor.refactor.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.SystemClock;
import androidx.test.platform.app.InstrumentationRegistry;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kwai.camerasdk.videoCapture.CameraController;
import com.renledex.main.FYMainActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.TestApp;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import unnamed.EditorStorage;

/** The camera from the pro menu: record, torch, focus, ratio, switch, photo and its preview. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraTest.DeviceCamera.class)
public class CameraTest {

    /** The device's cameras (a torch, and the view angles and focal length every device reports). */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * Last Camera handed out by open, kept so the test can read the flash mode and autofocus
         * request of the camera the screen really uses; it is static, so a later open in any test
         * replaces it.
         */
        static Camera opened;

        /**
         * Shadows the static Camera.open by delegating to ShadowCamera, so its bookkeeping still
         * happens, including the last opened id read in the switch step, and then records the
         * result.
         */
        @Implementation
        protected static Camera open(int cameraId) {
            opened = ShadowCamera.open(cameraId);
            return opened;
        }

        @Override
        @Implementation
        protected Camera.Parameters getParameters() {
            Camera.Parameters parameters = super.getParameters();
            // Camera.Parameters is a flat key=value list joined by semicolons, so appending to
            // flatten() and unflattening adds the view angles, focal length and supported flash
            // modes. The null check adds them only when the view angle key is absent, so repeated
            // calls do not append them again.
            if (parameters.get("horizontal-view-angle") == null) {
                parameters.unflatten(parameters.flatten() + ";horizontal-view-angle=62.0;vertical-view-angle=48.0;focal-length=4.6"
                        + ";flash-mode-values=auto,on,off,torch");
            }
            return parameters;
        }
    }

    @Test
    public void recordsLightsFocusesFramesSwitchesAndTakesAPhoto() {
        // Registers ids 0 and 1 with facing equal to the id, so id 0 is the back camera
        // (CAMERA_FACING_BACK is 0) and id 1 the front one (CAMERA_FACING_FRONT is 1), both at 90
        // degrees.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(id, info);
            // The same two cameras through Camera2, on a legacy camera hardware level.
            CameraCharacteristics legacy = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(legacy).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
            // Camera2 numbers facing the other way round: LENS_FACING_BACK is 1 and
            // LENS_FACING_FRONT is 0, so 1 - id gives id 0 back and id 1 front, matching the old
            // API.
            shadowOf(legacy).set(CameraCharacteristics.LENS_FACING, 1 - id);
            shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE)).addCamera(String.valueOf(id), legacy);
        }
        FYMainActivity main = TestApp.startMain();
        TestApp.clickItem(main, R.id.pro_recycler, 2);
        CameraActivity camera = TestApp.follow(main);
        // The controller sits two private fields deep; its state is how every step below knows the
        // engine has settled.
        CameraController controller = ReflectionHelpers.getField(ReflectionHelpers.getField(camera, "westeros"), "cameraController");
        // Opening the camera is asynchronous, and a tap before the preview state would reach an
        // engine that is not ready.
        TestApp.await(() -> controller.getCameraState() == CameraController.CameraState.PreviewState);

        // The first tap on the centre button starts recording and the second stops it; tap
        // dispatches touch events rather than calling performClick, so the button's touch handling
        // runs.
        tap(camera.findViewById(R.id.camera_btn_layout));
        assertEquals(CameraController.CameraState.RecordingState, controller.getCameraState());
        tap(camera.findViewById(R.id.camera_btn_layout));
        assertEquals(CameraController.CameraState.PreviewState, controller.getCameraState());
        // Stopping must leave exactly one non-empty file in the video folder, which assumes
        // nothing else wrote there earlier in this run.
        File[] videos = new File(EditorStorage.getCameraVideoDir()).listFiles();
        assertEquals(1, videos.length);
        assertTrue(videos[0].length() > 0);

        camera.findViewById(R.id.flash_btn).performClick();
        // The flash mode reaches the camera later, so the test waits for it; torch is among the
        // flash-mode-values that DeviceCamera adds.
        TestApp.await(() -> "torch".equals(DeviceCamera.opened.getParameters().getFlashMode()));
        assertEquals("torch", DeviceCamera.opened.getParameters().getFlashMode());

        // A tap on the preview should ask the camera to autofocus, which the shadow records.
        tap(camera.findViewById(R.id.videoView));
        TestApp.await(() -> shadowOf(DeviceCamera.opened).hasRequestedAutoFocus());
        assertTrue(shadowOf(DeviceCamera.opened).hasRequestedAutoFocus());

        camera.findViewById(R.id.size_change_btn).performClick();
        TestApp.idle();
        PopupWindow ratios = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = ratios.getContentView().findViewById(R.id.camera_wh_recycler);
        // The popup's list is not in a laid-out window here, so it is measured and laid out by
        // hand; without layout no view holder exists and findViewHolderForAdapterPosition returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 400);
        // Picking the third ratio must close the popup and show 1:1 on the ratio button.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text_item).performClick();
        assertFalse(ratios.isShowing());
        assertEquals("1:1", ((TextView) camera.findViewById(R.id.size_change_btn)).getText().toString());

        camera.findViewById(R.id.switch_btn).performClick();
        // Switching reopens the camera, and the wait ends only once id 1, the front camera
        // registered above, was opened last and the preview runs again.
        TestApp.await(() -> ShadowCamera.getLastOpenedCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT
                && controller.getCameraState() == CameraController.CameraState.PreviewState);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());

        // Photo mode is selected first, so the same centre tap now takes a picture and opens the
        // preview screen.
        camera.findViewById(R.id.picture_text).performClick();
        tap(camera.findViewById(R.id.camera_btn_layout));
        TestApp.await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        CameraPreviewActivity preview = TestApp.follow(camera);
        // The preview screen gets the photo path in the arg_path extra, and the file must lie
        // directly in the image folder and hold data.
        File photo = new File(preview.getIntent().getStringExtra("arg_path"));
        assertEquals(new File(EditorStorage.getCameraImageDir()), photo.getParentFile());
        assertTrue(photo.length() > 0);
        ImageView shown = preview.findViewById(R.id.camera_preview_image);
        // The image reaches the view after the screen starts, so the test waits for a drawable
        // before checking visibility.
        TestApp.await(() -> shown.getDrawable() != null);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertNotNull(shown.getDrawable());
    }

    /** The camera screen with one back camera, once its preview runs. */
    private static CameraActivity openCamera() {
        // One camera with the default facing, 0, which is the back camera; unlike the first test,
        // nothing is registered with CameraManager.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        FYMainActivity main = TestApp.startMain();
        TestApp.clickItem(main, R.id.pro_recycler, 2);
        CameraActivity camera = TestApp.follow(main);
        CameraController controller = ReflectionHelpers.getField(ReflectionHelpers.getField(camera, "westeros"), "cameraController");
        TestApp.await(() -> controller.getCameraState() == CameraController.CameraState.PreviewState);
        return camera;
    }

    /** In photo mode the centre button only takes a picture; no recording starts. */
    @Test
    public void photoModeTakesAPictureWithoutRecording() {
        CameraActivity camera = openCamera();
        // The controller is fetched again because openCamera returns only the activity.
        CameraController controller = ReflectionHelpers.getField(ReflectionHelpers.getField(camera, "westeros"), "cameraController");

        camera.findViewById(R.id.picture_text).performClick();
        tap(camera.findViewById(R.id.camera_btn_layout));
        TestApp.await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        // The next activity must be the photo preview, and the controller still in the preview
        // state shows the tap started no recording.
        assertEquals(CameraPreviewActivity.class.getName(), shadowOf(camera).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(CameraController.CameraState.PreviewState, controller.getCameraState());
    }

    /** Closing the camera screen ends the camera engine's thread. */
    @Test
    public void closingTheCameraEndsItsEngineThread() throws InterruptedException {
        CameraActivity camera = openCamera();
        // The engine's handler is taken before closing, since its looper thread is what must stop.
        Handler engine = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(camera, "westeros"), "camera"), "handler");
        // The off button is clicked, then pause and destroy are driven through Instrumentation in
        // the order a real close follows.
        camera.findViewById(R.id.off_btn).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(camera);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(camera);
        // join waits at most 5000 ms, so a thread that never quits fails the next assert instead
        // of hanging the test.
        engine.getLooper().getThread().join(5000);
        assertFalse(engine.getLooper().getThread().isAlive());
    }

    /**
     * Sends a down and an up event at (10, 10) in view coordinates, the up 50 ms after the down,
     * then calls TestApp.idle before the caller checks the result.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        view.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0);
        view.dispatchTouchEvent(up);
        TestApp.idle();
    }
}
