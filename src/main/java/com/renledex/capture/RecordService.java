/*
 * A service that runs screen recording through the ScreenRecorder held by the ScreenRecordTask
 * registered as "captureScreen". It fetches that recorder once in onCreate, so the task must
 * already hold one before the service first starts. Each start command initializes the projection,
 * attaches this service, then sends action 1 and notification state 1. Destroying the service
 * releases the recorder.
 */
package com.renledex.capture;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.ViewGroup;
import android.view.WindowManager;

import unnamed.CallbackManager;
import unnamed.ScreenCaptureConfig;
import unnamed.ScreenRecordTask;
import unnamed.ScreenRecorder;

public class RecordService extends Service {

    ScreenRecorder recordController;

    private WindowManager windowManager;
    private ViewGroup overlayView;

    public static void start(Activity activity, ScreenCaptureConfig params) {
        Intent intent = new Intent(activity, RecordService.class);
        // If the service is already running, this only delivers another onStartCommand; onCreate
        // does not run again.
        activity.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ScreenRecordTask screenCaptureManager =
                (ScreenRecordTask) CallbackManager.getInstance().getCallback("captureScreen");
        this.recordController = screenCaptureManager.getConfig();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        recordController.initProjection();
        recordController.attachService(this);
        recordController.handleAction(1);
        recordController.updateNotification(1);
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // the overlay is never attached, so there may be nothing to remove
        if (overlayView != null) {
            windowManager.removeView(overlayView);
        }
        // Guards against onCreate having stored no recorder.
        if (recordController != null) {
            recordController.release();
        }
    }
}
