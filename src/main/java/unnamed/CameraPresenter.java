/*
 * Sets up a rear-camera video pipeline on a surface view, with tap-to-focus, torch and camera
 * switching, segmented video recording and photo capture. openCamera builds the capture config,
 * the camera and audio controllers, and the Daenerys pipeline. It feeds audio into that pipeline
 * and attaches the render view and a touch listener. Most other public methods dereference those
 * controllers, so openCamera must run first. toggleRecording alternates between stopping and
 * starting a segment; each started file is kept in recordedFiles, and each segment's length is
 * added to segmentDurations and to the running recordedSeconds total.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.peldevo.video.editsdk.BitmapFilterRenderer;
import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.kwai.camerasdk.Daenerys;
import com.kwai.camerasdk.DaenerysConfigBuilder;
import com.kwai.camerasdk.audioCapture.AudioController;
import com.kwai.camerasdk.models.CameraApiVersion;
import com.kwai.camerasdk.models.CameraMode;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.render.VideoSurfaceView;
import com.kwai.camerasdk.stats.StatsListener;
import com.kwai.camerasdk.utils.SensorUtils;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;
import com.renledex.videoeditor.mvpModel.entity.FilterItemData;
import com.renledex.videoeditor.refactor.camera.CameraActivity;
import com.renledex.videoeditor.utils.MediaFileUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CameraPresenter {
    private CameraActivity cameraActivity;
    private CaptureConfig captureConfig;
    private CameraConfig cameraConfig;
    private AudioController audioController;
    private CameraController cameraController;
    private Daenerys camera;
    private String debugPrefix = "";
    /**
     * Sum of all finished segments in seconds, rounded to one decimal; onProgress adds the current
     * segment's time to it.
     */
    private float recordedSeconds = 0;
    // parsed back with Float.valueOf, so the decimal separator must be '.'
    private DecimalFormat timeFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Paths of segments whose startRecording call returned true, in recording order.
     */
    private List<String> recordedFiles = new ArrayList<>();
    private List<Float> segmentDurations = new ArrayList<>();
    private CameraActivity pageActivity;
    private ImageView thumbView;

    FilterCatalog filterModel;
    BitmapFilterRenderer filterRenderer;
    FilterItemData selectedFilter;
    EditorSdk2.ColorFilterParam colorFilterParam;

    /**
     * Builds the filter state. The default filter is the entry at index 6, so the catalog must
     * hold at least seven items or get(6) throws.
     */
    public CameraPresenter(CameraActivity activity) {
        pageActivity = activity;
        cameraActivity = activity;

        filterModel = new FilterCatalog();
        filterRenderer = filterModel.getRenderer();
        selectedFilter = filterModel.getFilterItems().get(6);

        // The color filter parameter combines the selected filter's SDK type, value and PNG name.
        colorFilterParam = EditorSdk2Utils.createColorFilterParam(selectedFilter.getFilterSDKType(),
                selectedFilter.getFilterValue(), new String[]{selectedFilter.getFilterTypePNGName()});
    }

    public void openCamera(final VideoSurfaceView surfaceView) {
        int screenWidth = EditorDimens.screenWidth;
        int screenHeight = EditorDimens.screenHeight;
        // The preview matches the screen size but is capped at 1280 on its longest edge, with
        // stabilization on.
        captureConfig = DaenerysConfigBuilder.defaultCaptureConfigBuilder()
                .setCameraApiVersion(CameraApiVersion.kAndroidCameraAuto)
                .setUseFrontCamera(false)
                .setPreviewWidth(screenWidth)
                .setPreviewHeight(screenHeight)
                .setPreviewMaxEdgeSize(1280)
                .setEnableVideoStabilization(true)
                .build();
        cameraController = CameraControllerFactory.create(cameraActivity, captureConfig, cameraCallback);
        audioController = AudioControllerFactory
                .create(cameraActivity, captureConfig.getAudioSampleRate(), captureConfig.getAudioChannels());
        // Called once the controller exists, so the new capture config is applied before the
        // pipeline is built.
        cameraController.onConfigChanged();
        // Audio channel count and sample rate are copied from captureConfig, so the audio
        // controller and the pipeline agree on the format.
        cameraConfig = DaenerysConfigBuilder.defaultBuilder()
                .setMode(CameraMode.kVideoMode)
                .setEnableRecording(Build.VERSION.SDK_INT >= 19)
                .setFps(30)
                .setAudioChannels(captureConfig.getAudioChannels())
                .setAudioSampleRate(captureConfig.getAudioSampleRate())
                .setEnableNoiseReduction(true)
                .setEnableAudio(true)
                .build();
        camera = new Daenerys(cameraActivity, cameraConfig);
        // Registers the pipeline as a sink, so captured audio flows into it and into recordings.
        audioController.addSink(camera);
        camera.attachCameraController(cameraController);
        camera.setRenderView(surfaceView);
        camera.getStatsHolder().setListener(new StatsListener() {
            @Override
            public void onSessionSegmentStats(ProcessorPipeline lastFilterPipeline) {
            }

            @Override
            public void onReportJsonStats(String jsonStr) {
                Log.d("CameraPresenter", "json stats: " + jsonStr);
            }

            @Override
            public void onDebugInfo(final String s) {
                // Debug text is logged with debugPrefix appended, which is empty unless changed.
                Logger.debug("CameraPresenter", s + debugPrefix);
            }
        });
        audioController.setStateCallback(new AudioController.StateCallback() {
            @Override
            public void onStateChanged(AudioController.AudioState state, AudioController.AudioState otherState) {
                if (state == AudioController.AudioState.CapturingState) {
                    Log.i("CameraPresenter", "mWesteros start audio capture.");
                } else {
                    Log.i("CameraPresenter", "mWesteros stop audio capture.");
                }
            }

            @Override
            public void onError(ErrorCode error) {
                Log.i("CameraPresenter", "mWesteros audio capture error " + error + " .");
            }
        });
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 0 is MotionEvent.ACTION_DOWN, so only the first touch down triggers focus. Later
                // moves and lifts fall through and return false.
                if (event.getAction() == 0) {
                    int pointId = event.getActionIndex();
                    int x = (int) event.getX(pointId);
                    int y = (int) event.getY(pointId);
                    int viewWidth = surfaceView.getWidth();
                    int viewHeight = surfaceView.getHeight();

                    if (x >= 0 && x <= viewWidth && y >= 0 && y <= viewHeight) {
                        Log.d("CameraPresenter", "onKeyDown : x = " + x + " y = " + y);

                        int afRegionSize = 80;
                        int aeMeteringRoundness = 900;
                        // Builds an 80 px square centred on the touch, then clamps its top-left
                        // corner so the square stays inside the view. Example with a 1080 px wide
                        // view: x = 20 gives 20 - 40 = -20, clamped to 0; x = 1070 gives 1030,
                        // clamped to 1000.
                        int centerX = x - afRegionSize / 2;
                        centerX = clamp(centerX, 0, viewWidth - afRegionSize);

                        int centerY = y - afRegionSize / 2;
                        centerY = clamp(centerY, 0, viewHeight - afRegionSize);

                        Log.d("CameraPresenter", "setAFAEMeteringRegions left = " + centerX + " top = " + centerY);
                        Rect afRegion = new Rect(centerX,
                                centerY,
                                centerX + afRegionSize,
                                centerY + afRegionSize);
                        // One region with weight 900 is passed along with the view size and
                        // display layout, so the controller can map view coordinates to the
                        // sensor.
                        cameraController.setAFAEMeteringRegions(new Rect[]{afRegion},
                                new int[]{aeMeteringRoundness},
                                viewWidth,
                                viewHeight,
                                surfaceView.getDisplayLayout());
                        // Consumes the down event only when it lands inside the view.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void startCapture() {
        // Resumes the preview and the audio capture together; stopCapture undoes both in the same
        // order.
        cameraController.resumePreview();
        audioController.startCapture();
    }

    public void stopCapture() {
        cameraController.stopPreview();
        audioController.stopCapture();
    }

    /**
     * Each part is null-checked because release can run before openCamera has created them. The
     * sensor utilities are released before the pipeline itself.
     */
    public void release() {
        if (cameraController != null) {
            cameraController.release();
        }
        if (audioController != null) {
            audioController.dispose();
        }
        if (camera != null) {
            ((SensorUtils) camera.getSensorUtils()).release();
            camera.release();
        }
    }

    public void turnOnTorch() {
        cameraController.setFlashMode(FlashController.FlashMode.FLASH_MODE_TORCH);
    }

    public void turnOffTorch() {
        cameraController.setFlashMode(FlashController.FlashMode.FLASH_MODE_OFF);
    }

    public void setCameraFlag(boolean front) {
        cameraController.switchCamera(front);
    }

    /**
     * Initialised with the other fields before the constructor body runs, so it is ready when
     * openCamera passes it to the factory. Any camera error finishes the activity.
     */
    private CameraController.StateListener cameraCallback = new CameraController.StateListener() {
        @Override
        public void onStateChanged(CameraController.CameraState oldState, CameraController.CameraState newState) {
        }

        @Override
        public void onError(ErrorCode error, Exception e) {
            cameraActivity.finish();
        }
    };

    /**
     * Uses the controller's state to choose the branch. While recording, it stops the segment and
     * tells the page it paused. Otherwise it starts a new segment in a fresh video file.
     */
    public void toggleRecording(final int maxSeconds) {
        if (cameraController.getCameraState() == CameraController.CameraState.RecordingState) {
            camera.getMediaRecorder()
                    .stopRecording(true);
            camera.getFrameSink();
            pageActivity.onRecordPause();
        } else {

            final String currentFile = MediaFileUtil.createMediaFilePath(MediaFileUtil.MediaFileType.VIDEO_FILE_TYPE);
            boolean result = camera.getMediaRecorder().startRecording(
                    currentFile,
                    1.f,
                    camera.getSensorUtils().getDisplayOrientationAngle(),
                    true,
                    new MediaRecorderListener() {
                        @Override
                        public void onProgress(long recordedTimeMs, boolean isLastComputedFrame, @Nullable VideoFrame yuvFrame) {
                            Logger.debug("CameraPresenter", "recorder on progress " + recordedTimeMs + " is last frame: " + isLastComputedFrame);
                            // Caps a segment at maxSeconds: for example, with 15 the recording is
                            // stopped once progress passes 15000 ms. That progress call then
                            // returns without updating the time.
                            if (recordedTimeMs > maxSeconds * 1000 && !isLastComputedFrame) {
                                camera.getMediaRecorder().stopRecording(true);
                                return;
                            }

                            Logger.debug("CameraPresenter", "recorder totalTime " + recordedSeconds);
                            // The segment time is rounded to one decimal through timeFormat: 2345
                            // ms becomes 2.345, then "2.3", then 2.3f.
                            float time = Float.valueOf(timeFormat.format(recordedTimeMs / 1000.f));
                            float totalTime = recordedSeconds + time;
                            Logger.debug("CameraPresenter", "recorder time " + totalTime);
                            // Only the final frame's callback commits the segment: its rounded
                            // time is added to segmentDurations and to recordedSeconds. Earlier
                            // calls only compute the running total for logging.
                            if (isLastComputedFrame) {
                                recordedSeconds = Float.valueOf(timeFormat.format(totalTime));
                                segmentDurations.add(time);
                            }
                        }

                        @Override
                        public void onFinished(int resultCode, String resultMsg, LayerParams layerParams) {
                            LayerParams statsResult = layerParams;
                            Log.d("CameraPresenter", "Avg Fps: " + statsResult.getScaleX());
                            Log.d("CameraPresenter", "Avg Bitrate: " + statsResult.getScaleY());
                            // A non-zero result code means the recorder reported an error, and its
                            // message is logged.
                            if (resultCode != 0) {
                                Log.e("CameraPresenter", "Got Error: " + resultMsg);
                            }
                        }
                    });
            // The file is recorded and the page notified only if the recorder accepted the start.
            // A failed start leaves no entry in recordedFiles.
            if (result) {
                recordedFiles.add(currentFile);
                pageActivity.onRecordStart();
            }
        }
    }

    public void takePhoto() {
        // Names the photo by local time down to the second, so two captures in the same second
        // target the same file. Locale.US keeps the digits ASCII.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String timestamp = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        final String path = EditorStorage.getCameraImageDir()+File.separator+timestamp+".jpg";
        camera.getRecorderController().capturePhoto(path, cameraController.getPreviewSize(), new ImageCapturer.PhotoCallback() {
                    @Override
                    public void onSuccess(String savedPath) {
                        // Opens the review screen with the path built above.
                        pageActivity.reviewPicture(path);
                    }

                    @Override
                    public void onError(ErrorCode errorCode) {
                        Log.e("CameraPresenter", "Capture image error " + errorCode.name());

                    }
                }
        );
    }

    /**
     * Checks max before min, so if max < min (a view narrower than 80 px gives a negative max) an
     * x above max returns max. Example: clamp(-20, 0, 1000) = 0, and clamp(1030, 0, 1000) = 1000.
     */
    public int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    public void setAspectRatio(int type) {
        int width = captureConfig.getPreviewWidth();
        int height = captureConfig.getPreviewHeight();

        // the preview keeps its width; the height follows the chosen ratio
        switch (type) {
            // Integer maths truncates. With a width of 1080: type 1 gives 1920, type 2 gives 1440,
            // type 3 gives 1080 and type 4 gives 607. Any other type keeps the configured height.
            case 1:
                height = width * 16 / 9;
                break;
            case 2:
                height = width * 4 / 3;
                break;
            case 3:
                height = width;
                break;
            case 4:
                height = width * 9 / 16;
                break;
            default:
                break;
        }
        CameraSize targetSize = new CameraSize(width, height);
        cameraController.setPreviewSize(targetSize);
    }

    /**
     * Only stores the reference.
     */
    public void setThumbView(ImageView thumbView) {
        this.thumbView = thumbView;
    }

}
