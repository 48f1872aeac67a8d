/*
 * Records the screen to files with MediaProjection and MediaRecorder, driven from a
 * foreground-service notification. The constructor fetches the shared ScreenRecordTask from
 * CallbackManager, registers itself with it and takes its capture config. initProjection,
 * attachService and setListener must all run before recording starts. Each start or resume opens a
 * new MediaRecorder on a background thread, writes to a new path added to the task, and mirrors
 * the screen onto the recorder's surface. Pause and stop release that recorder, so a session with
 * pauses yields several files; the task's mode is set to 1 by start, 2 by pause and 3 by stop.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import android.view.View;
import android.widget.RemoteViews;

import com.renledex.capture.QuickScreenRecordActivity;
import com.renledex.capture.RecordBroadcastReceiver;
import com.renledex.videoeditor.R;

import java.util.concurrent.TimeUnit;

public class ScreenRecorder {

  private Context context;
  private ScreenCaptureConfig captureParams;
  private RecordListener listener;
  private Service service;
  private ScreenRecordTask captureController;
  private RemoteViews notificationView;
  private Notification notification;
  private MediaProjectionManager projectionManager;
  private MediaProjection mediaProjection;
  private VirtualDisplay virtualDisplay;
  private MediaRecorder mediaRecorder;
  private Observable<Integer> startObservable;
  private Disposable recordingSubscription;
  private Disposable timerSubscription;
  private long elapsedSeconds;
  private Consumer<Integer> startObserver;

  /**
   * Requires a callback registered as "captureScreen" that is a ScreenRecordTask. The capture
   * config is taken from it once, here.
   */
  public ScreenRecorder(Context context) {
    this.context = context;
    captureController =
        (ScreenRecordTask) CallbackManager.getInstance().getCallback("captureScreen");
    captureController.setConfig(this);
    captureParams = captureController.getMonitor();
    projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    setupObservables();
  }

  private void setupObservables() {
    // Cold observable: each subscription builds and starts a fresh recorder. Any previous virtual
    // display is released before a new one is created on the new recorder's surface.
    startObservable = Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
      configureRecorder();
      mediaRecorder.prepare();
      mediaRecorder.start();
      if (virtualDisplay != null) {
        virtualDisplay.release();
      }
      virtualDisplay = mediaProjection.createVirtualDisplay("mediaProjection", captureParams.width, captureParams.height,
          captureParams.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null,
          null);
      emitter.onNext(1);
    });

    // Runs on the main thread after the emission, so onRecordStart comes only after the recorder
    // has started and the display is mirrored.
    startObserver = (onNext) -> {
      listener.onRecordStart();
    };
  }

  /**
   * MediaRecorder needs this order: sources first, then output format, then encoder settings and
   * output file. Audio is added only when audioSource is 2, both as a source and as an AAC
   * encoder.
   */
  private void configureRecorder() {
    mediaRecorder = new MediaRecorder();
    if (captureParams.audioSource == 2) {
      mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    }
    mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
    // Bit rate is width × height × 5 bits per second, e.g. 1080 × 1920 gives 10,368,000.
    mediaRecorder.setVideoEncodingBitRate(captureParams.width * 5 * captureParams.height);
    mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
    mediaRecorder.setVideoSize(captureParams.width, captureParams.height);
    mediaRecorder.setVideoFrameRate(60);
    // A rotation of 1 sets a 90-degree playback orientation hint; any other value gives 0.
    if (captureParams.rotation == 1) {
      mediaRecorder.setOrientationHint(90);
    } else {
      mediaRecorder.setOrientationHint(0);
    }
    if (captureParams.audioSource == 2) {
      mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    }
    String outPath = ScreenRecordTask.newCapturePath();
    captureController.addPath(outPath);
    mediaRecorder.setOutputFile(outPath);
  }

  /**
   * Uses the permission result stored in the config. It must run before startRecording, whose
   * observable creates the virtual display on this projection.
   */
  public void initProjection() {
    mediaProjection = projectionManager.getMediaProjection(captureParams.resultCode, captureParams.resultData);
  }

  /**
   * Subscribes on the io scheduler so that prepare and start stay off the main thread. The timer
   * starts at once, not when the recorder has started.
   */
  public void startRecording() {
    captureController.setMode(1);
    recordingSubscription =
        startObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(startObserver);
    startTimer();
  }

  /**
   * Releases the current recorder, which ends its file, and disposes of the timer without
   * resetting elapsedSeconds, so a resume keeps counting from the same total.
   */
  public void pauseRecording() {
    captureController.setMode(2);
    releaseRecorder();
    listener.onRecordPause();
    timerSubscription.dispose();
  }

  public void resumeRecording() {
    startRecording();
  }

  /**
   * Releases the recorder only in mode 1, since pauseRecording already released it in mode 2.
   * timerSubscription is disposed, so a stop with no earlier start would reach a null
   * subscription.
   */
  public void stopRecording() {
    if (captureController.getMode() == 1) {
      releaseRecorder();
    }
    captureController.setRecording(false);
    listener.onRecordStop();
    timerSubscription.dispose();
    captureController.setMode(3);
  }

  /**
   * interval emits immediately, so the first tick already reports 1, and a resume after a pause at
   * 10 reports 11 at once.
   */
  private void startTimer() {
    timerSubscription = Observable.interval(0L, 1L,
        TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Long>) (interval) -> {
          elapsedSeconds += 1;
          listener.onRecordTick(elapsedSeconds);
        });
  }

  private void releaseRecorder() {
    mediaRecorder.stop();
    mediaRecorder.reset();
    mediaRecorder.release();
    if (recordingSubscription != null) {
      recordingSubscription.dispose();
    }
  }

  /**
   * Maps notification action ids to recorder calls: 1 starts, 2 pauses, 3 stops and 6 resumes. Id
   * 5 opens QuickScreenRecordActivity with FLAG_ACTIVITY_NEW_TASK, which Android requires when
   * starting an activity from a non-activity context. Other ids, including 4 from the image
   * button, do nothing here.
   */
  public void handleAction(int actionId) {
    switch (actionId) {
      case 1:
        startRecording();
        break;
      case 2:
        pauseRecording();
        break;
      case 3:
        stopRecording();
        break;
      case 6:
        resumeRecording();
        break;
      case 5:
        Intent quickRecord = new Intent(context, QuickScreenRecordActivity.class);
        quickRecord.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(quickRecord);
        break;
      default:
        break;
    }
  }

  /**
   * Toggles the notification buttons for the action: 1 and 6 show pause and stop, 2 shows continue
   * and stop, and 3 shows only start. It then re-posts foreground notification 100 so the
   * RemoteViews change appears, and the close-system-dialogs broadcast collapses the notification
   * shade. Needs attachService to have run.
   */
  public void updateNotification(int actionId) {
    switch (actionId) {
      case 1:
        notificationView.setViewVisibility(R.id.notification_video_start, View.GONE);
        notificationView.setViewVisibility(R.id.notification_video_continue, View.GONE);
        notificationView.setViewVisibility(R.id.notification_pause, View.VISIBLE);
        notificationView.setViewVisibility(R.id.notification_stop, View.VISIBLE);
        break;
      case 2:
        notificationView.setViewVisibility(R.id.notification_video_start, View.GONE);
        notificationView.setViewVisibility(R.id.notification_video_continue, View.VISIBLE);
        notificationView.setViewVisibility(R.id.notification_pause, View.GONE);
        notificationView.setViewVisibility(R.id.notification_stop, View.VISIBLE);
        break;
      case 3:
        notificationView.setViewVisibility(R.id.notification_video_start, View.VISIBLE);
        notificationView.setViewVisibility(R.id.notification_video_continue, View.GONE);
        notificationView.setViewVisibility(R.id.notification_pause, View.GONE);
        notificationView.setViewVisibility(R.id.notification_stop, View.GONE);
        break;
      case 6:
        notificationView.setViewVisibility(R.id.notification_video_start, View.GONE);
        notificationView.setViewVisibility(R.id.notification_video_continue, View.GONE);
        notificationView.setViewVisibility(R.id.notification_pause, View.VISIBLE);
        notificationView.setViewVisibility(R.id.notification_stop, View.VISIBLE);
        break;
      default:
        break;
    }
    service.startForeground(100, notification);

    Intent closeIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    context.sendBroadcast(closeIntent);
  }

  /**
   * Must run before updateNotification, which uses the views and notification built here. Each
   * button gets a broadcast PendingIntent whose action id matches the ids used by handleAction and
   * updateNotification. Tapping the notification body opens QuickScreenRecordActivity.
   */
  public void attachService(Service service) {
    this.service = service;
    Intent home = new Intent(service, QuickScreenRecordActivity.class);
    notificationView = new RemoteViews(service.getPackageName(), R.layout.notificaion_record_screen);
    notificationView.setOnClickPendingIntent(R.id.notification_video_start,
        RecordBroadcastReceiver.create(service, 1));
    notificationView.setOnClickPendingIntent(R.id.notification_pause,
        RecordBroadcastReceiver.create(service, 2));
    notificationView.setOnClickPendingIntent(R.id.notification_stop,
        RecordBroadcastReceiver.create(service, 3));
    notificationView.setOnClickPendingIntent(R.id.notification_image,
        RecordBroadcastReceiver.create(service, 4));
    notificationView.setOnClickPendingIntent(R.id.notification_home,
        RecordBroadcastReceiver.create(service, 5));
    notificationView.setOnClickPendingIntent(R.id.notification_video_continue,
        RecordBroadcastReceiver.create(service, 6));
    PendingIntent homeIntent = PendingIntent.getActivity(service, 0, home, 0);
    notification = new NotificationCompat.Builder(service, "records").setSmallIcon(R.mipmap.ic_launcher)
        .setContent(notificationView).setContentIntent(homeIntent).build();
    // From Android O a notification needs its channel to exist, so the "records" channel named in
    // the builder is created before startForeground.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel mChannel = new NotificationChannel("records", "record", NotificationManager.IMPORTANCE_DEFAULT);
      mChannel.setDescription("recordDes");
      NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.createNotificationChannel(mChannel);
    }
    service.startForeground(100, notification);
  }

  /**
   * Releases the virtual display and stops the projection. The recorder reference is only cleared;
   * releasing the recorder is left to releaseRecorder, which pause and stop reach.
   */
  public void release() {
    if (virtualDisplay != null) {
      virtualDisplay.release();
      virtualDisplay = null;
    }
    if (mediaRecorder != null) {
      mediaRecorder = null;
    }
    if (mediaProjection != null) {
      mediaProjection.stop();
      mediaProjection = null;
    }
    if (recordingSubscription != null) {
      recordingSubscription.dispose();
    }
  }

  public void setListener(RecordListener listener) {
    this.listener = listener;
  }

  /**
   * onRecordTick and onRecordStart arrive on the main thread through observeOn. onRecordPause and
   * onRecordStop run on whichever thread called pauseRecording or stopRecording.
   */
  public interface RecordListener {
    void onRecordTick(long elapsedTime);

    void onRecordStart();

    void onRecordPause();

    void onRecordStop();
  }

}
