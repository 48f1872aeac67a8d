/*
 * Runs one Camera2 preview session: it picks a front or back camera, opens it, chooses preview and
 * crop sizes, and streams YUV frames through an ImageReader to a frame listener as CPU video
 * frames. Control flows from the constructor through selectCamera and initResolution to
 * openCamera, then DeviceStateCallback.onOpened, then startPreview, then the capture session's
 * onConfigured, then startRepeating. A new session with the same facing and the same config object
 * skips opening and takes over the earlier session's device. Capture callbacks and image callbacks
 * both run on cameraHandler and share requestBuilder, captureInfo and lastCaptureResult.
 * Subclasses supply the capture request template through createRequestBuilder.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.Range;
import android.util.SizeF;
import android.view.Surface;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class Camera2Session implements CameraSession {
    private static final String TAG = "Camera2Session";

    private static final Integer DEFAULT_VALUE = 123;

    protected final Context context;
    /**
     * Made with the no-argument Handler constructor, so it is bound to the constructing thread's
     * Looper. Device, session, capture and image callbacks are all posted here, and checkThread
     * requires callers to be on this same thread.
     */
    protected final Handler cameraHandler;
    protected final CameraManager cameraManager;
    private final SessionListener eventCallback;
    protected final VideoFrameListener frameListener;

    protected String cameraId;
    protected CameraCharacteristics characteristics;
    protected CameraDevice cameraDevice;
    protected CameraCaptureSession captureSession;
    protected ImageReader imageReader;
    protected SurfaceTextureHelper textureHelper;
    protected Surface previewSurface;
    protected CameraSize previewSize;
    protected float previewScale;
    protected CameraSize previewCropSize;
    /**
     * Created once per startPreview from the subclass template and then changed in place (noise
     * reduction, AE, AF, AWB, fps range). Each sendCaptureRequest builds a fresh request from its
     * current state.
     */
    protected CaptureRequest.Builder requestBuilder;

    /**
     * Copied into the request builder only in startPreview, so a new value takes effect on the
     * next startPreview.
     */
    protected int awbMode = CaptureRequest.CONTROL_AWB_MODE_AUTO;
    protected boolean isFrontFacing;
    protected CameraParams cameraConfig;
    /**
     * selectFpsRange uses it as the upper bound of the AE target range.
     */
    protected int targetFps;

    /**
     * Shared by the capture callback, which refills it for each completed result, and the image
     * listener, which builds a snapshot onto every frame. Both run on cameraHandler, so no locking
     * is used.
     */
    protected CaptureInfo.Builder captureInfo = CaptureInfo.newBuilder();
    /**
     * Taken from the first image's Y plane and then kept for the life of the session. It sets both
     * the frame width and the size of each pool buffer.
     */
    private int rowStride = 0;
    /**
     * Created lazily on the first frame and handed to a reusing session, so the pooled buffers
     * outlive the session that made them.
     */
    private ObjectPool<FrameBuffer> frameBufferPool;
    /**
     * Holds the latest partial or total result, whichever arrived last; getMinZoom reads the focal
     * length from it.
     */
    private CaptureResult lastCaptureResult;
    /**
     * For each preview image it copies the Y plane, padding and chroma planes into a pooled buffer
     * and closes the image. It then wraps the buffer in a VideoFrame tagged with rotation,
     * mirroring, crop and capture info.
     */
    private final ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader imageReader) {
            // openTimeMillis is non-zero only between openCamera and the first delivered image, so
            // the open-to-first-frame report fires once per open.
            if (openTimeMillis != 0) {
                eventCallback.onProgress(openTimeMillis, SystemClock.uptimeMillis());
                openTimeMillis = 0;
            }

            if (frameListener != null) {
                // acquireNextImage gives null when no new image is queued, and the listener then
                // returns without doing anything.
                final Image image = imageReader.acquireNextImage();
                if (image == null) {
                    return;
                }
                final Image.Plane yPlane = image.getPlanes()[0];
                final Image.Plane uPlane = image.getPlanes()[1];
                final Image.Plane vPlane = image.getPlanes()[2];

                yPlane.getBuffer().remaining();
                uPlane.getBuffer().remaining();
                vPlane.getBuffer().remaining();

                // Cached from the first image only; later images are treated as having the same
                // stride.
                if (Camera2Session.this.rowStride == 0) {
                    Camera2Session.this.rowStride = yPlane.getRowStride();
                }

                if (Camera2Session.this.frameBufferPool == null) {
                    // Each buffer holds rowStride × height × 12 bits / 8. For rowStride 1280 and
                    // height 720 that is 1280×720×12/8 = 1,382,400 bytes.
                    Camera2Session.this.rebuildFrameBufferPool(rowStride, previewSize.getHeight());
                }

                int pixelStride;
                FrameBuffer byteBuffer = Camera2Session.this.frameBufferPool.acquire();
                // Once previewSize changes after the pool was built, the buffers have the wrong
                // length. The pool is then replaced as a whole and a buffer is taken from the new
                // one.
                if (byteBuffer.byteBuffer.remaining() != rowStride * previewSize.getHeight() * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8) {
                    Log.w(TAG, "frame buffer size is not equal to rowStride * height!!! Try to recreate frameBufferPool");
                    Camera2Session.this.rebuildFrameBufferPool(rowStride, previewSize.getHeight());
                    byteBuffer = Camera2Session.this.frameBufferPool.acquire();
                }
                // The chroma layout decides a tag passed to fromCpuFrame. It is 2 when the V plane
                // is interleaved and copied first, 1 when the U plane is interleaved and copied
                // first, and 0 for separate planes copied U then V.
                if (vPlane.getPixelStride() == 2) {
                    // Interleave V and U plane.
                    pixelStride = 2;
                    byteBuffer.byteBuffer.put(yPlane.getBuffer());
                    // Appends rowStride − width zero bytes (for example 1280 − 1080 = 200) after
                    // the Y data. The chroma data that follows then starts on a row boundary when
                    // the plane's last row carries no padding.
                    if (Camera2Session.this.rowStride > previewSize.getWidth()) {
                        byteBuffer.byteBuffer.put(new byte[Camera2Session.this.rowStride - previewSize.getWidth()]);
                    }
                    byteBuffer.byteBuffer.put(vPlane.getBuffer());
                } else if (uPlane.getPixelStride() == 2) {
                    // Interleave U and V plane.
                    pixelStride = 1;
                    byteBuffer.byteBuffer.put(yPlane.getBuffer());
                    if (Camera2Session.this.rowStride > previewSize.getWidth()) {
                        byteBuffer.byteBuffer.put(new byte[Camera2Session.this.rowStride - previewSize.getWidth()]);
                    }
                    byteBuffer.byteBuffer.put(uPlane.getBuffer());
                } else {
                    // Fall back to concatenate planes.
                    pixelStride = 0;
                    byteBuffer.byteBuffer.put(yPlane.getBuffer());
                    if (Camera2Session.this.rowStride > previewSize.getWidth()) {
                        byteBuffer.byteBuffer.put(new byte[Camera2Session.this.rowStride - previewSize.getWidth()]);
                    }
                    byteBuffer.byteBuffer.put(uPlane.getBuffer());
                    if (Camera2Session.this.rowStride > previewSize.getWidth()) {
                        byteBuffer.byteBuffer.put(new byte[Camera2Session.this.rowStride - previewSize.getWidth()]);
                    }
                    byteBuffer.byteBuffer.put(vPlane.getBuffer());
                }
                // Closing hands the image back to the reader. The reader holds at most two images,
                // so without this further acquires fail once both are held.
                image.close();

                // The width passed is rowStride, not the image width; setCropParams below trims
                // the rowStride − width padding columns. The timestamp is arrival time in
                // milliseconds from System.nanoTime, not the sensor timestamp.
                final VideoFrame frame = VideoFrame.fromCpuFrame(byteBuffer, rowStride, previewSize.getHeight(),
                        pixelStride,
                        TimeUnit.NANOSECONDS.toMillis(System.nanoTime()))
                        .withTransform(ColorAdjustParams.newBuilder()
                                .setMode(getPreviewRotation())
                                .setEnabled(isFrontFacing)
                                .build());
                // The snapshot comes from the most recent completed capture result, which is not
                // necessarily the result for this particular image.
                frame.attributes.setOverlay(captureInfo.build());
                // getMaxZoom returns the horizontal view angle in degrees, or 0 when the sensor
                // size or focal length is unknown.
                frame.attributes.setAlpha(getMaxZoom());
                // Uses previewScale and previewCropSize from initResolution, plus the padding
                // width, so the zero-filled stride columns are cropped away.
                CameraUtils2.setCropParams(frame, previewScale, previewCropSize, rowStride - previewSize.getWidth());
                frame.attributes.setColorSpace(ColorSpace.kBt601FullRange);
                frame.attributes.setMirrored(isFrontFacing);
                frameListener.onVideoFrame(Camera2Session.this, frame);

                // Called once after each delivered frame, on the helper created in startPreview.
                if (textureHelper != null) {
                    textureHelper.returnTextureFrame();
                }
            }
        }
    };

    @NonNull
    private final Camera2ZoomController paramController;
    @NonNull
    private final Camera2FlashController flashControl;
    private final Camera2AFAEController afaeControl;
    private final Camera2PictureControl surfaceManager;
    /**
     * Uptime taken in openCamera and reset to 0 once the first image has been reported.
     */
    private long openTimeMillis = 0;
    // Last positive focal length reported by a capture result, kept when a result has none
    private float focalLength = 0;

    @NonNull
    @Override
    public ZoomController getZoomController() {
        return getParamController();
    }

    @NonNull
    @Override
    public FlashController getFlashController() {
        return getFlashControl();
    }

    @Override
    public AFAEController getAutoFocusController() {
        return getAfaeControl();
    }

    /**
     * When isConfigChanged is true, this closes lastSession, picks a camera, reads its
     * characteristics, computes sizes and opens the device. Otherwise it adopts lastSession's
     * device, reader, texture, surface and pool and calls startPreview directly, without closing
     * lastSession. It must run on a Looper thread, because cameraHandler binds to that thread and
     * openCamera checks it. When no camera exists at all, selectCamera's IllegalArgumentException
     * propagates out of the constructor.
     */
    protected Camera2Session(final Camera2Session lastSession, Context context, SessionListener eventCallback, VideoFrameListener frameListener,
                             boolean isFront, CameraParams cameraConfig, int fps) {
        this.context = context;
        this.eventCallback = eventCallback;
        this.frameListener = frameListener;
        this.isFrontFacing = isFront;
        this.cameraConfig = cameraConfig;
        this.targetFps = fps;

        cameraHandler = new Handler();
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // The helpers receive this session before any camera, size or device state is set.
        paramController = new Camera2ZoomController(this);
        flashControl = new Camera2FlashController(this);
        afaeControl = new Camera2AFAEController(this);
        surfaceManager = new Camera2PictureControl(this);

        if (isConfigChanged(lastSession)) {
            if (lastSession != null) {
                // The old session's device is released before this session asks for a camera.
                lastSession.close();
            }

            selectCamera(isFront);
            try {
                characteristics = cameraManager.getCameraCharacteristics(cameraId);
                logCharacteristics(characteristics);
            } catch (CameraAccessException e) {
                // After reporting the failure the constructor returns early, leaving the camera
                // unopened and previewSize unset.
                this.eventCallback.onSessionFailed(FailureType.ERROR,
                        ErrorCode.CAMERA_GET_CHARACTERISTICS_FAILED, e);
                return;
            } catch (IllegalArgumentException e) {
                this.eventCallback.onSessionFailed(FailureType.ERROR,
                        ErrorCode.CAMERA_GET_CHARACTERISTICS_FAILED, e);
                return;
            }

            initResolution();
            Log.d(TAG, "front: " + isFront + "max ae region nums: " + characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE));
            openCamera();
        } else {
            // Reuse camera instance, imageReader and texture.
            cameraId = lastSession.cameraId;
            characteristics = lastSession.characteristics;
            cameraDevice = lastSession.cameraDevice;
            imageReader = lastSession.imageReader;
            textureHelper = lastSession.textureHelper;
            previewSurface = lastSession.previewSurface;
            frameBufferPool = lastSession.frameBufferPool;

            if (textureHelper != null) {
                // Stops the old listener. startPreview then disposes this same helper and replaces
                // the reader, surface and helper, so past that point only the device,
                // characteristics and pool carry over.
                lastSession.textureHelper.stopListening();
            }

            logCharacteristics(characteristics);
            initResolution();
            // cameraDevice was copied from lastSession, and startPreview asserts that it is
            // non-null.
            startPreview();
        }
    }

    /**
     * Each new buffer holds one full 4:2:0 frame at the padded width: rowStride × height × 12 / 8
     * bytes.
     */
    private void rebuildFrameBufferPool(final int rowStride, final int height) {
        frameBufferPool = new ObjectPool<FrameBuffer>(
                new FrameBufferFactory(rowStride * height * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8)
        );
    }

    /**
     * Reuse requires the same facing and the very same CameraParams instance. The comparison uses
     * !=, so an equal but distinct object still counts as changed.
     */
    protected boolean isConfigChanged(final Camera2Session lastSession) {
        return lastSession == null
                || lastSession.isFrontFacing != isFrontFacing
                || lastSession.cameraConfig != cameraConfig;
    }

    /**
     * Opening is asynchronous: success continues in DeviceStateCallback.onOpened on cameraHandler.
     * Exceptions thrown synchronously by openCamera are reported through onSessionFailed.
     */
    private void openCamera() {
        checkThread();
        Log.d(TAG, "Opening camera");
        // The same start time is sent as progress now and kept until the first image arrives.
        openTimeMillis = SystemClock.uptimeMillis();
        eventCallback.onProgress(openTimeMillis);
        try {
            cameraManager.openCamera(cameraId, new DeviceStateCallback(), cameraHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            eventCallback.onSessionFailed(FailureType.ERROR,
                    ErrorCode.CAMERA_OPEN_FAILED, e);
        } catch (SecurityException e) {
            e.printStackTrace();
            eventCallback.onSessionFailed(FailureType.ERROR,
                    ErrorCode.CAMERA_OPEN_FAILED, e);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            eventCallback.onSessionFailed(FailureType.ERROR,
                    ErrorCode.CAMERA_OPEN_FAILED, e);
        }
    }

    /**
     * Derives previewSize, previewScale and previewCropSize from the requested sizes and the
     * camera's supported YUV sizes, then hands them to surfaceManager.
     */
    private void initResolution() {
        // When the display rotation and getZoomLevel (the sensor orientation) call for a swap, the
        // requested width and height are exchanged. For example, a 1280×720 request becomes a
        // 720×1280 target.
        final boolean isSwappedDimensions = CameraUtils2.isSwapped(CameraUtils2.getDisplayRotation(context),
                getZoomLevel());
        int frameWidth = 0;
        int frameHeight = 0;
        int previewWidth;
        int previewHeight;
        if (isSwappedDimensions) {
            previewWidth = cameraConfig.previewSize.getHeight();
            previewHeight = cameraConfig.previewSize.getWidth();
            if (cameraConfig.pictureSize != null) {
                frameWidth = cameraConfig.pictureSize.getHeight();
                frameHeight = cameraConfig.pictureSize.getWidth();
            }
        } else {
            previewWidth = cameraConfig.previewSize.getWidth();
            previewHeight = cameraConfig.previewSize.getHeight();
            if (cameraConfig.pictureSize != null) {
                frameWidth = cameraConfig.pictureSize.getWidth();
                frameHeight = cameraConfig.pictureSize.getHeight();
            }
        }

        CameraSizeSelector selector = new CameraSizeSelector(previewWidth,
                previewHeight, cameraConfig.rotation,
                cameraConfig.displayAngle, cameraConfig.mirrored);
        // Chosen from the camera's YUV_420_888 output sizes.
        previewSize = selector.select(getSupportedPreviewSizes());

        // When a picture size is set, scale and crop are fitted to it. previewSize itself stays
        // chosen against the preview target.
        if (frameWidth > 0 && frameHeight > 0) {
            selector = new CameraSizeSelector(frameWidth, frameHeight,
                    cameraConfig.rotation,
                    cameraConfig.displayAngle, cameraConfig.mirrored);
        }
        previewScale = selector.computeScale(previewSize);
        previewCropSize = selector.fitToTarget(previewSize);

        // Must come after the three assignments above, because it takes previewSize and
        // previewCropSize.
        surfaceManager.configureSizes(previewSize, previewCropSize);
        Log.d(TAG, "initResolution resolutionRequest" + " previewSize = " +
                cameraConfig.previewSize.getWidth() + "x" +
                cameraConfig.previewSize.getHeight() + " MaxPreviewSize = " +
                cameraConfig.rotation + " CanCrop = " +
                cameraConfig.mirrored);
        Log.d(TAG, "initResolution" + " previewSize = " +
                previewSize.getWidth() + "x" +
                previewSize.getHeight());
        Log.d(TAG, "initResolution" + " previewCropSize = " +
                previewCropSize.getWidth() + "x" +
                previewCropSize.getHeight());
        Log.d(TAG, "initResolution" + " pictureSize = " +
                surfaceManager.getPreviewSize().getWidth() + "x" +
                surfaceManager.getPreviewSize().getHeight());
        Log.d(TAG, "initResolution" + " pictureCropSize = " +
                surfaceManager.getPictureSize().getWidth() + "x" +
                surfaceManager.getPictureSize().getHeight());
    }

    /**
     * Builds the outputs and the request, then creates a capture session asynchronously. The
     * repeating preview and onSessionCreated happen only once onConfigured runs. The previous
     * reader, surface and helper are released first because a reusing session inherited them.
     */
    protected void startPreview() {
        assert cameraDevice != null;

        Log.i(TAG, "previewSize = " + previewSize.getWidth() + "x" + previewSize.getHeight());
        final int imageFormat = ImageFormat.YUV_420_888;
        if (imageReader != null) {
            imageReader.close();
        }
        if (previewSurface != null) {
            previewSurface.release();
        }
        if (textureHelper != null) {
            textureHelper.dispose();
        }
        // Sized to previewSize and holding at most two images; its callbacks are posted to
        // cameraHandler.
        imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(),
                imageFormat, 2);
        imageReader.setOnImageAvailableListener(imageListener, cameraHandler);

        textureHelper = new SurfaceTextureHelper();
        SurfaceTexture previewTexture = textureHelper.getSurfaceTexture();
        previewTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        previewSurface = new Surface(previewTexture);
        // The listener does nothing; frames reach the frame listener only through the image
        // reader.
        textureHelper.startListening(new SurfaceTextureHelper.FrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture stp) {
            }
        });

        // All three surfaces are outputs of the session. Only the preview and reader surfaces are
        // added as request targets below, so the surfaceManager surface receives no repeating
        // preview frames.
        final List<Surface> surfaces = new ArrayList<>();
        surfaces.add(previewSurface);
        surfaces.add(imageReader.getSurface());
        surfaces.add(surfaceManager.getSurface());
        try {
            requestBuilder = createRequestBuilder(cameraDevice, surfaces);
        } catch (KSCameraSDKException.CreateCaptureRequestFailedException e) {
            eventCallback.onSessionFailed(FailureType.ERROR,
                    ErrorCode.CAMERA_2_CREATE_CAPTURE_REQUEST_FAILED, e);
            return;
        }
        requestBuilder.addTarget(previewSurface);
        requestBuilder.addTarget(imageReader.getSurface());
        // Must run after requestBuilder exists, since collectFpsRanges leaves the list empty while
        // requestBuilder is null.
        refreshFpsRanges();
        Log.i(TAG, "start preview, seting denoise mode");
        // Fast noise reduction is set only when the camera lists it as supported.
        if (CameraUtils.containsValue(characteristics.get(CameraCharacteristics.NOISE_REDUCTION_AVAILABLE_NOISE_REDUCTION_MODES),
                CameraCharacteristics.NOISE_REDUCTION_MODE_FAST)) {
            requestBuilder.set(CaptureRequest.NOISE_REDUCTION_MODE,
                    CameraCharacteristics.NOISE_REDUCTION_MODE_FAST);
        }
        requestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON);
        // Continuous-video AF is used when supported; otherwise the template's AF mode stays.
        if (CameraUtils.containsValue(characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES),
                CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_VIDEO)) {
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
        }
        requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE,
                awbMode);

        // Set before the session is created, so the first repeating request already carries the
        // range.
        selectFpsRange(targetFps);

        try {
            createCaptureSession(surfaces,
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(
                                @NonNull CameraCaptureSession session) {
                            checkThread();
                            Log.d(TAG, "capture session is configured.");
                            // Stored before startRepeating, because sendCaptureRequest sends
                            // through captureSession.
                            captureSession = session;
                            if (startRepeating()) {
                                Log.d(TAG,
                                        "Capture device started successfully.");
                                eventCallback.onSessionCreated(Camera2Session.this);
                            }
                        }

                        @Override
                        public void onConfigureFailed(
                                @NonNull CameraCaptureSession session) {
                            // The failed session is closed and only reported, with no retry.
                            session.close();
                            eventCallback.onSessionFailed(FailureType.ERROR,
                                    ErrorCode.CAMERA_2_CONFIGURE_CAPTURE_SESSION_FAILED, null);
                        }
                    }, cameraHandler);
        } catch (KSCameraSDKException.CreateCaptureRequestFailedException e) {
            eventCallback.onSessionFailed(FailureType.ERROR,
                    ErrorCode.CAMERA_2_CREATE_CAPTURE_SESSION_FAILED, e);
            return;
        }
    }

    /**
     * Wraps three exception types into CreateCaptureRequestFailedException. startPreview maps that
     * exception to CAMERA_2_CREATE_CAPTURE_SESSION_FAILED.
     */
    protected void createCaptureSession(@NonNull List<Surface> surfaces,
                                        @NonNull CameraCaptureSession.StateCallback listener,
                                        Handler handler)
            throws KSCameraSDKException.CreateCaptureRequestFailedException {
        try {
            cameraDevice.createCaptureSession(surfaces, listener, handler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            throw new KSCameraSDKException.CreateCaptureRequestFailedException(e.getMessage());
        }
    }

    /**
     * Returns the request builder template for the given outputs. startPreview adds the preview
     * and reader targets itself after this returns.
     */
    protected abstract CaptureRequest.Builder createRequestBuilder(
            @NonNull CameraDevice cameraDevice, List<Surface> outputs)
            throws KSCameraSDKException.CreateCaptureRequestFailedException;

    /**
     * Its callbacks run on cameraHandler, which openCamera passes to the camera manager.
     */
    class DeviceStateCallback extends CameraDevice.StateCallback {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            checkThread();
            Log.d(TAG, "Camera Opened");
            cameraDevice = camera;
            startPreview();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice cameraDevice) {
            checkThread();
            Log.d(TAG, "Camera onDisconnected");
            // Resources are released before the failure is reported to the listener.
            close();
            eventCallback.onSessionFailed(FailureType.DISCONNECTED, com.kwai.camerasdk.models.ErrorCode.CAMERA_DISCONNECTED,
                    new Exception("Camera2 OnDisconnected"));
        }

        @Override
        public void onError(@NonNull CameraDevice cameraDevice, int error) {
            checkThread();
            Log.d(TAG, "Camera onError");
            close();
            // The Camera2 error code is carried as the exception message.
            eventCallback.onSessionFailed(FailureType.ERROR, com.kwai.camerasdk.models.ErrorCode.CAMREA_2_ONERROR, new Exception(error + ""));
        }

        @Override
        public void onClosed(@NonNull CameraDevice camera) {
            Log.d(TAG, "Camera device is closed");
        }
    }

    /**
     * Releases resources in this order: capture session, reader, device, preview surface, texture
     * helper, then the picture reader. Nulling each field makes a second close skip them. Only
     * errors from closing the capture session are swallowed.
     */
    @Override
    public void close() {
        checkThread();
        Log.d(TAG, "Camera2Session stopping...");

        if (captureSession != null) {
            try {
                captureSession.close();
            } catch (Throwable e) {
                // ignore error
            } finally {
                captureSession = null;
            }
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
        if (textureHelper != null) {
            textureHelper.stopListening();
            textureHelper.dispose();
            textureHelper = null;
        }

        surfaceManager.closeReader();
        Log.d(TAG, "Camera2Session stop done");
    }

    @Override
    public CameraSize[] getSupportedPreviewSizes() {
        // Returns an empty array when characteristics were never loaded.
        if (characteristics != null) {
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            return CameraSize.fromSizeArray(map.getOutputSizes(ImageFormat.YUV_420_888));
        } else {
            Log.e(TAG, "getPreviewSizes in wrong state");
            return new CameraSize[] {};
        }
    }

    @Override
    public CameraSize[] getSupportedVideoSizes() {
        // Lists JPEG output sizes. It returns null when the stream map is missing and an empty
        // array when characteristics are null.
        if (characteristics != null) {
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            return map != null ? CameraSize.fromSizeArray(map.getOutputSizes(ImageFormat.JPEG)) : null;
        } else {
            Log.e(TAG, "getPictureSizes in wrong state");
            return new CameraSize[] {};
        }
    }

    @Override
    public CameraSize[] getSupportedPictureSizes() {
        // Lists the same YUV_420_888 sizes as getSupportedPreviewSizes.
        if (characteristics != null) {
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            return CameraSize.fromSizeArray(map.getOutputSizes(ImageFormat.YUV_420_888));
        } else {
            Log.e(TAG, "getRecordingSizes in wrong state");
            return new CameraSize[] {};
        }
    }

    @NonNull
    public final Camera2ZoomController getParamController() {
        return paramController;
    }

    @NonNull
    public final Camera2FlashController getFlashControl() {
        return flashControl;
    }

    /**
     * Returns false after reporting a failure, so onConfigured does not announce the session.
     */
    protected boolean startRepeating() {
        try {
            sendCaptureRequest(true);
        } catch (KSCameraSDKException.SetCaptureRequestFailedException e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
            eventCallback.onSessionFailed(FailureType.ERROR,
                    ErrorCode.CAMERA_2_SET_CAPTURE_REQUEST_FAILED, e);
            return false;
        }
        return true;
    }

    /**
     * Clears captureInfo first. Each call creates its own callback, sends either a repeating
     * request or a single capture built from requestBuilder, and converts four exception types
     * into SetCaptureRequestFailedException.
     */
    protected void sendCaptureRequest(boolean repeatingRequest)
            throws KSCameraSDKException.SetCaptureRequestFailedException {
        captureInfo.clear();
        CameraCaptureSession.CaptureCallback captureListener = new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureProgressed(
                    @NonNull CameraCaptureSession session,
                    @NonNull CaptureRequest request,
                    @NonNull CaptureResult partialResult) {
                // Partial results also overwrite lastCaptureResult, so getMinZoom may read a
                // partial result.
                lastCaptureResult = partialResult;
            }

            @Override
            public void onCaptureCompleted(@NonNull CameraCaptureSession session,
                    @NonNull CaptureRequest request,
                    @NonNull TotalCaptureResult result) {
                lastCaptureResult = result;
                // Only completed results refresh captureInfo.
                updateCaptureInfo(result);
            }
        };
        try {
            if (repeatingRequest) {
                captureSession.setRepeatingRequest(requestBuilder.build(),
                        captureListener, cameraHandler);
            } else {
                captureSession.capture(requestBuilder.build(),
                        captureListener, cameraHandler);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            throw new KSCameraSDKException.SetCaptureRequestFailedException(e.getMessage());
        } catch (SecurityException e) {
            e.printStackTrace();
            throw new KSCameraSDKException.SetCaptureRequestFailedException(e.getMessage());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            throw new KSCameraSDKException.SetCaptureRequestFailedException(e.getMessage());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw new KSCameraSDKException.SetCaptureRequestFailedException(e.getMessage());
        }
    }

    /**
     * Exposure time is converted from ns to µs, so 33,333,333 ns becomes 33,333. Sensitivity is
     * expressed as a ratio to the lowest supported value: ISO 400 over a lower bound of 100 gives
     * 4.0. The analog ratio is the maximum analog sensitivity over that same lower bound.
     */
    private void updateCaptureInfo(CaptureResult result) {
        if (frameListener != null) {
            captureInfo.clear();
            captureInfo.setTimestamp(TimeUnit.NANOSECONDS.toMillis(System.nanoTime()));
            if (result.get(CaptureResult.SENSOR_EXPOSURE_TIME) != null) {
                captureInfo.setExposureTime(result.get(CaptureResult.SENSOR_EXPOSURE_TIME) / 1000);
            }
            if (result.get(CaptureResult.SENSOR_SENSITIVITY) != null) {
                Range<Integer> availableSensitivity = characteristics.get(
                        CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
                captureInfo.setSensitivityRatio(result.get(CaptureResult.SENSOR_SENSITIVITY)
                        / (float) availableSensitivity.getLower());
                if (characteristics.get(CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY) != null) {
                    captureInfo.setAnalogSensitivityRatio(characteristics.get(
                            CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY)
                            / (float) availableSensitivity.getLower());
                }
            }
        }
    }

    /**
     * Takes the first ID in list order with the requested facing, and otherwise falls back to the
     * first ID. It throws when the list is empty, which includes the case where getCameraIds
     * failed.
     */
    private void selectCamera(boolean isFront) {
        String[] cameraIdList = getCameraIds();
        for (String id : cameraIdList) {
            if (isFront && isFrontCamera(id)) {
                cameraId = id;
                break;
            } else if (!isFront && isBackCamera(id)) {
                cameraId = id;
                break;
            }
        }

        if (cameraId == null) {
            if (cameraIdList.length > 0) {
                cameraId = cameraIdList[0];
            } else {
                throw new IllegalArgumentException("Cannot find camera.");
            }
        }
    }

    private String[] getCameraIds() {
        try {
            return cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            Log.d(TAG, "camera access exception: " + e);
            // The empty array makes selectCamera throw "Cannot find camera."
            return new String[] {};
        }
    }

    private boolean isFrontCamera(String cameraId) {
        CameraCharacteristics characteristics = getCharacteristics(cameraId);
        // Characteristics that cannot be read count as neither front nor back.
        return characteristics != null && characteristics.get(
                CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT;
    }

    private boolean isBackCamera(String cameraId) {
        CameraCharacteristics characteristics = getCharacteristics(cameraId);
        return characteristics != null && characteristics.get(
                CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK;
    }

    /**
     * Returns null on the two caught exceptions; other exceptions propagate to the caller.
     */
    private CameraCharacteristics getCharacteristics(String cameraId) {
        CameraCharacteristics characteristics = null;
        try {
            characteristics = cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return characteristics;
    }

    private void logCharacteristics(CameraCharacteristics characteristics) {
        Log.d(TAG, "INFO_SUPPORTED_HARDWARE_LEVEL : "
                + characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL));
        Log.d(TAG, "SENSOR_INFO_EXPOSURE_TIME_RANGE : "
                + characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE));
        Log.d(TAG, "SENSOR_INFO_SENSITIVITY_RANGE : "
                + characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE));
        Log.d(TAG, "SENSOR_MAX_ANALOG_SENSITIVITY : "
                + characteristics.get(CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY));
        Log.d(TAG, "CONTROL_AE_COMPENSATION_STEP : "
                + characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP));
        Log.d(TAG, "CONTROL_AE_COMPENSATION_RANGE : "
                + characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE));
    }

    /**
     * For a back camera the display rotation is negated as 360 − rotation, then the sensor
     * orientation is added modulo 360. Display 90 with a back sensor of 90 gives (270+90)%360 = 0;
     * a front sensor of 270 gives (90+270)%360 = 0.
     */
    protected int getPreviewRotation() {
        int rotation = CameraUtils2.getDisplayRotation(context);
        if (!isFrontFacing) {
            rotation = 360 - rotation;
        }
        return (rotation + characteristics.get(
                CameraCharacteristics.SENSOR_ORIENTATION)) % 360;
    }

    /**
     * Throws when the caller is not on the Looper thread that cameraHandler is bound to.
     */
    private void checkThread() {
        if (Thread.currentThread() != cameraHandler.getLooper().getThread()) {
            throw new IllegalStateException("Wrong Thread");
        }
    }

    public Matrix getDisplayMatrix(CameraSize displaySize, DisplayLayout layout) {
        // Passes the zoom controller's current crop region together with the preview and crop
        // sizes from initResolution.
        return CameraRegionUtils.computeMeteringMatrix(characteristics, isFrontFacing,
                CameraUtils2.getDisplayRotation(context), getZoomLevel(),
                displaySize, previewSize, previewCropSize, layout, getParamController().getCropRegion());
    }

    @Override
    public int getZoomLevel() {
        // Returns the sensor orientation in degrees; initResolution and getDisplayMatrix use it as
        // a rotation.
        return characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
    }

    @Override
    public CameraSize getPictureSize() {
        // Returns the preview size chosen by initResolution.
        return previewSize;
    }

    @Override
    public CameraSize getVideoSize() {
        // Returns the crop size chosen by initResolution.
        return previewCropSize;
    }

    @Override
    public CameraSize getPreviewSize() {
        // Returns surfaceManager's picture size.
        return surfaceManager.getPictureSize();
    }

    public Camera2AFAEController getAfaeControl() {
        return afaeControl;
    }

    /**
     * Filled by collectFpsRanges during each startPreview.
     */
    private ArrayList<Range<Integer>> fpsRanges = new ArrayList<>();

    /**
     * Picks, among the ranges that contain targetFps, the one with the lowest lower bound, keeping
     * the first on ties, then caps its upper bound at targetFps. From [15,30], [30,30], [7,30]
     * with target 30 it picks [7,30]. From [15,30], [30,30] with target 24 it sets [15,24]. With
     * no match the request is left unchanged.
     */
    private void selectFpsRange(int targetFps) {
        Range<Integer> chosenFpsRange = null;
        for (Range<Integer> range : fpsRanges) {
            if (range.getUpper() >= targetFps && targetFps >= range.getLower()) {
                if (chosenFpsRange == null
                        || range.getLower() < chosenFpsRange.getLower()) {
                    chosenFpsRange = range;
                }
            }
        }
        if (chosenFpsRange != null) {
            chosenFpsRange = new Range<>(chosenFpsRange.getLower(), targetFps);
            Log.d(TAG, "selectFpsRange : "
                    + chosenFpsRange.getLower() + " ~ " + chosenFpsRange.getUpper());
            requestBuilder.set(
                    CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, chosenFpsRange);
        }
    }

    /**
     * Any failure, including a failure of getSystemService, is rethrown as the SDK's
     * IllegalStateException.
     */
    public static int getCameraCount(Context context) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraIdList;
            cameraIdList = cameraManager.getCameraIdList();
            return cameraIdList.length;
        } catch (Throwable e) {
            e.printStackTrace();
            throw new KSCameraSDKException.IllegalStateException(e.getMessage());
        }
    }

    @Override
    public float getMinZoom() {
        if (lastCaptureResult != null) {
            // Reads the focal length from the latest result, treating a missing value as 0. Only a
            // positive value replaces the stored one.
            float focalTemp = lastCaptureResult.get(CaptureResult.LENS_FOCAL_LENGTH) == null ? 0.0f : lastCaptureResult.get(CaptureResult.LENS_FOCAL_LENGTH);
            if (focalTemp > 0.0f) {
                focalLength = focalTemp;
            }
        } else {
            Log.e(TAG, "getFocalLength: captureResult is null");
        }
        return focalLength;
    }

    @Override
    public float getMaxZoom() {
        float angleOfViewDegrees = 0;
        if (characteristics != null) {
            SizeF sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
            float focalLength = getMinZoom();
            // The value of focal length and sensor size are present to calculate max viewing angle
            if (sensorSize != null && focalLength > 0.0f) {
                // The angle is 2·atan(width / (2·focal)): a 5.6 mm sensor width with a 4.0 mm
                // focal length gives 2·atan(0.7) ≈ 70°.
                angleOfViewDegrees = (float) Math.toDegrees((float) (Math.atan(sensorSize.getWidth() /
                        (focalLength * 2.0f)) * 2.0));
            }
        } else {
            Log.e(TAG, "getHorizontalViewAngle: characteristics is null ");
        }
        return angleOfViewDegrees;
    }

    @Override
    public void takePicture(CameraController.PictureCallback callback) {
        // Capture is handled entirely by surfaceManager.
        surfaceManager.captureWithExif(callback);
    }

    private void refreshFpsRanges() {
        collectFpsRanges();
    }

    private void collectFpsRanges() {
        // Cleared first, so the list reflects only the current characteristics and request
        // builder.
        fpsRanges.clear();
        if (characteristics == null || requestBuilder == null) {
            return;
        }
        Range<Integer>[] availableFpsRanges = characteristics
                .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (availableFpsRanges != null) {
            for (Range<Integer> availableFpsRange : availableFpsRanges) {
                fpsRanges.add(availableFpsRange);
            }
        }
        // Appends the template's own range when it has one. A duplicate is harmless, because
        // selectFpsRange keeps the first range with the lowest lower bound.
        Range<Integer> currFpsRange = requestBuilder.get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE);
        if (currFpsRange != null) {
            fpsRanges.add(currFpsRange);
        }
    }

    @Override
    public void setPreviewSize(CameraSize displaySize) {
        this.cameraConfig.pictureSize = displaySize;
        initResolution();
    }

}
