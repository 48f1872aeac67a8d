/*
 * Runs one Android Camera1 capture session. The constructor either opens a camera by facing, or
 * takes over the open camera, buffer pool and texture helper of a previous session with the same
 * facing and request. It then sizes the preview and picture, configures parameters and starts a
 * buffered NV21 preview. Each preview frame is put into a pooled FrameBuffer, wrapped as a
 * VideoFrame with rotation, crop and mirroring, passed to the frame listener, and its array is
 * queued back to the camera. Still capture goes through takePicture, whose JPEG callback decodes
 * the image, rewrites its Exif and delivers both. Preview callbacks and close must run on the
 * constructing thread, because checkThread compares against the Looper of the Handler created
 * there.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.kwai.camerasdk.KSCameraSDKException;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ColorSpace;
import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.render.OpengGL.SurfaceTextureHelper;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.CameraSession;
import com.kwai.camerasdk.videoCapture.FrameBuffer;
import com.kwai.camerasdk.videoCapture.cameras.AFAEController;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Camera1 session implementation.
 */
public abstract class AbstractCamera1Session implements CameraSession {

  private static final String TAG = "Camera1Session";

  protected final Context context;

  private final Camera1FlashController flashController;
  private final Camera1AFAEController afaeController;
  private final ZoomControllerImpl zoomController;

  private final SessionListener sessionListener;
  protected final VideoFrameListener frameCallback;
  /**
   * Requested sizes. Only its identity, not its contents, decides in needsNewSession whether the
   * previous camera is reused.
   */
  protected CameraParams resolutionRequest;
  /**
   * Target frame rate handed to applyPreviewFpsRange, which scales it by 1000 to match Camera1 fps
   * range units.
   */
  protected int maxFrameRate;
  protected final boolean isFrontFacing;
  protected final Handler mainHandler;
  /**
   * Set by initResolution: previewSize and pictureSize come from the camera's supported lists, and
   * the crop sizes come from fitting those sizes to the requested ones.
   */
  protected CameraSize previewSize;
  protected CameraSize previewCropSize;
  protected CameraSize pictureSize;
  protected CameraSize pictureCropSize;
  /**
   * Stays -1 until selectCamera or a reused session supplies an index.
   */
  protected int cameraId = -1;
  protected Camera camera = null;
  protected Camera.CameraInfo cameraInfo = null;
  /**
   * These three are refreshed from the camera parameters each time startPreview runs.
   */
  protected List<Integer> supportedPictureFormats = null;
  protected int maxMeteringAreas = 0;
  protected int maxFocusAreas = 0;
  /**
   * Scale from the size selector, applied to every preview frame's crop parameters; it is 1 until
   * initResolution runs.
   */
  protected float previewScale = 1;

  /**
   * Equals previewSize after initResolution; openCamera sizes the NV21 callback buffers from it.
   */
  protected CameraSize activeSize;
  /**
   * Passed on to a follow-on session that reuses this camera; its FrameBuffers are created for one
   * NV21 frame length.
   */
  private ObjectPool<FrameBuffer> frameBufferPool;
  private SurfaceTextureHelper textureHelper;
  /**
   * Set by takePicture and cleared after the JPEG callback has invoked it once.
   */
  private CameraController.PictureCallback pendingPhotoCallback;
  private Camera.ShutterCallback shutterCallback = null;
  /**
   * Static, so a JPEG choice made by one session carries over to later ones; startPreview is the
   * only place that assigns it.
   */
  private static int pictureFormat;
  // Variables for calling capture picture callback
  private Camera.PictureCallback rawPictureCallback = null;
  private Camera.PictureCallback jpegPictureCallback = null;
  /**
   * Supported preview fps ranges plus the current one, in thousandths of a frame per second,
   * rebuilt by readFpsRanges.
   */
  private List<int[]> fpsRanges = new ArrayList<>();
  /**
   * Uptime when openCamera began. It stays nonzero until the first preview frame reports the open
   * latency through onProgress, then drops to zero.
   */
  private long lastFrameRequestTime = 0;

  protected AbstractCamera1Session(AbstractCamera1Session session,
                                   Context context,
                                   SessionListener sessionListener,
                                   VideoFrameListener frameCallback,
                                   boolean isFrontFacing,
                                   CameraParams resolutionRequest,
                                   int maxFrameRate) {
    this.context = context;
    this.sessionListener = sessionListener;
    this.frameCallback = frameCallback;
    this.resolutionRequest = resolutionRequest;
    this.maxFrameRate = maxFrameRate;
    this.isFrontFacing = isFrontFacing;
    mainHandler = new Handler();

    // controllers
    zoomController = new ZoomControllerImpl(this);
    flashController = new Camera1FlashController(this);
    afaeController = new Camera1AFAEController(this);

    // A new camera is opened when there is no previous session, the facing differs, or a different
    // CameraParams object is passed. Otherwise the open camera is taken over without closing the
    // previous session.
    if (needsNewSession(session)) {
      if (session != null) {
        // The old session releases its camera first, since Camera.open throws while the device is
        // still held.
        session.close();
      }

      try {
        selectCamera(isFrontFacing);
        openCamera();
      } catch (Exception e) {
        e.printStackTrace();
        // Failure is reported and the constructor returns early, so onSessionCreated is never
        // called and the picture callbacks stay null.
        this.sessionListener.onSessionFailed(FailureType.ERROR, ErrorCode.CAMERA_OPEN_FAILED, e);
        return;
      }
    } else {
      // Reuse path: the camera, id, active size, buffer pool and texture helper come from the
      // previous session. Sizes and fps ranges are recomputed for the current display rotation.
      cameraId = session.cameraId;
      camera = session.camera;

      try {
        initResolution();
      } catch (KSCameraSDKException.IllegalStateException e) {
        // The borrowed camera is released only when resizing fails.
        if (camera != null) {
          camera.release();
          camera = null;
        }
        this.sessionListener.onSessionFailed(FailureType.ERROR, ErrorCode.CAMERA_OPEN_FAILED, e);
        return;
      }
      loadFpsRanges();
      activeSize = session.activeSize;
      frameBufferPool = session.frameBufferPool;
      textureHelper = session.textureHelper;
      // Listening stops here and resumes in startPreview with a new listener.
      textureHelper.stopListening();
    }

    // Read once per session; getPreviewRotation reads its orientation for every frame.
    cameraInfo = getCameraInfo(cameraId);
    try {
      startPreview();
    } catch (Exception e) {
      e.printStackTrace();
      this.sessionListener.onSessionFailed(FailureType.ERROR, ErrorCode.CAMERA_START_PREVIEW_FAILED, e);
      return;
    }

    // onSessionCreated fires before the JPEG, raw and shutter callbacks below are assigned.
    this.sessionListener.onSessionCreated(this);
    //Config jpegPictureCallback
    jpegPictureCallback = new Camera.PictureCallback() {
      @Override
      public void onPictureTaken(byte[] data, Camera camera) {
        // The JPEG bytes are decoded to a bitmap, whose pixels are copied into a buffer of 4 bytes
        // per pixel as in ARGB_8888. A 4000x3000 picture needs 48,000,000 bytes.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        assert bitmap.getConfig() == Bitmap.Config.ARGB_8888;
        ByteBuffer bmpBuffer = ByteBuffer.allocate(4 * bitmap.getWidth() * bitmap.getHeight());
        bitmap.copyPixelsToBuffer(bmpBuffer);
        FrameBuffer frameBuffer = new FrameBuffer(bmpBuffer);
        //Read Exif data before overwriting it later.
        ExifInterface exifInterface = CameraUtils.readExif(context, data);
        int rotation = getPreviewRotation();
        ColorAdjustParams colorAdjust = ColorAdjustParams.newBuilder().setMode(rotation)
                .setEnabled(isFrontFacing).build();
        VideoFrame frame = VideoFrame.fromCpuFrame(
                frameBuffer,
                bitmap.getWidth(),
                bitmap.getHeight(),
                3,
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime())
        ).withTransform(colorAdjust);
        // Picture frames use scale 1 and pictureCropSize, while preview frames use previewScale
        // and previewCropSize.
        CameraUtils2.setCropParams(frame, 1, pictureCropSize, 0);
        frame.attributes.setMirrored(isFrontFacing)
                .setAlpha(getMaxZoom())
                .setEnabled(true);
        // Orientation is reset to 0 and the dimensions to the crop size, in line with the rotation
        // 0 that takePicture requests.
        exifInterface.setAttribute("Orientation", "0");
        exifInterface.setAttribute("ImageWidth", String.valueOf(pictureCropSize.getWidth()));
        exifInterface.setAttribute("ImageLength", String.valueOf(pictureCropSize.getHeight()));
        // The pending callback is consumed once; a later JPEG without a new takePicture only
        // reaches frameCallback.
        if (pendingPhotoCallback != null) {
          pendingPhotoCallback.onPictureTaken(exifInterface);
          pendingPhotoCallback = null;
        }
        frameCallback.onVideoFrame(AbstractCamera1Session.this, frame);
      }
    };
    rawPictureCallback = new Camera.PictureCallback() {
      @Override
      public void onPictureTaken(byte[] data, Camera camera) {
        Log.e(TAG, "RawPictureCallback: size: " + pictureSize.getWidth() + "x" + pictureSize.getHeight());
        if (data != null) {
          Log.e(TAG, "RawPictureCallback: " + data.length);
        }
      }
    };

    shutterCallback = new Camera.ShutterCallback() {
      @Override
      public void onShutter() {
        Log.e(TAG, "onShutter.");
      }
    };
  }

  /**
   * resolutionRequest is compared by reference, so an equal but distinct CameraParams still forces
   * a new camera.
   */
  private boolean needsNewSession(AbstractCamera1Session session) {
    return session == null || session.isFrontFacing != isFrontFacing
            || session.resolutionRequest != resolutionRequest;
  }

  /**
   * Opens the selected camera, then in order sizes it, loads fps ranges, binds a new
   * SurfaceTexture, queues three NV21 buffers and installs an error handler. A failure while
   * opening, sizing or binding the texture releases what was acquired and rethrows.
   */
  private void openCamera() throws IOException, RuntimeException {
    // Start time for the open-to-first-frame report made by the preview callback.
    lastFrameRequestTime = SystemClock.uptimeMillis();
    sessionListener.onProgress(lastFrameRequestTime);

    try {
      camera = Camera.open(cameraId);
    } catch (RuntimeException e) {
      if (camera != null) {
        camera.release();
        camera = null;
      }
      throw e;
    }
    try {
      initResolution();
    } catch (KSCameraSDKException.IllegalStateException e) {
      camera.release();
      camera = null;
      throw e;
    }
    loadFpsRanges();
    textureHelper = new SurfaceTextureHelper();
    try {
      // Camera1 needs a preview surface before startPreview, while the frames themselves are read
      // through the callback buffers.
      camera.setPreviewTexture(textureHelper.getSurfaceTexture());
    } catch (IOException e) {
      camera.release();
      camera = null;
      textureHelper.dispose();
      textureHelper = null;
      throw e;
    } catch (RuntimeException e) {
      e.printStackTrace();
      camera.release();
      camera = null;
      textureHelper.dispose();
      textureHelper = null;
      throw e;
    }

    // NV21 takes 12 bits per pixel, so a 1280x720 active size needs 1280*720*12/8 = 1,382,400
    // bytes per buffer.
    final int frameSize = (activeSize.getWidth() * activeSize.getHeight()
            * ImageFormat.getBitsPerPixel(ImageFormat.NV21)) / 8;
    // Three buffers are queued so the camera can fill one while others are being delivered. With
    // none queued, buffered preview frames are dropped.
    for (int i = 0; i < 3; ++i) {
      ByteBuffer buffer = ByteBuffer.allocate(frameSize);
      camera.addCallbackBuffer(buffer.array());
    }
    // Pool objects get the same frame length as the camera buffers.
    frameBufferPool = new ObjectPool<>(new FrameBufferFactory(frameSize));

    camera.setErrorCallback(new Camera.ErrorCallback() {
      @Override
      public void onError(int error, Camera camera) {
        Log.e(TAG, "Camera error :" + error);
        // Any camera error closes the whole session, and the session listener is not notified from
        // here.
        close();
      }
    });
  }

  /**
   * Used on both the new and reused paths. It reads capabilities, prefers JPEG, commits all
   * parameters, installs the buffered preview callback, starts preview and then resumes texture
   * listening. Null parameters mean no usable camera and throw.
   */
  protected void startPreview() throws RuntimeException {
    Camera.Parameters parameters = getCameraParameters();
    if (parameters == null) {
      throw new KSCameraSDKException.IllegalStateException("error startPreview getCameraParameters");
    }
    supportedPictureFormats = parameters.getSupportedPictureFormats();
    maxMeteringAreas = parameters.getMaxNumMeteringAreas();
    maxFocusAreas = parameters.getMaxNumFocusAreas();
    Log.d(TAG, "meter " + maxMeteringAreas + ", focus " + maxFocusAreas);
    // 选择最大的fps
    int maxFrameRate = 0;
    for (Integer frameRate : parameters.getSupportedPreviewFrameRates()) {
      Log.d(TAG, "supported frame rate: " + frameRate);
      if (maxFrameRate < frameRate) {
        maxFrameRate = frameRate;
      }
    }
    // If JPEG is not listed, the static format keeps whatever value it already had.
    for (int pictureFormat : supportedPictureFormats) {
      Log.i(TAG, String.format("Picture format: %x", pictureFormat));
      if (pictureFormat == ImageFormat.JPEG) {
        this.pictureFormat = ImageFormat.JPEG;
      }
    }

    configureParameters(camera, parameters);

    try {
      camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera callbackCamera) {
          // Only the first frame after openCamera reports latency. On a reused camera the time is
          // already 0, so nothing is reported.
          if (lastFrameRequestTime != 0) {
            sessionListener.onProgress(lastFrameRequestTime, SystemClock.uptimeMillis());
            lastFrameRequestTime = 0;
          }
          // A frame on the wrong thread throws here, before its buffer is requeued.
          checkThread();
          // Frames from any other camera, including any that arrive after close has set camera to
          // null, are dropped without returning their buffer.
          if (callbackCamera != camera) {
            Log.e(TAG, "callback from a different camera.");
            return;
          }
          if (data == null) {
            Log.e(TAG, "onPreviewFrame provide null bytes");
            return;
          }
          // Each frame takes a pooled FrameBuffer filled from the camera bytes, and is tagged with
          // preview rotation, front-camera mirroring, crop, colour space and the value of
          // getMaxZoom as alpha.
          FrameBuffer buffer = frameBufferPool.acquire();
          VideoFrame frame = VideoFrame.fromCpuFrame(
                  buffer.put(data),
                  previewSize.getWidth(),
                  previewSize.getHeight(),
                  2,
                  TimeUnit.NANOSECONDS.toMillis(System.nanoTime())
          ).withTransform(ColorAdjustParams.newBuilder()
                  .setMode(getPreviewRotation())
                  .setEnabled(isFrontFacing)
                  .build()
          );
          CameraUtils2.setCropParams(frame, previewScale, previewCropSize, 0);
          // preview buffer always is NV21.
          frame.attributes.setColorSpace(ColorSpace.kBt601FullRange);
          frame.attributes.setMirrored(isFrontFacing);
          frame.attributes.setAlpha(getMaxZoom());

          frameCallback.onVideoFrame(AbstractCamera1Session.this, frame);
          // Requeuing the array keeps the three-buffer rotation going. It happens only after
          // onVideoFrame returns.
          camera.addCallbackBuffer(data);
          textureHelper.returnTextureFrame();
        }
      });

      camera.startPreview();
    } catch (Exception exception) {
      Log.e(TAG, "start capture error.");
      // The camera is released before the exception reaches the constructor, which reports
      // CAMERA_START_PREVIEW_FAILED.
      close(); // close immediately.
      throw exception;
    }
    textureHelper.startListening(new SurfaceTextureHelper.FrameAvailableListener() {});
  }

  /**
   * Stops the preview and releases the camera.
   */
  @Override
  public void close() {
    Log.d(TAG, "camera 1 stopping.");
    // Must run on the session thread. Fields are nulled, so a second call only logs.
    checkThread();
    if (textureHelper != null) {
      textureHelper.stopListening();
    }
    if (camera != null) {
      try {
        // A stopPreview error is ignored so that the camera is still released.
        camera.stopPreview();
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
      camera.release();
      camera = null;
    }
    if (textureHelper != null) {
      textureHelper.dispose();
      textureHelper = null;
    }
    Log.d(TAG, "camera 1 stop done.");
  }

  /**
   * Picks the range in fpsRanges that covers fps with the lowest minimum, then sets that minimum
   * up to fps*1000. For fps 30 and ranges [15000,30000], [7000,60000] and [30000,30000], all three
   * cover 30000 and [7000,60000] wins, which gives 7000 to 30000. Malformed ranges are skipped,
   * and with no covering range nothing is set.
   */
  private void applyPreviewFpsRange(int fps, Camera.Parameters parameters) {
    int[] selected = null;
    for (int[] range : fpsRanges) { // fps range is scaled by 1000; e.g. 60fps range is: [7000, 60000];
      if (range == null || range.length != 2) {
        continue;
      }
      if (range[1] >= fps * 1000 /* maximum fps range */
              && range[0] <= fps * 1000 /* minimum fps range*/) {
        if (selected == null || range[0] < selected[0]) {
          selected = range; // choose the range with smaller minimum fps.
        }
      }
    }
    if (selected != null) {
      // set fps range
      parameters.setPreviewFpsRange(selected[0], fps * 1000);
      Log.d(TAG, "selectFpsRange : " + selected[0] + " ~ " + fps);
    }
  }

  /**
   * Derives preview, picture and crop sizes from resolutionRequest and the supported sizes, and
   * throws when parameters are unavailable. Width and height are swapped when
   * CameraUtils2.isSwapped says so for the display rotation and sensor orientation, so a 720x1280
   * request is looked up as 1280x720.
   */
  private void initResolution() throws KSCameraSDKException.IllegalStateException {
    Camera.Parameters parameters = getCameraParameters();
    if (parameters == null) {
      throw new KSCameraSDKException.IllegalStateException("error initResolution getCameraParameters");
    }
    final int rotation = CameraUtils2.getDisplayRotation(context);
    final boolean isSwapped = CameraUtils2.isSwapped(rotation, getZoomLevel());
    int requestWidth;
    int requestHeight;
    // The picture request stays 0x0 when no picture size is given, which keeps the preview
    // selector for scale and crop.
    int requestPictureWidth = 0;
    int requestPictureHeight = 0;
    if (isSwapped) {
      requestWidth = this.resolutionRequest.previewSize.getHeight();
      requestHeight = this.resolutionRequest.previewSize.getWidth();
      if (this.resolutionRequest.pictureSize != null) {
        requestPictureWidth = this.resolutionRequest.pictureSize.getHeight();
        requestPictureHeight = this.resolutionRequest.pictureSize.getWidth();
      }
    } else {
      requestWidth = this.resolutionRequest.previewSize.getWidth();
      requestHeight = this.resolutionRequest.previewSize.getHeight();
      if (this.resolutionRequest.pictureSize != null) {
        requestPictureWidth = this.resolutionRequest.pictureSize.getWidth();
        requestPictureHeight = this.resolutionRequest.pictureSize.getHeight();
      }
    }

    // Compute preview size.
    CameraSizeSelector sizeSelector = new CameraSizeSelector(requestWidth, requestHeight,
            this.resolutionRequest.rotation, this.resolutionRequest.displayAngle,
            this.resolutionRequest.mirrored);
    previewSize = sizeSelector.select(
            CameraSize.arrayFromList(parameters.getSupportedPreviewSizes()));
    // activeSize follows previewSize, and openCamera sizes its callback buffers from it.
    activeSize = previewSize;
    // With a picture request, preview scale and crop are fitted to the picture dimensions instead
    // of the preview request.
    if (requestPictureWidth > 0 && requestPictureHeight > 0) {
      sizeSelector = new CameraSizeSelector(requestPictureWidth, requestPictureHeight,
              this.resolutionRequest.rotation, this.resolutionRequest.displayAngle,
              this.resolutionRequest.mirrored);
    }
    previewScale = sizeSelector.computeScale(previewSize);
    previewCropSize = sizeSelector.fitToTarget(previewSize);

    // The picture size is picked against the chosen preview size, and its crop is fitted against
    // previewCropSize.
    ResolutionPicker resolutionPicker = new ResolutionPicker(previewSize.getWidth(),
            previewSize.getHeight());
    pictureSize = resolutionPicker.pickResolution(CameraSize.arrayFromList(parameters.getSupportedPictureSizes()));
    pictureCropSize = resolutionPicker.computeFitSize(pictureSize, previewCropSize);
    Log.d(TAG, "initResolution resolutionRequest previewSize = " + resolutionRequest.previewSize.getWidth()
            + "x" + resolutionRequest.previewSize.getHeight()
            + " MaxPreviewSize = " + resolutionRequest.rotation
            + " CanCrop = " + resolutionRequest.mirrored);
    Log.d(TAG, "initResolution previewSize = " + previewSize.getWidth() + "x" + previewSize.getHeight());
    Log.d(TAG, "initResolution previewCropSize = " + previewCropSize.getWidth() + "x" + previewCropSize.getHeight());
    Log.d(TAG, "initResolution pictureSize = " + pictureSize.getWidth() + "x" + pictureSize.getHeight());
    Log.d(TAG, "initResolution pictureCropSize = " + pictureCropSize.getWidth() + "x" + pictureCropSize.getHeight());
  }

  @Override
  public CameraSize[] getSupportedPreviewSizes() {
    // An empty array, not null, comes back when no parameters can be read.
    Camera.Parameters parameters = getCameraParameters();
    if (parameters != null) {
      return CameraUtils2.toPreviewSizes(parameters.getSupportedPreviewSizes(), true);
    }
    Log.e(TAG, "getPreviewSizes in wrong state");
    return new CameraSize[0];
  }

  @Override
  public CameraSize[] getSupportedVideoSizes() {
    Camera.Parameters parameters = getCameraParameters();
    if (parameters != null) {
      return CameraUtils2.toPreviewSizes(parameters.getSupportedPictureSizes(), true);
    }
    Log.e(TAG, "getPictureSizes in wrong state");
    return new CameraSize[0];
  }

  @Override
  public CameraSize[] getSupportedPictureSizes() {
    Camera.Parameters parameters = getCameraParameters();
    if (parameters != null) {
      return CameraUtils2.toPreviewSizes(parameters.getSupportedVideoSizes(), true);
    }
    Log.e(TAG, "getRecordingSizes in wrong state");
    return new CameraSize[0];
  }

  @NonNull
  @Override
  public ZoomController getZoomController() {
    return getZoomControllerImpl();
  }

  @NonNull
  public final ZoomControllerImpl getZoomControllerImpl() {
    return zoomController;
  }

  @Override
  @NonNull
  public FlashController getFlashController() {
    return getCamera1FlashController();
  }

  @NonNull
  public final Camera1FlashController getCamera1FlashController() {
    return flashController;
  }

  @NonNull
  @Override
  public AFAEController getAutoFocusController() {
    return getAFAEController();
  }

  @NonNull
  public final Camera1AFAEController getAFAEController() {
    return afaeController;
  }

  /**
   * Chooses the first index whose facing matches; an index whose info cannot be read counts as
   * neither facing. With no match it falls back to index 0, and it throws only when the device
   * reports no cameras.
   */
  private void selectCamera(boolean isFrontFacing) {
    boolean found = false;
    for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
      if (isFrontFacing && isFrontCamera(i)) {
        cameraId = i;
        found = true;
        break;
      } else if (!isFrontFacing && isBackCamera(i)) {
        cameraId = i;
        found = true;
        break;
      }
    }
    if (!found) {
      int num = Camera.getNumberOfCameras();
      if (num > 0) {
        cameraId = 0;
      } else {
        throw new IllegalArgumentException("Cannot find camera.");
      }
    }
  }

  private boolean isFrontCamera(int cameraId) {
    Camera.CameraInfo info = getCameraInfo(cameraId);
    return info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
  }

  private boolean isBackCamera(int cameraId) {
    Camera.CameraInfo info = getCameraInfo(cameraId);
    return info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_BACK;
  }

  /**
   * Returns null instead of throwing when the index is invalid or the query fails.
   */
  private Camera.CameraInfo getCameraInfo(int cameraId) {
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    try {
      Camera.getCameraInfo(cameraId, cameraInfo);
    } catch (Exception exception) {
      Log.d(TAG, "getCamerainfo failed on index " + cameraId, exception);
      return null;
    }
    return cameraInfo;
  }

  /**
   * Set up parameters for camera.
   * <p>
   * Config parameters of sdk:
   * <p>
   * FPS Range
   * FOCUS_MODE
   */
  private void configureParameters(Camera camera, Camera.Parameters parameters) {
    Log.d(TAG, "previewSize : " + previewSize.getWidth() + "x" + previewSize.getHeight());
    Log.d(TAG, "pictureSize : " + pictureSize.getWidth() + "x" + pictureSize.getHeight());
    parameters.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
    parameters.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
    // Preview is fixed to NV21, which the callback buffer length and the BT.601 full-range tag on
    // frames assume.
    parameters.setPreviewFormat(ImageFormat.NV21);
    applyPreviewFpsRange(maxFrameRate, parameters);
    if (camera != null) {
      try {
        // This first commit sends sizes, format and fps. If it fails, the fallback range from
        // CameraUtils.findMinSize is only written into parameters and reaches the camera in
        // applyParameters below.
        camera.setParameters(parameters);
      } catch (Exception e) {
        Log.e(TAG, "setParameters error : " + e.toString());
        // Try fallback.
        Log.e(TAG, "try fallback fps");
        int[] fallback = CameraUtils.findMinSize(parameters.getSupportedPreviewFpsRange());
        if (fallback != null) {
          parameters.setPreviewFpsRange(fallback[0], fallback[1]);
        }
      }
    }

    // Continuous video focus is set only when the device lists it.
    if (parameters.getSupportedFocusModes()
            .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
      parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    }
    parameters.setPictureFormat(pictureFormat);
    // Subclass settings go into the same parameters before the final commit, then onCameraOpened
    // runs.
    applyCameraSettings(camera, parameters);
    applyParameters(parameters);
    onCameraOpened(camera);
  }

  private void checkThread() {
    // The reference thread is the one whose Looper the constructor's Handler bound to.
    if (Thread.currentThread() != mainHandler.getLooper().getThread()) {
      throw new IllegalStateException("Wrong thread");
    }
  }

  /**
   * The back camera mirrors the display angle before adding the sensor orientation. Back, display
   * 90, sensor 90: (270+90)%360 = 0. Front, display 90, sensor 270: (90+270)%360 = 0. Back,
   * display 0: 360 plus sensor 90 wraps to 90.
   */
  protected int getPreviewRotation() {
    int deviceRotationDegree = CameraUtils2.getDisplayRotation(context);
    if (!isFrontFacing) {
      deviceRotationDegree = 360 - deviceRotationDegree;
    }
    return (deviceRotationDegree + cameraInfo.orientation) % 360;
  }

  @Override
  public int getZoomLevel() {
    Camera.CameraInfo info = getCameraInfo(cameraId);
    if (info != null) {
      return info.orientation;
    } else {
      return 0;
    }
  }

  /**
   * Combines facing, display rotation, sensor orientation and the preview and crop sizes into the
   * transform between the given on-screen size and the camera focus space.
   */
  public Matrix getDisplayMatrix(CameraSize osdSize, DisplayLayout layout) {
    return CameraMatrixUtils.computeFocusMatrix(isFrontFacing,
            CameraUtils2.getDisplayRotation(context), getZoomLevel(),
            osdSize, previewSize, previewCropSize, layout);
  }

  @Override
  public CameraSize getPictureSize() {
    return previewSize;
  }

  @Override
  public CameraSize getVideoSize() {
    return previewCropSize;
  }

  @Override
  public CameraSize getPreviewSize() {
    return pictureCropSize;
  }

  public static int getCameraCount() {
    return Camera.getNumberOfCameras();
  }

  @Override
  public float getMinZoom() {
    // Returns 0 without a camera, and 4.6 when the focal length query throws.
    Camera.Parameters parameter = getCameraParameters();
    if (parameter == null) {
      Log.e(TAG, "getFocalLength: camera is null");
      return 0;
    }
    try {
      return parameter.getFocalLength();
    } catch (Exception e) {
      return 4.6f;
    }
  }

  @Override
  public float getMaxZoom() {
    // Returns 0 without a camera; preview and picture frames carry this value as their alpha
    // attribute.
    Camera.Parameters parameter = getCameraParameters();
    if (parameter == null) {
      Log.e(TAG, "getHorizontalViewAngle: camera is null");
      return 0;
    }
    return parameter.getHorizontalViewAngle();
  }

  @Override
  public void takePicture(CameraController.PictureCallback callback) {
    // The callback is stored before capture so the JPEG callback can hand it the Exif data.
    pendingPhotoCallback = callback;
    Camera.Parameters parameters = getCameraParameters();
    if (parameters != null) {
      // Rotation 0 asks the camera for an unrotated JPEG, which matches the Orientation 0 written
      // in the picture callback.
      parameters.setRotation(0);
      applyParameters(parameters);
    }
    assert camera != null;
    try {
      camera.takePicture(shutterCallback, rawPictureCallback, jpegPictureCallback);
    } catch (RuntimeException e) {
      Log.e(TAG, "Take picture failed!");
    }
  }

  /**
   * Returns null when no camera is open or getParameters throws; callers treat null as a missing
   * camera.
   */
  public Camera.Parameters getCameraParameters() {
    if (camera == null) {
      return null;
    }
    Camera.Parameters result = null;
    try {
      result = camera.getParameters();
    } catch (Exception e) {
      Log.e(TAG, "getParameters error : " + e.toString());
    }
    return result;
  }

  /**
   * Failures are only logged, so callers cannot tell whether the parameters took effect.
   */
  public void applyParameters(Camera.Parameters parameters) {
    if (camera != null && parameters != null) {
      try {
        camera.setParameters(parameters);
      } catch (Exception e) {
        Log.e(TAG, "setParameters error : " + e.toString());
      }
    }
  }

  /**
   * Called from configureParameters before the final commit, so changes made to parameters are
   * committed with it.
   */
  protected abstract void applyCameraSettings(Camera camera, Camera.Parameters parameters);

  /**
   * Runs after parameters are committed, on both the new and reused paths, before preview starts.
   */
  protected void onCameraOpened(Camera camera) {

  }

  private void loadFpsRanges() {
    readFpsRanges();
  }

  /**
   * Clears the list first so repeated calls do not pile up ranges, then appends the supported
   * ranges and the active one. With no parameters the list stays empty.
   */
  private void readFpsRanges() {
    Camera.Parameters cameraParameter = getCameraParameters();
    fpsRanges.clear();
    if (cameraParameter == null) {
      return;
    }
    List<int[]> ranges = cameraParameter.getSupportedPreviewFpsRange();
    if (ranges != null) {
      fpsRanges.addAll(ranges);
    }
    int[] range = new int[2];
    cameraParameter.getPreviewFpsRange(range);
    if (range != null) {
      fpsRanges.add(range);
    }
  }

  @Override
  public void setPreviewSize(CameraSize size) {
    this.resolutionRequest.pictureSize = size;
    initResolution();
  }
}
