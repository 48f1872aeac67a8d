/*
 * Takes a still picture through an ImageReader and hands it to the session's frame listener as a
 * CPU video frame. captureWithExif stores a one-shot EXIF callback and sends an optional AF
 * trigger and an AE precapture trigger. AeAfLockCallback watches their results and, once focus and
 * exposure both look settled, sends one still request to the reader, followed by an AF cancel when
 * it completes. The reader's listener decodes the JPEG, builds the frame, rewrites EXIF, and calls
 * the callback before the frame listener. configureSizes must run before getSurface, and
 * getSurface before any capture.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.ExifInterface;
import android.media.Image;
import android.media.ImageReader;
import android.support.annotation.NonNull;
import android.view.Surface;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.video.VideoFrame;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.FrameBuffer;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

@TargetApi(21)
public class Camera2PictureControl {
  /**
   * Created on the first getSurface call with room for one image. closeReader releases it, and the
   * next getSurface builds a new one.
   */
  private ImageReader imageReader;
  private CameraSize previewSize, pictureSize;
  /**
   * Held from captureWithExif until the first processed image, then cleared, so each stored
   * callback fires at most once.
   */
  private CameraController.PictureCallback exifCallback;
  @NonNull
  private Camera2Session session;

  public Camera2PictureControl(@NonNull Camera2Session session) {
    this.session = session;
  }

  /**
   * Picks the preview size from the session's supported sizes, then derives the picture size from
   * that preview size and the requested target.
   */
  public void configureSizes(CameraSize previewSize, CameraSize targetSize) {
    ResolutionPicker resolutionPicker = new ResolutionPicker(previewSize.getWidth(), previewSize.getHeight());
    this.previewSize = resolutionPicker.pickResolution(session.getSupportedPreviewSizes());
    this.pictureSize = resolutionPicker.computeFitSize(this.previewSize, targetSize);
  }

  public Surface getSurface() {
    if (imageReader == null) {
      // The reader uses the preview size, not pictureSize, in JPEG format with maxImages 1, so
      // each image must be closed before the next one can be acquired.
      imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.JPEG, 1);
      // Image callbacks run on the session's camera handler, the same handler the capture
      // callbacks use.
      imageReader.setOnImageAvailableListener(imageListener, session.cameraHandler);
    }
    return imageReader.getSurface();
  }

  public CameraSize getPreviewSize() {
    return previewSize;
  }
  public CameraSize getPictureSize() {
    return pictureSize;
  }      
      
  private void processImage(Image image) {
    // Only an image with a readable first plane and buffer is processed; anything else is ignored.
    if (image != null && image.getPlanes() != null
        && image.getPlanes().length != 0
        && image.getPlanes()[0] != null
        && image.getPlanes()[0].getBuffer() != null) {
      ByteBuffer buffer = image.getPlanes()[0].getBuffer();
      // The array is sized by the buffer's capacity and filled from the plane.
      byte[] jpegData = new byte[buffer.capacity()];
      buffer.get(jpegData);
      // The data is copied, so the reader's only slot can be released
      image.close();
      Bitmap bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);

      // Four bytes per pixel matches the decoded bitmap's default ARGB_8888 config; a 1920x1080
      // decode needs 4*1920*1080 = 8294400 bytes.
      ByteBuffer cpuBuffer = ByteBuffer.allocate(4 * bitmap.getWidth() * bitmap.getHeight());
      bitmap.copyPixelsToBuffer(cpuBuffer);
      FrameBuffer frameBuffer = new FrameBuffer(cpuBuffer);

      // The EXIF orientation becomes the mode of the transform params, and front facing sets their
      // enabled flag.
      ExifInterface exif = CameraUtils.readExif(session.context, jpegData);
      int rotation = CameraUtils.getExifRotation(exif);

      ColorAdjustParams params =
          ColorAdjustParams.newBuilder().setMode(rotation).setEnabled(session.isFrontFacing).build();

      // The timestamp is the current monotonic time in milliseconds, not the image's sensor
      // timestamp.
      VideoFrame videoFrame =
          VideoFrame.fromCpuFrame(
                  frameBuffer,
                  bitmap.getWidth(),
                  bitmap.getHeight(),
                  3,
                  TimeUnit.NANOSECONDS.toMillis(System.nanoTime()))
              .withTransform(params);

      // The crop is derived from the session's preview scale and pictureSize.
      CameraUtils2.setCropParams(videoFrame, session.previewScale, pictureSize, 0);

      // Mirroring follows the camera facing, and setAlpha receives the session's max zoom.
      videoFrame
          .attributes
          .setMirrored(session.isFrontFacing)
          .setAlpha(session.getMaxZoom())
          .setEnabled(true);

      // EXIF is rewritten to orientation 0 and pictureSize dimensions, so the callback sees the
      // target size rather than the decoded bitmap size.
      exif.setAttribute("Orientation", "0");
      exif.setAttribute("ImageWidth", String.valueOf(pictureSize.getWidth()));
      exif.setAttribute("ImageLength", String.valueOf(pictureSize.getHeight()));

      // The EXIF callback runs before the frame reaches the frame listener.
      if (exifCallback != null){
        exifCallback.onPictureTaken(exif);
        exifCallback = null;
      }

      session.frameListener.onVideoFrame(session, videoFrame);
    }
  }

  /**
   * Stores the callback, then starts the precapture. The AF trigger step is used only when the
   * device lists AF_MODE_AUTO.
   */
  public void captureWithExif(CameraController.PictureCallback exifCallback) {
    this.exifCallback = exifCallback;
    // Run the precapture sequence before capturing the still image
    runPrecaptureCapture(CameraUtils.containsValue(
        session.characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES),
        CaptureRequest.CONTROL_AF_MODE_AUTO));
  }

  /**
   * When true, AF must report a settled state before capture. When false, the callback starts with
   * AF treated as locked and waits only for AE.
   */
  private void runPrecaptureCapture(boolean isContainAfTriggerStart) {
    // One callback instance receives both trigger captures, so their lock flags combine into a
    // single capture decision.
    final AeAfLockCallback callback = new AeAfLockCallback(isContainAfTriggerStart);

    try {
      if (isContainAfTriggerStart) {
        // Trigger auto focus
        session.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
            CaptureRequest.CONTROL_AF_TRIGGER_START);
        session.captureSession.capture(session.requestBuilder.build(), callback,
            session.cameraHandler);
        // Each trigger is set back to IDLE right after its request is built, so later requests
        // from the builder do not start it again.
        session.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
            CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
      }

      // Writes the AE flash mode for ON, AUTO or RED_EYE into the precapture request.
      session.getFlashControl().applyFlashToRequest(session.requestBuilder);
      // Trigger the auto exposure precapture sequence
      session.requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
          CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
      session.captureSession.capture(session.requestBuilder.build(), callback,
          session.cameraHandler);
      session.requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
          CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);

      // restore the AE mode
      session.getFlashControl().setAeModeOn(session.requestBuilder);
    } catch (CameraAccessException e) {
      // Failures are only logged or printed. No still is taken, and the stored EXIF callback stays
      // set.
      Log.e("Camera2PictureControl", "take picture error.");
      e.printStackTrace();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
  }

  /**
   * Collects AF and AE states from the trigger captures and calls captureStill at most once, when
   * both look settled.
   */
  class AeAfLockCallback extends CameraCaptureSession.CaptureCallback {
    private boolean afLocked;
    private boolean aeLocked = false;
    private boolean flashRequired = false;
    private boolean captured = false;

    AeAfLockCallback(boolean isContainAfTriggerStart) {
      // Without an AF trigger, AF counts as locked from the start.
      afLocked = !isContainAfTriggerStart;
    }

    @Override
    public void onCaptureProgressed(@NonNull CameraCaptureSession session,
        @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
      // Partial results are checked too, so the still can start before a trigger request fully
      // completes.
      updateLockState(partialResult);
    }

    @Override
    public void onCaptureCompleted(@NonNull CameraCaptureSession session,
        @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
      updateLockState(result);
    }

    private void updateLockState(CaptureResult result) {
      Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
      Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);

      // ACTIVE_SCAN and PASSIVE_FOCUSED also count as locked, so the capture does not wait for a
      // scan to finish.
      if (afState != null && (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
          || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
          || afState == CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN
          || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED)) {
        afLocked = true;
      }

      // PRECAPTURE also counts as settled for AE.
      if (aeState != null && (aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED
          || aeState == CaptureResult.CONTROL_AE_STATE_LOCKED
          || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
          || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE)) {
        aeLocked = true;
        // Follows the last matching AE state, so a later CONVERGED result sets it back to false.
        flashRequired = aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED;
      }

      if (aeState != null) Log.d("Camera2PictureControl", "aeState = " + aeState);
      if (afState != null) Log.d("Camera2PictureControl", "afState = " + afState);

      Log.d("Camera2PictureControl", "aeLocked = " + aeLocked
          + " afLocked = " + afLocked + " captured = " + captured);

      // captured stops later results on this callback from starting a second still.
      if (aeLocked && afLocked && !captured) {
        captureStill(flashRequired);
        captured = true;
      }
    }
  }

  /**
   * flashRequired only matters in AUTO and RED_EYE modes, where applyFlashForCapture passes it
   * through.
   */
  private void captureStill(boolean flashRequired) {
    try {
      CaptureRequest.Builder captureBuilder =
          session.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
      // The request targets only the reader surface, so the still goes to processImage.
      captureBuilder.addTarget(imageReader.getSurface());

      // Continuous picture focus for the still capture
      captureBuilder.set(CaptureRequest.CONTROL_AF_MODE,
          CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

      // The AE flash mode and the SINGLE or OFF flash mode are set on this one request only, not
      // on the session builder.
      session.getFlashControl().applyFlashToRequest(captureBuilder);
      session.getFlashControl().applyFlashForCapture(captureBuilder, flashRequired);

      // Orientation
      captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, session.getPreviewRotation());

      CameraCaptureSession.CaptureCallback CaptureCallback =
          new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(@NonNull CameraCaptureSession session,
                @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
              Log.d("Camera2PictureControl", "captured!!!");
              // The AF cancel is sent when the still request completes, not when the image reaches
              // the reader.
              sendFinalCapture();
            }
          };

      Log.e("Camera2PictureControl", "Max Images: " + imageReader.getMaxImages());

      session.captureSession.capture(captureBuilder.build(), CaptureCallback, session.cameraHandler);
    } catch (CameraAccessException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends one request with an AF CANCEL trigger to release the focus scan, then removes the
   * trigger key from the builder by setting it to null.
   */
  private void sendFinalCapture() {
    session.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
        CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);

    try {
      if (session.captureSession != null) {
        session.captureSession.capture(session.requestBuilder.build(), null, session.cameraHandler);
      }
    } catch (CameraAccessException e) {
      Log.e("Camera2PictureControl", "take picture error.");
      e.printStackTrace();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }

    session.requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, null);
  }

  /**
   * acquireNextImage throws IllegalStateException when the reader's one image slot is already
   * held. That case is printed and the image is skipped.
   */
  private final ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
    @Override
    public void onImageAvailable(ImageReader reader) {
          if (session.frameListener != null) {
            try {
              processImage(reader.acquireNextImage());
            } catch (IllegalStateException e) {
              e.printStackTrace();
            }
          }
    }
  };
  /**
   * Closing the reader also invalidates its surface, and getSurface then builds a new reader.
   */
  public void closeReader() {
    if (imageReader != null) {
      imageReader.close();
      imageReader = null;
    }
  }
}
