/*
 * Wraps a native video-editing library behind static helpers that build, probe and query editing
 * projects described as nano protobuf messages. Most native calls take a message serialized to
 * bytes and return bytes that are parsed into a result message. In the parse-and-check methods, a
 * parse failure becomes EditorSdk2InternalErrorException and a nonzero errorCode becomes
 * IOException. Pure-Java helpers compute export sizes under edge limits and alignment,
 * rotation-aware dimensions, display ranges and random ids. The initJni overloads load the native
 * libraries the native methods depend on, set the temp path and resource config, and then run
 * native initialization. The beauty-library flag they record is the class's only settable static
 * field.
 */
package com.peldevo.video.editsdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Pair;

import com.peldevo.video.editsdk.logger.EditorSdkLogger;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.peldevo.video.editsdk.model.nano.EditorSdk2Jni;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import unnamed.EditorSdkCallbacks;

/**
 * Utility for EditorSdk2.
 */
public class EditorSdk2Utils {

  /**
   * Log tag used when probing fails inside the transcode check.
   */
  private static final String TAG = "EditorSdk2Utils";
  /**
   * Shared generator for getRandomID. It is public and final, so callers can draw from it but
   * cannot replace it.
   */
  public static final Random mRandom = new Random();   //用于随机数的生成

  /**
   * Set by initJniInternal from the caller's flag. It stays false until one of the initJni
   * overloads runs.
   */
  private static boolean hasBeautyFilterLibrary = false;

  public static boolean hasBeautyFilterLibrary() {
    return hasBeautyFilterLibrary;
  }

  /**
   * Asks native code to probe one file and build a project from it. The returned bytes hold an
   * error code together with the project.
   */
  public static EditorSdk2.VideoEditorProject createProjectWithFile(String file) throws IOException,
      EditorSdk2InternalErrorException {
    byte[] data = createProjectWithFileNative(file);

    EditorSdk2Jni.CreateProjectNativeReturnValue retValue = null;
    try {
      retValue = EditorSdk2Jni.CreateProjectNativeReturnValue.parseFrom(data);
    } catch (InvalidProtocolBufferNanoException ex) {
      throw new EditorSdk2InternalErrorException("Error parsing project from protobuf!", ex);
    }

    // Error code 0 means success. Any other value reaches the caller with the raw code in the
    // exception message.
    if (retValue.errorCode != 0) {
      throw new IOException("Open file failed with error code " + retValue.errorCode);
    }

    return retValue.project;
  }

  /**
   * Initialize a project
   * @param assetPath path of a ".bfr" file.
   * @param frameRate frame rate of the input, see
   * {@link EditorSdk2.InputFileOptions} for more info.
   * @param audioPath background audio.
   */
  public static EditorSdk2.VideoEditorProject createProjectWithBfrAndAudio(
      String assetPath, final EditorSdk2.Rational frameRate, String audioPath) throws
      IOException, EditorSdk2InternalErrorException {
    // The extension check is case-insensitive, so "clip.BFR" passes. A null path is rejected with
    // the same IOException.
    if (assetPath == null || !assetPath.toLowerCase().endsWith(".bfr")) {
      throw new IOException("Invalid bfr path: " + assetPath);
    }

    // Copies the rate's num and den into a fresh Rational rather than storing the argument object,
    // so the options never share the caller's instance.
    EditorSdk2.InputFileOptions defaultOptions = new EditorSdk2.InputFileOptions();
    defaultOptions.frameRate = new EditorSdk2.Rational();
    defaultOptions.frameRate.num = frameRate.num;
    defaultOptions.frameRate.den = frameRate.den;

    // The options reach native code as serialized protobuf bytes, parsed on the other side.
    byte[] data = createProjectWithFileAndOptionsNative(assetPath,
        MessageNano.toByteArray(defaultOptions));

    EditorSdk2Jni.CreateProjectNativeReturnValue retValue = null;
    try {
      retValue = EditorSdk2Jni.CreateProjectNativeReturnValue.parseFrom(data);
    } catch (InvalidProtocolBufferNanoException ex) {
      throw new EditorSdk2InternalErrorException("Error parsing project from protobuf!", ex);
    }

    if (retValue.errorCode != 0) {
      throw new IOException("Open file failed with error code " + retValue.errorCode);
    }

    // From here on this overload differs from createProjectWithFile only by the optional audio
    // attachment.
    EditorSdk2.VideoEditorProject project = retValue.project;

    // probe audio path
    if (audioPath != null && !audioPath.equals("")) {
      project.trackAssets[0].assetAudioPath = audioPath;
      project.trackAssets[0].probedAssetAudioFile = openFile(audioPath);
    }

    return project;
  }

  /**
   * Overload for a whole-number frame rate. It delegates, so both forms share the path check,
   * parsing and audio probing.
   */
  public static EditorSdk2.VideoEditorProject createProjectWithBfrAndAudio(String assetPath,
      int frameRate, String audioPath) throws IOException, EditorSdk2InternalErrorException {
    // The int is frames per second. For example, 25 becomes 25/1.
    return createProjectWithBfrAndAudio(assetPath, createRational(frameRate, 1), audioPath);
  }

  /**
   * Returns new options on every call, so callers may change the result freely. The rate is 20/1
   * frames per second.
   */
  public static EditorSdk2.InputFileOptions createDefaultBfrOptions() {
    EditorSdk2.InputFileOptions defaultOptions = new EditorSdk2.InputFileOptions();
    defaultOptions.frameRate = new EditorSdk2.Rational();
    defaultOptions.frameRate.num = 20;
    defaultOptions.frameRate.den = 1;
    return defaultOptions;
  }

  /**
   * Same parse-and-check flow as createProjectWithFile, except that native code receives all the
   * paths in one call.
   */
  public static EditorSdk2.VideoEditorProject createProjectWithFileArray(String[] fileArray)
      throws IOException, EditorSdk2InternalErrorException {
    byte[] data = createProjectWithFileArrayNative(fileArray);

    EditorSdk2Jni.CreateProjectNativeReturnValue retValue = null;
    try {
      retValue = EditorSdk2Jni.CreateProjectNativeReturnValue.parseFrom(data);
    } catch (InvalidProtocolBufferNanoException ex) {
      throw new EditorSdk2InternalErrorException("Error parsing project from protobuf!", ex);
    }

    if (retValue.errorCode != 0) {
      throw new IOException("Open file failed with error code " + retValue.errorCode);
    }

    return retValue.project;
  }

  /**
   * Applies the defaults: two seconds per photo, generated input options and no background music.
   */
  public static EditorSdk2.VideoEditorProject createProjectWithPhotoArray(String[] pathArray) {
    return createProjectWithPhotoArray(pathArray, 2.0, null, null);
  }

  /**
   * Create a video project with image files specified by the input paths.
   */
  public static EditorSdk2.VideoEditorProject createProjectWithPhotoArray(String[] pathArray,
      double singlePhotoDuration, EditorSdk2.InputFileOptions fileOptions, String backgroundMusic) {
    // Null or empty input returns null rather than an empty project, so callers must check the
    // result.
    if (pathArray == null || pathArray.length == 0) {
      return null;
    }

    // A zero or negative duration falls back to the same two-second default as the short overload.
    if (singlePhotoDuration <= 0) {
      singlePhotoDuration = 2.0;
    }

    EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
    project.trackAssets = new EditorSdk2.TrackAsset[pathArray.length];

    // Options given by the caller are assigned by reference to every track asset. A change through
    // one asset's options is therefore seen by all of them.
    EditorSdk2.InputFileOptions imageOption = fileOptions;
    if (imageOption == null) {
      imageOption = new EditorSdk2.InputFileOptions();
      // The generated rate is one frame per whole second of display, with the duration rounded up.
      // For example, 2.5 seconds gives ceil(2.5)=3 and a rate of 1/3.
      imageOption.frameRate = createRational(1, (int)Math.ceil(singlePhotoDuration));
    }

    // Each photo becomes a track asset at normal speed and full volume. It is clipped to start at
    // 0 and last singlePhotoDuration, and it gets its own random id.
    for (int index = 0; index < pathArray.length; index++) {
      EditorSdk2.TrackAsset trackAsset = new EditorSdk2.TrackAsset();
      trackAsset.assetPath = pathArray[index];
      trackAsset.assetSpeed = 1.0;
      trackAsset.volume = 1.0;
      trackAsset.clippedRange = createTimeRange(0.0, singlePhotoDuration);
      trackAsset.assetPathOptions = imageOption;
      trackAsset.assetId = getRandomID();
      project.trackAssets[index] = trackAsset;
    }

    // Marks the project as a photo movie. isSingleImageProject therefore treats the result as not
    // single-image, even when it holds only one photo.
    project.isKwaiPhotoMovie = true;

    project.projectId = getRandomID();

    // The music is added as a single audio asset by path alone. It is not probed here, so this
    // method throws nothing for a bad music path.
    if (backgroundMusic != null && !backgroundMusic.equals("")) {
      project.audioAssets = new EditorSdk2.AudioAsset[1];
      project.audioAssets[0] = new EditorSdk2.AudioAsset();
      project.audioAssets[0].assetId = getRandomID();
      project.audioAssets[0].assetPath = backgroundMusic;
      project.audioAssets[0].volume = 1.0;
    }

    return project;
  }

  /**
   * Probes a media file in native code and returns its stream description. The project builders
   * use it to attach probed audio.
   */
  public static EditorSdk2.ProbedFile openFile(String file) throws IOException,
      EditorSdk2InternalErrorException {
    byte[] data = openFileNative(file);

    EditorSdk2Jni.OpenFileNativeReturnValue retValue;
    try {
      retValue = EditorSdk2Jni.OpenFileNativeReturnValue.parseFrom(data);
    } catch (InvalidProtocolBufferNanoException ex) {
      throw new EditorSdk2InternalErrorException("Error parsing file from protobuf!", ex);
    }

    if (retValue.errorCode != 0) {
      throw new IOException("Open file failed with error code " + retValue.errorCode);
    }

    return retValue.file;
  }

  public static EditorSdk2.TrackAsset openTrackAsset(String assetPath, String audioPath,
      EditorSdk2.InputFileOptions options) throws IOException,
      EditorSdk2InternalErrorException {
    // Null options are sent to native code as a null buffer, not as empty bytes.
    byte[] data = openTrackAssetWithOptionsNative(assetPath, options == null ? null :
        MessageNano.toByteArray(options));
    EditorSdk2Jni.OpenTrackAssetNativeReturnValue retValue;
    try {
      retValue = EditorSdk2Jni.OpenTrackAssetNativeReturnValue.parseFrom(data);
    } catch (InvalidProtocolBufferNanoException ex) {
      throw new EditorSdk2InternalErrorException("Error parsing asset from protobuf!", ex);
    }

    if (retValue.errorCode != 0) {
      throw new IOException("Open asset failed with error code " + retValue.errorCode);
    }

    // Any non-null audio path, including an empty string, is attached and probed, and a probe
    // failure propagates.
    if (audioPath != null) {
      retValue.asset.assetAudioPath = audioPath;
      retValue.asset.probedAssetAudioFile = openFile(audioPath);
    }
    return retValue.asset;
  }

  /**
   *  返回video track上的frames nb
   */
  public static int getTrackAssetNbFrames(EditorSdk2.TrackAsset asset) {
    // Returns -1 when there is no probed file, no stream array, or a video stream index outside
    // that array. The checks are ordered so that no later test dereferences a null from an earlier
    // one.
    if (asset == null || asset.probedAssetFile == null
        || asset.probedAssetFile.streams == null
        || asset.probedAssetFile.streams.length <= asset.probedAssetFile.videoStreamIndex
        || asset.probedAssetFile.videoStreamIndex < 0) {
      EditorSdkLogger.e("EditorSdkUtils", "Should load project or open track asset first!");
      return -1;
    }

    EditorSdk2.ProbedStream stream = asset.probedAssetFile.streams[
        asset.probedAssetFile.videoStreamIndex];
    return stream.nbFrames;
  }

  /**
   * Calculate export size (Upper limit) with the input display size.
   * Aspect will keep if original size don't exceed the display size.
   * Alignment is PROJECT_WIDTH_ALIGNMENT and 2 for width and height represented.
   * @param project The input project.
   * @param displayWidth The maximum display width.
   * @param displayHeight The maximum display height.
   * @return export size
   */
  public static Pair<Integer, Integer> getExportSize(EditorSdk2.VideoEditorProject project,
      int displayWidth, int displayHeight) {
    // Starts from the computed size. With an explicit output size, both getters already return
    // that size limited to the 720p or 1080p edges.
    int width = getComputedWidth(project);
    int height = getComputedHeight(project);

    // use the expected output size instead of the computed size when it is set
    if (project.projectOutputWidth > 0 && project.projectOutputHeight > 0) {
      width = project.projectOutputWidth;
      height = project.projectOutputHeight;
    }
    int originWidth = width;
    int originHeight = height;

    // Long edge is compared with long edge and short with short, so orientation does not matter,
    // and the smaller ratio fits both. Example: 1440x2560 into a 720x1280 display gives
    // scaleH=1280/2560=0.5 and scaleV=720/1440=0.5. A 0x0 size gives infinite ratios, so no
    // scaling happens.
    double scaleH = Math.max(displayWidth, displayHeight) * 1.0 / Math.max(width, height);
    double scaleV = Math.min(displayWidth, displayHeight) * 1.0 / Math.min(width, height);
    double scale = Math.min(scaleH, scaleV);
    // Scaling only ever shrinks, so a source smaller than the display keeps its size. Width is
    // truncated while height is rounded up.
    if (scale < 1) {
      // original size is larger than display size, need to scale down
      width = (int)(width * scale);
      height = (int)Math.ceil(height * scale);
    }

    // make sure width is multiply of PROJECT_WIDTH_ALIGNMENT,
    // and recalculate height according to the aspect ratio of original size
    if (width % PROJECT_WIDTH_ALIGNMENT != 0) {
      width += PROJECT_WIDTH_ALIGNMENT - (width % PROJECT_WIDTH_ALIGNMENT);
      height = (originHeight * width + originWidth - 1) / originWidth;
    }

    // make sure width and height are even
    width = width + width % 2;
    height = height + height % 2;

    return new Pair<>(width, height);
  }

  /**
   * Limit the {@link BitmapFactory.Options#outWidth} and {@link BitmapFactory.Options#outHeight}
   * with editor limit.
   * @param optionsToEdit Options need to adjust the width and height
   * @param displayWidth Expected display width
   * @param displayHeight Expected display height
   * @param isUseEvenAlignment Is use even alignment of width and height, if it is
   *    false, the options is not scaled for alignment reason.
   */
  public static void limitBitmapOptionsWidthAndHeight(BitmapFactory.Options optionsToEdit,
      int displayWidth, int displayHeight, boolean isUseEvenAlignment) {
    // Alignment 2 makes limitWidthAndHeight round both sizes up to even. Alignment 1 is odd, so
    // the scaled size is returned unrounded, and because both alignments are 1 no error is logged.
    int alignment = isUseEvenAlignment ? 2 : 1;
    // displayWidth is passed as the short-edge limit and displayHeight as the long-edge limit, in
    // that order.
    Pair<Integer, Integer> widthAndHeight = limitWidthAndHeight(optionsToEdit.outWidth,
        optionsToEdit.outHeight,
        displayWidth, displayHeight,
        alignment, alignment);

    // The results are written back into the caller's options object; no other field of it is
    // changed.
    optionsToEdit.outWidth = widthAndHeight.first;
    optionsToEdit.outHeight = widthAndHeight.second;
  }

  /**
   * Limit the short and long edge of inWidth x inHeight to shortEdge and longEdge.
   * Even alignments round the width up to widthAlignment (when larger than 2)
   * and make both sizes even.
   * @return limited width and height
   */
  public static Pair<Integer, Integer> limitWidthAndHeight(int inWidth, int inHeight,
      int shortEdge, int longEdge,
      int widthAlignment, int heightAlignment) {
    // Short is compared with short and long with long, so portrait 1080x1920 and landscape
    // 1920x1080 are limited the same way.
    int inShort = Math.min(inWidth, inHeight);
    int inLong = Math.max(inWidth, inHeight);
    int width = inWidth;
    int height = inHeight;
    // Example: 1440x2560 against limits 720 and 1280 gives scale min(720/1440, 1280/2560)=0.5,
    // which yields 720x1280.
    if (inShort > shortEdge || inLong > longEdge) {
      // original size is larger than display size, need to scale down
      double scale = Math.min(shortEdge * 1.0 / inShort, longEdge * 1.0 / inLong);
      width = (int)(inWidth * scale);
      height = (int)(inHeight * scale);
    }

    // Any odd, zero or negative alignment returns the scaled size without rounding. The error is
    // logged only when neither alignment is 1, so (1,1) passes silently while (3,4) logs.
    if (widthAlignment % 2 != 0 || heightAlignment % 2 != 0 ||
        widthAlignment <= 0 || heightAlignment <= 0) {
      if (widthAlignment != 1 && heightAlignment != 1) {
        EditorSdkLogger.e("EditorSdkUtils",
            "alignment should be multiple of 2!"
            + " width align: " + widthAlignment + ", height align: " + heightAlignment);
      }
      return new Pair<Integer, Integer>(width, height);
    }
    // make sure width is multiply of widthAlignment,
    // and recalculate height according to the aspect ratio of original size
    if (widthAlignment > 2 && width % widthAlignment != 0) {
      width += widthAlignment - (width % widthAlignment);
      height = (inHeight * width + inWidth - 1) / inWidth;
    }

    // make sure width and height are even
    width = width + width % 2;
    height = height + height % 2;

    return new Pair<Integer, Integer>(width, height);
  }

  /**
   * Edge limits in pixels. getProjectMaxOutputShortEdge and getProjectMaxOutputLongEdge pick the
   * 1080p pair for a single image and the 720p pair for everything else.
   */
  public static final int PROJECT_MAX_OUTPUT_SHORT_EDGE_720P = 720;
  public static final int PROJECT_MAX_OUTPUT_LONG_EDGE_720P = 1280;
  public static final int PROJECT_MAX_OUTPUT_SHORT_EDGE_1080P = 1080;
  public static final int PROJECT_MAX_OUTPUT_LONG_EDGE_1080P = 1920;
  /**
   * Export widths are rounded to this multiple, while heights are only made even.
   */
  private static final int PROJECT_WIDTH_ALIGNMENT = 16;
  private static final int PROJECT_HEIGHT_ALIGNMENT = 2;

  /**
   * Frame-rate ceilings for the transcode check: 30 normally, and 60 when high frame rate is
   * requested.
   */
  private static final double PROJECT_EXPORT_MAX_DEFAULT_FPS_30 = 30;

  private static final double PROJECT_EXPORT_MAX_DEFAULT_FPS_60 = 60;
  /**
   * Fixed string returned by getSDKVersion; native code is never queried for the version.
   */
  private static final String DEFAULT_SDK_VERSION = "9999.9999.9999.9999";

  /**
   * A single still image may export with edges up to 1080 and 1920. Every other project is held to
   * 720 and 1280.
   */
  private static int getProjectMaxOutputShortEdge(EditorSdk2.VideoEditorProject project) {
    if (isSingleImageProject(project)) {
      return PROJECT_MAX_OUTPUT_SHORT_EDGE_1080P;
    } else {
      return PROJECT_MAX_OUTPUT_SHORT_EDGE_720P;
    }
  }

  private static int getProjectMaxOutputLongEdge(EditorSdk2.VideoEditorProject project) {
    if (isSingleImageProject(project)) {
      return PROJECT_MAX_OUTPUT_LONG_EDGE_1080P;
    } else {
      return PROJECT_MAX_OUTPUT_LONG_EDGE_720P;
    }
  }

  /**
   * Reads the width native code stored in privateData, or 0 when it is absent. An explicit output
   * size replaces this with the limited size. Example: output 2560x1440 on a video project scales
   * by 0.5 to 1280x720, and 1280 is already a multiple of 16.
   */
  public static int getComputedWidth(EditorSdk2.VideoEditorProject project) {
    int width = 0;
    if (project != null && project.privateData != null) {
      width = project.privateData.computedWidth;
    }

    if (project.projectOutputWidth > 0 && project.projectOutputHeight > 0) {
      width = limitWidthAndHeight(project.projectOutputWidth, project.projectOutputHeight,
          getProjectMaxOutputShortEdge(project), getProjectMaxOutputLongEdge(project),
          PROJECT_WIDTH_ALIGNMENT, PROJECT_HEIGHT_ALIGNMENT).first;
    }

    return width;
  }

  /**
   * Uses the same rule as getComputedWidth but takes the second value of the limited pair, so
   * width and height come from one calculation.
   */
  public static int getComputedHeight(EditorSdk2.VideoEditorProject project) {
    int height = 0;
    if (project != null && project.privateData != null) {
      height = project.privateData.computedHeight;
    }

    if (project.projectOutputWidth > 0 && project.projectOutputHeight > 0) {
      height = limitWidthAndHeight(project.projectOutputWidth, project.projectOutputHeight,
          getProjectMaxOutputShortEdge(project), getProjectMaxOutputLongEdge(project),
          PROJECT_WIDTH_ALIGNMENT, PROJECT_HEIGHT_ALIGNMENT).second;
    }
    return height;
  }

  /**
   * Returns 0 when the project or privateData is missing. Otherwise it returns the value native
   * code stored, without recomputing it.
   */
  public static double getComputedDuration(EditorSdk2.VideoEditorProject project) {
    double duration = 0;
    if (project != null && project.privateData != null) {
      duration = project.privateData.computedDuration;
    }
    return duration;
  }

  /**
   * Same fallback to 0 as getComputedDuration; the stored rate is returned unchanged.
   */
  public static double getComputedFps(EditorSdk2.VideoEditorProject project) {
    double fps = 0;
    if (project != null && project.privateData != null) {
      fps = project.privateData.computedFps;
    }
    return fps;
  }

  /**
   * Serializes the whole project on every call and lets native code compute the duration. A null
   * project gives 0.
   */
  public static double getDisplayDuration(EditorSdk2.VideoEditorProject project) {
    if (project == null) {
      return 0;
    }
    byte[] projectBytes = MessageNano.toByteArray(project);
    return getDisplayDurationNative(projectBytes);
  }

  /**
   *  获取当前时间点的trackAsset
   */
  public static EditorSdk2.TrackAsset getCurrentTrackAsset(EditorSdk2.VideoEditorProject project,
                                                           double curPts) {
    // Any index outside the track array gives null, including -1.
    if (project != null && project.trackAssets != null) {
      int trackAssetIndex = getTrackAssetIndexByPts(project, curPts);
      if (trackAssetIndex >= 0 && trackAssetIndex < project.trackAssets.length) {
        return project.trackAssets[trackAssetIndex];
      }
    }
    return null;
  }

  /**
   * Returns -1 for a null project. Otherwise native code maps the time to a track index using the
   * serialized project.
   */
  public static int getTrackAssetIndexByPts(EditorSdk2.VideoEditorProject project, double pts) {
    if (project == null) {
      return -1;
    }
    byte[] projectBytes = MessageNano.toByteArray(project);
    return getTrackAssetIndexByPtsNative(projectBytes, pts);
  }

  /**
   * Average video frame rate as num/den; for example, 30000/1001 gives about 29.97. Returns 0 when
   * no video stream is found or the denominator is 0.
   */
  public static double getTrackAssetFps(EditorSdk2.TrackAsset trackAsset) {
    if (trackAsset == null) {
      return 0;
    }
    EditorSdk2.ProbedStream videoStream = getTrackAssetVideoStream(trackAsset);
    if (videoStream == null || videoStream.avgFrameRate == null
        || videoStream.avgFrameRate.den == 0) {
      return 0;
    }
    return (double) videoStream.avgFrameRate.num / (double) videoStream.avgFrameRate.den;
  }

  /**
   * Returns 0 for a null asset or when no video stream can be found.
   */
  public static double getTrackAssetBitrate(EditorSdk2.TrackAsset trackAsset) {
    if (trackAsset == null) {
      return 0;
    }
    EditorSdk2.ProbedStream videoStream = getTrackAssetVideoStream(trackAsset);
    if (videoStream == null) {
      return 0;
    }
    return videoStream.bitRate;
  }

  private static EditorSdk2.ProbedStream getTrackAssetVideoStream(EditorSdk2.TrackAsset trackAsset) {
    // Probe failures are printed and turned into null, which makes the public getters fall back to
    // 0.
    EditorSdk2.ProbedFile probedFile = trackAsset.probedAssetFile;
    if (probedFile == null) {
      try {
        trackAsset = openTrackAsset(trackAsset.assetPath);
        probedFile = trackAsset.probedAssetFile;
      } catch (IOException ex) {
        ex.printStackTrace();
        return null;
      } catch (EditorSdk2InternalErrorException ex) {
        ex.printStackTrace();
        return null;
      }
    }
    // An out-of-range videoStreamIndex gives null. A reopened asset lives only in this method,
    // so every call on an unprobed asset opens the file again.
    if (probedFile.videoStreamIndex < 0 || probedFile.videoStreamIndex >= probedFile.streams.length) {
      return null;
    }
    return probedFile.streams[probedFile.videoStreamIndex];
  }

  /**
   * Stream metadata rotation, or 0 when no video stream is found.
   */
  public static int getTrackAssetOriginRotation(EditorSdk2.TrackAsset trackAsset) {
    EditorSdk2.ProbedStream videoStream = getTrackAssetVideoStream(trackAsset);
    return videoStream == null ? 0 : videoStream.rotation;
  }

  /**
   * Adds the asset's own rotation to the stream's rotation and wraps at 360; for example, 90 plus
   * 270 gives 0.
   */
  public static int getTrackAssetShowRotation(EditorSdk2.TrackAsset trackAsset) {
    EditorSdk2.ProbedStream videoStream = getTrackAssetVideoStream(trackAsset);
    return ((videoStream == null ? 0 : videoStream.rotation) + trackAsset.rotationDeg) % 360;
  }

  /**
   * Requires a positive denominator and otherwise returns 0. For example, 25/1 gives 25.0.
   */
  public static double getTrackAssetFrameRate(EditorSdk2.TrackAsset trackAsset) {
    EditorSdk2.ProbedStream videoStream = getTrackAssetVideoStream(trackAsset);
    return videoStream != null && videoStream.avgFrameRate.den > 0
        ? videoStream.avgFrameRate.num * 1.0
        / videoStream.avgFrameRate.den : 0;
  }


  /**
   * 综合判断是否需要转码
   * @param displayWidth 当前容器的width
   * @param displayHeight 当前容器的height
   * @return true需要转码，否则不需要
   */
  @Deprecated
  public static boolean shouldBeTranscodedToEditor(EditorSdk2.VideoEditorProject project,
                                                   int displayWidth,
                                                   int displayHeight) {
    // Delegates with isHighFps set to false, so the 30 fps ceiling applies.
    return shouldBeTranscodedToEditor(project, displayWidth, displayHeight, false);
  }

  public static boolean shouldBeTranscodedToEditor(EditorSdk2.VideoEditorProject project,
                                                   int displayWidth,
                                                   int displayHeight,
                                                   boolean isHighFps) {
    // No tracks, an empty first path or a probe failure all answer false, meaning no transcode is
    // needed.
    if (project == null || project.trackAssets == null || project.trackAssets.length == 0) {
      return false;
    }
    // Only the first track asset is examined.
    EditorSdk2.TrackAsset trackAsset = project.trackAssets[0];
    if (trackAsset == null || TextUtils.isEmpty(trackAsset.assetPath)) {
      return false;
    }
    // An unprobed asset is opened locally just for this check; the project itself is not updated.
    if (trackAsset.probedAssetFile == null) {
      try {
        trackAsset = openTrackAsset(trackAsset.assetPath);
      } catch (IOException | EditorSdk2InternalErrorException e) {
        EditorSdkLogger.e(TAG, "error while opening track asset: " + trackAsset.assetPath, e);
        return false;
      }
    }
    EditorSdk2.ProbedStream stream = trackAsset.probedAssetFile
        .streams[trackAsset.probedAssetFile.videoStreamIndex];

    // The limit for each edge is the smaller of the display edge and the project's edge limit.
    int inShort = Math.min(stream.width, stream.height);
    int inLong = Math.max(stream.width, stream.height);
    int shortEdge = Math.min(Math.min(displayWidth, displayHeight),
        getProjectMaxOutputShortEdge(project));
    int longEdge = Math.min(Math.max(displayWidth, displayHeight),
        getProjectMaxOutputLongEdge(project));

    // High frame rate raises both edge limits to 5000 pixels, so only a source with an edge above
    // 5000 fails on size.
    if (isHighFps) {
      shortEdge = 5000;
      longEdge = 5000;
    }
    // A zero denominator answers true, and short-circuiting tests it before either division. The
    // rate uses integer division: 30000/1001 gives 29 and passes the 30 ceiling, while 60/1 does
    // not.
    return inShort > shortEdge || inLong > longEdge || stream.avgFrameRate.den == 0
        || (!isHighFps && stream.avgFrameRate.num / stream.avgFrameRate.den
            > PROJECT_EXPORT_MAX_DEFAULT_FPS_30)
        || (isHighFps && stream.avgFrameRate.num / stream.avgFrameRate.den
            > PROJECT_EXPORT_MAX_DEFAULT_FPS_60);
  }

  /**
   * 综合判断是否需要转码，编辑器内部最大宽度自适应
   * @return true需要转码，否则不需要
   */
  public static boolean shouldBeTranscodedToEditor(EditorSdk2.VideoEditorProject project) {
    // Passes the project's own edge limits as the display size, so only those limits and the 30
    // fps ceiling decide.
    return shouldBeTranscodedToEditor(
        project,
        getProjectMaxOutputShortEdge(project),
        getProjectMaxOutputLongEdge(project)
    );
  }


  /**
   * Probes a track asset with no separate audio and no input options.
   */
  public static EditorSdk2.TrackAsset openTrackAsset(String assetPath) throws IOException,
      EditorSdk2InternalErrorException {
    return openTrackAsset(assetPath, null, null);
  }

  /**
   * Same native-call, parse and error-code flow as openTrackAsset, applied to an audio asset.
   */
  public static EditorSdk2.AudioAsset openAudioAsset(String assetPath) throws IOException,
      EditorSdk2InternalErrorException {
    byte[] data = openAudioAssetNative(assetPath);
    EditorSdk2Jni.OpenAudioAssetNativeReturnValue retValue;
    try {
      retValue = EditorSdk2Jni.OpenAudioAssetNativeReturnValue.parseFrom(data);
    } catch (InvalidProtocolBufferNanoException ex) {
      throw new EditorSdk2InternalErrorException("Error parsing asset from protobuf!", ex);
    }

    if (retValue.errorCode != 0) {
      throw new IOException("Open asset failed with error code " + retValue.errorCode);
    }
    return retValue.asset;
  }

  /**
   * Sets volume and isRepeat after probing; isRegular is stored in isRepeat.
   */
  public static EditorSdk2.AudioAsset openAudioAsset(String assetPath, double volume,
      boolean isRegular) throws IOException, EditorSdk2InternalErrorException {
    EditorSdk2.AudioAsset audioAsset = openAudioAsset(assetPath);
    audioAsset.volume = volume;
    audioAsset.isRepeat = isRegular;
    return audioAsset;
  }

  /**
   * Probes a sub-asset, with the same parse and error-code handling as the other open methods.
   */
  public static EditorSdk2.SubAsset openSubAsset(String assetPath) throws IOException,
      EditorSdk2InternalErrorException {
    byte[] data = openSubAssetNative(assetPath);
    EditorSdk2Jni.OpenSubAssetNativeReturnValue retValue;
    try {
      retValue = EditorSdk2Jni.OpenSubAssetNativeReturnValue.parseFrom(data);
    } catch (InvalidProtocolBufferNanoException ex) {
      throw new EditorSdk2InternalErrorException("Error parsing asset from protobuf!", ex);
    }

    if (retValue.errorCode != 0) {
      throw new IOException("Open asset failed with error code " + retValue.errorCode);
    }
    return retValue.asset;
  }

  /**
   * Uses the same native probe as openSubAsset but parses the bytes as an animated sub-asset
   * result.
   */
  public static EditorSdk2.AnimatedSubAsset openAnimatedSubAsset(String assetPath)
      throws IOException, EditorSdk2InternalErrorException {
    byte[] data = openSubAssetNative(assetPath);
    EditorSdk2Jni.OpenAnimatedSubAssetNativeReturnValue retValue;
    try {
      retValue = EditorSdk2Jni.OpenAnimatedSubAssetNativeReturnValue.parseFrom(data);
    } catch (InvalidProtocolBufferNanoException ex) {
      throw new EditorSdk2InternalErrorException("Error parsing asset from protobuf!", ex);
    }

    if (retValue.errorCode != 0) {
      throw new IOException("Open asset failed with error code " + retValue.errorCode);
    }
    return retValue.asset;
  }

  /**
   * Probes first, so a failing path throws before the asset is touched. The path and a new dataId
   * are set only after the probe succeeds.
   */
  public static void subAssetReplaceFile(EditorSdk2.SubAsset asset, String filePath)
      throws IOException, EditorSdk2InternalErrorException {
    asset.probedAssetFile = openSubAsset(filePath).probedAssetFile;
    asset.assetPath = filePath;
    asset.dataId = getRandomID();
  }

  /**
   * Default export options come from native code, not from Java field defaults.
   */
  public static EditorSdk2.ExportOptions createDefaultExportOptions()
      throws EditorSdk2InternalErrorException {
    byte[] data = createExportOptionsNative();

    try {
      EditorSdk2.ExportOptions exportOptions = EditorSdk2.ExportOptions.parseFrom(data);
      return exportOptions;
    } catch (InvalidProtocolBufferNanoException ex) {
      throw new EditorSdk2InternalErrorException("Error parsing export options from protobuf!", ex);
    }
  }

  /**
   * Every range gets a fresh random id, so two ranges with equal start and duration still differ
   * by id.
   */
  public static EditorSdk2.TimeRange createTimeRange(double start, double duration) {
    EditorSdk2.TimeRange timeRange = new EditorSdk2.TimeRange();
    timeRange.start = start;
    timeRange.duration = duration;
    timeRange.id = (getRandomID());
    return timeRange;
  }

  /**
   * Each call stamps a new random id on the parameter.
   */
  public static EditorSdk2.AudioFilterParam createAudioFilterParam(int audioChangeType,
                                                        int audioEffectType, boolean enableDenoise) {
    EditorSdk2.AudioFilterParam audioFilterParam = new EditorSdk2.AudioFilterParam();
    audioFilterParam.id = (getRandomID());
    audioFilterParam.audioChangeType = audioChangeType;
    audioFilterParam.audioEffectType = audioEffectType;
    audioFilterParam.enableDenoise = enableDenoise;
    return audioFilterParam;
  }

  /**
   * Components are stored exactly as given; no range is enforced here.
   */
  public static EditorSdk2.Color createRGBAColor(float red, float green, float blue, float alpha) {
    EditorSdk2.Color color = new EditorSdk2.Color();
    color.red = red;
    color.green = green;
    color.blue = blue;
    color.alpha = alpha;
    return color;
  }

  /**
   * Create color filter for target asset.
   */
  public static EditorSdk2.ColorFilterParam createColorFilterParam(int colorType,
      double intensity) {
    // Passes an empty resource array rather than null, so resourceFiles is always set.
    return createColorFilterParam(colorType, intensity, new String[0]);
  }

  /**
   * @param colorType color filter type.
   * @param intensity filter intensity.
   * @param resourcePaths resource files of the filter.
   */
  public static EditorSdk2.ColorFilterParam createColorFilterParam(
      int colorType, double intensity, String[] resourcePaths) {
    EditorSdk2.ColorFilterParam colorFilterParam = new EditorSdk2.ColorFilterParam();
    colorFilterParam.type = colorType;
    colorFilterParam.intensity = intensity;
    // The array is copied, so later changes to the caller's array do not reach the filter. A null
    // array leaves the field at its default.
    if (resourcePaths != null) {
      colorFilterParam.resourceFiles = Arrays.copyOf(resourcePaths, resourcePaths.length);
    }
    colorFilterParam.id = (getRandomID());
    return colorFilterParam;
  }

  /**
   * quality keeps its default in this overload. Note that bright is the second parameter and soft
   * the third.
   */
  public static EditorSdk2.BeautyFilterParam createBeautyFilterParam(int beautyType,
                                                          int enableBright, int enableSoft) {
    EditorSdk2.BeautyFilterParam beautyFilterParam = new EditorSdk2.BeautyFilterParam();
    beautyFilterParam.type = beautyType;
    beautyFilterParam.soft = enableSoft;
    beautyFilterParam.bright = enableBright;
    beautyFilterParam.id = (getRandomID());
    return beautyFilterParam;
  }

  public static EditorSdk2.BeautyFilterParam createBeautyFilterParam(int beautyType,
                                                          int enableBright, int enableSoft, int quality) {
    EditorSdk2.BeautyFilterParam beautyFilterParam = new EditorSdk2.BeautyFilterParam();
    beautyFilterParam.type = beautyType;
    beautyFilterParam.soft = enableSoft;
    beautyFilterParam.bright = enableBright;
    beautyFilterParam.quality = quality;
    beautyFilterParam.id = (getRandomID());
    return beautyFilterParam;
  }

  /**
   * The range is stored by reference, not copied.
   */
  public static EditorSdk2.VisualEffectParam createVisualEffectParam(
      int visualEffectType, EditorSdk2.TimeRange range) {
    EditorSdk2.VisualEffectParam VisualEffectParam = new EditorSdk2.VisualEffectParam();
    VisualEffectParam.visualEffectType = (visualEffectType);
    VisualEffectParam.range = range;
    VisualEffectParam.id = (getRandomID());
    return VisualEffectParam;
  }

  public static EditorSdk2.TouchEffectParam createTouchEffectParam(
      int touchEffectType, EditorSdk2.TimeRange range) {
    EditorSdk2.TouchEffectParam touchEffectParam = new EditorSdk2.TouchEffectParam();
    touchEffectParam.touchEffectType = (touchEffectType);
    touchEffectParam.range = range;
    touchEffectParam.id = (getRandomID());
    return touchEffectParam;
  }

  public static EditorSdk2.TimeEffectParam createSlowTimeEffectParam(
      EditorSdk2.TimeRange range, double slowSpeed) {
    EditorSdk2.TimeEffectParam timeEffectParam = new EditorSdk2.TimeEffectParam();
    // This factory uses type code 2 for slow motion; the repeat and reverse factories use 1 and 3.
    timeEffectParam.timeEffectType = 2;
    timeEffectParam.effectSlowSpeed = (slowSpeed);
    timeEffectParam.range = range;
    timeEffectParam.id = (getRandomID());
    return timeEffectParam;
  }

  public static EditorSdk2.TimeEffectParam createRepeatTimeEffectParam(
      EditorSdk2.TimeRange range, int repeatTimes) {
    EditorSdk2.TimeEffectParam timeEffectParam = new EditorSdk2.TimeEffectParam();
    timeEffectParam.timeEffectType = 1;
    timeEffectParam.effectRepeatTimes = (repeatTimes);
    timeEffectParam.range = range;
    timeEffectParam.id = (getRandomID());
    return timeEffectParam;
  }

  public static EditorSdk2.TimeEffectParam createReverseTimeEffectParam() {
    EditorSdk2.TimeEffectParam timeEffectParam = new EditorSdk2.TimeEffectParam();
    // No range is set on the reverse effect.
    timeEffectParam.timeEffectType = 3;

    timeEffectParam.id = (getRandomID());
    return timeEffectParam;
  }

  /**
   * Writes into a sibling temp file named with the current time and then renames it to dest. An
   * interrupted copy therefore leaves only the temp file, not a partial file under dest.
   */
  private static void copyAssetFile(AssetManager assets, String source, String dest)
      throws IOException {
    InputStream in = null;
    OutputStream out = null;
    try {
      String tempFileName = dest + "_" + System.currentTimeMillis();

      in = assets.open(source);

      File outFile = new File(tempFileName);
      out = new FileOutputStream(outFile);

      // Copies in 1 KB chunks until read returns -1 at end of stream.
      byte[] buf = new byte[1024];
      int len;
      while ((len = in.read(buf)) != -1) {
        out.write(buf, 0, len);
      }
      // Closed before the rename so all bytes are written out. The later close in finally has no
      // further effect on an already closed FileOutputStream.
      out.close();

      // rename the temporary file to the destination file
      outFile.renameTo(new File(dest));
    } finally {
      // Close errors are swallowed so they do not hide an exception thrown by the copy itself.
      try {
        if (in != null) {
          in.close();
        }
        if (out != null) {
          out.close();
        }
      } catch (IOException ioEx) {
      }
    }
  }

  private static void copyAssetFileDir(AssetManager assets, String src, String dst,
      boolean overWrite, int maxRecurDepth) throws IOException {
    // An empty listing treats src as a file. Otherwise src is a folder, recreated under dst with
    // its last path segment as the name and walked recursively.
    String[] list = assets.list(src);

    String[] temp = src.split("/");
    String fileNameWithoutPathAndExt = temp[temp.length - 1];
    if (list.length == 0) {
      // Files are copied only while the depth budget is non-negative. With the default of 10,
      // files in editorsdk itself are copied at depth 9, and files nested ten folders below it
      // reach -1 and are skipped.
      if (maxRecurDepth >= 0) {
        //is Asset File
        String dstFileName = dst + "/" + fileNameWithoutPathAndExt;

        boolean needCopy = true;
        // Without overwrite, an existing regular file is kept and only a warning is logged.
        if (!overWrite) {
          File dstFile = new File(dstFileName);
          if (dstFile.exists() && dstFile.isFile()) {
            EditorSdkLogger.w("EditorUtils",
                "dstFile " + dstFileName + " already exists, will not overwritten it!");
            needCopy = false;
          }
        }
        if (needCopy) {
          copyAssetFile(assets, src, dstFileName);
        }
      } else {
        EditorSdkLogger.w("EditorUtils",
            "copy assets to sdcard, asset " + dst + "/" + fileNameWithoutPathAndExt
                + " larger than maxDepth! Ignore it");
      }
    } else {
      String newDstPath = dst + "/" + fileNameWithoutPathAndExt;
      File dstDirFile = new File(newDstPath);
      // Existing folders are reused; the folder is created only if it is absent.
      if (!dstDirFile.exists()) {
        dstDirFile.mkdir();
      }
      for (int i = 0; i < list.length; i++) {
        // Some asset managers list nested entries ("music/1.mp3"): the file goes under its folder.
        int slash = list[i].lastIndexOf('/');
        // Passes the entry's folder part as dst, so the recursive call appends only the last
        // segment. mkdirs first creates any folders that part needs.
        String entryDst = slash < 0 ? newDstPath : newDstPath + "/" + list[i].substring(0, slash);
        new File(entryDst).mkdirs();
        // Each level lowers the depth budget by one.
        copyAssetFileDir(assets, src + "/" + list[i], entryDst, overWrite, maxRecurDepth - 1);
      }
    }
  }
  /**
   * Save the SDK assets under assets/editorsdk to sdcard.
   * Please note that this function will traverse all files in that folder, and
   * it will take some time to copy.
   *
   * @param androidAssets The raw resources in assets/path
   * @param destPath The destination path where assets will be copied to
   * @param overWrite If overWrite exist file
   * @param maxRecurDepth File copy maxRecurDepth; files deeper than it are skipped.
   * @throws IOException IO exception
   */
  public static void saveAssetsToSdCard(AssetManager androidAssets,
      String destPath, boolean overWrite, int maxRecurDepth) throws IOException {
    // Fails early when the destination cannot be created, before any asset is copied.
    File destFile = new File(destPath);
    if (!destFile.exists() && !destFile.mkdirs()) {
      throw new IOException("Unable to create SDK assets folder");
    }

    // keep the asset directory from being enumerated by the gallery
    File nomedia = new File(destPath, ".nomedia");
    // mkdirs creates .nomedia as a directory rather than an empty file.
    nomedia.mkdirs();

    // Copies the editorsdk asset folder itself, so files land under destPath/editorsdk.
    copyAssetFileDir(androidAssets, ANDROID_RESOURCE_PATH_SUBDIR, destFile.getAbsolutePath(),
        overWrite, maxRecurDepth);
  }

  public static void saveAssetsToSdCard(AssetManager androidAssets, String destpath)
      throws IOException {
    // Defaults to overwriting existing files with a depth budget of 10.
    saveAssetsToSdCard(androidAssets, destpath, true, 10);
  }

  @Deprecated
  public static void initJni(Context context, String resourcePath,
      EditorSdkCallbacks.Listener listener, boolean hasBeautyFilterLibrary) {
    // One resource folder, no separate theme folder, and the caller's beauty-library flag.
    initJniInternal(context, resourcePath, null, null, listener, hasBeautyFilterLibrary);
  }

  @Deprecated
  public static void initJni(Context context, String resourcePath, String picturePath,
      EditorSdkCallbacks.Listener listener, boolean hasBeautyFilterLibrary) {
    // Both folders are given; the picture folder supplies the photo-movie theme path.
    initJniInternal(context, resourcePath, picturePath, null, listener, hasBeautyFilterLibrary);
  }

  @Deprecated
  public static void initJni(Context context, String resourcePath,
      EditorSdkCallbacks.Listener listener) {
    // Resource folder only, assuming the beauty filter library is present.
    initJniInternal(context, resourcePath, null, null, listener, true);
  }

  public static void initJni(Context context, EditorSdkCallbacks.Listener listener,
      EditorSdk2.ResourcePathConfig resourcePathConfig) {
    // Config-only form, so no folder is available to fill empty paths; the beauty library is
    // assumed present.
    initJniInternal(context, null, null, resourcePathConfig, listener, true);
  }

  public static void initJni(Context context, EditorSdkCallbacks.Listener listener,
      EditorSdk2.ResourcePathConfig resourcePathConfig, boolean hasBeautyFilterLibrary) {
    // Config-only form with the caller's beauty-library flag.
    initJniInternal(context, null, null, resourcePathConfig, listener, hasBeautyFilterLibrary);
  }

  /**
   * A null config is ignored. Otherwise the config is sent as is, with no gap filling, unlike
   * init.
   */
  public static void updateResourcePathConfig(EditorSdk2.ResourcePathConfig config) {
    if (config != null) {
      setResourcePathConfigNative(MessageNano.toByteArray(config));
    }
  }

  public static String getSDKVersion() {
    return DEFAULT_SDK_VERSION;
  }

  @Deprecated
  public static void initJni(Context context, String resourcePath, String picturePath,
      EditorSdkCallbacks.Listener listener) {
    // Both folders are given, and the beauty library is assumed present.
    initJniInternal(context, resourcePath, picturePath, null, listener, true);
  }

  /**
   * @param context  Callers context, Application context is recommended.
   * @param resourcePath Where effects and OpenGL resources are located.
   * @param picturePath Photo movie theme resource path.
   * @param listener listener registered while the native libraries are loaded.
   */
  private static void initJniInternal(Context context, String resourcePath, String picturePath,
      EditorSdk2.ResourcePathConfig config, EditorSdkCallbacks.Listener listener,
      boolean hasBeautyFilterLibrary) {
    // Registers the listener before any library is loaded, and loads the shared C++ runtime before
    // the other libraries.
    EditorSdkCallbacks.setListener(listener);
    EditorSdkCallbacks.loadLibrary("c++_shared");
    EditorSdkCallbacks.setListener(listener);
    EditorSdkCallbacks.loadLibrary("c++_shared");
    EditorSdkCallbacks.loadLibrary("ffmpeg");
    EditorSdkCallbacks.loadLibrary("flyavsdk");
    // Records the flag read by hasBeautyFilterLibrary().
    EditorSdk2Utils.hasBeautyFilterLibrary = hasBeautyFilterLibrary;

    // Native temp files go to the app cache folder, the same folder deleteAllTempFiles clears.
    setTempPath(context.getCacheDir().getAbsolutePath());

    // A resource folder fills every empty path in the config. The theme path is filled from it
    // only when no picturePath is given, leaving that slot for the picture folder below.
    if (!TextUtils.isEmpty(resourcePath)) {
      File root = new File(resourcePath);
      if (config == null) {
        config = new EditorSdk2.ResourcePathConfig();
      }
      // only fill in the paths the config leaves empty.
      if (TextUtils.isEmpty(config.beautyPath)) {
        config.beautyPath = root.getPath();
      }
      if (TextUtils.isEmpty(config.colorFilterPath)) {
        config.colorFilterPath = root.getPath();
      }
      if (TextUtils.isEmpty(config.visualEffectPath)) {
        config.visualEffectPath = root.getPath();
      }
      if (TextUtils.isEmpty(config.magicFingerPath)) {
        config.magicFingerPath = root.getPath();
      }
      if (TextUtils.isEmpty(config.photoMovieThemePath)
          && TextUtils.isEmpty(picturePath)) {
        config.photoMovieThemePath = root.getPath();
      }
    }

    // The picture folder fills only the theme path, and only when neither the config nor the
    // resource folder has set it.
    if (!TextUtils.isEmpty(picturePath)) {
      File root = new File(picturePath);
      if (config == null) {
        config = new EditorSdk2.ResourcePathConfig();
      }
      // photoMovieThemePath not ends with '/'
      if (TextUtils.isEmpty(config.photoMovieThemePath)) {
        config.photoMovieThemePath = root.getPath();
      }
    }

    // A config is sent only if one was given or built; with no folders and no config, nothing is
    // sent.
    if (config != null) {
      setResourcePathConfigNative(MessageNano.toByteArray(config));
    }

    // Native initialization runs last, after the libraries, temp path and config are in place.
    initJniNative();
  }

  /**
   * Serializes the decoder config and passes it to native code.
   */
  public static void setAndroidDecoderConfig(EditorSdk2.AndroidDecoderConfig config) {
    setAndroidDecoderConfigNative(MessageNano.toByteArray(config));
  }

  /**
   * Clears native temp files under the app cache folder, the same folder set during init.
   */
  public static void deleteAllTempFiles(Context context) {
    deleteAllTempFilesNative(context.getCacheDir().getAbsolutePath());
  }

  private static void setTempPath(String path) {
    setTempPathNative(path);
  }

  /**
   * Width as displayed. The stream and asset rotations are summed and normalized into the range 0
   * to 359, and at 90 or 270 degrees the stream height is returned instead. Example: a 1920x1080
   * stream with rotation 90 and asset rotation 0 gives width 1080.
   */
  public static int getTrackAssetWidth(EditorSdk2.TrackAsset trackAsset) {
    if (trackAsset.probedAssetFile == null
        || trackAsset.probedAssetFile.videoStreamIndex == -1) {
      // no video track.
      return 0;
    }

    final EditorSdk2.ProbedStream stream = trackAsset.probedAssetFile.streams[
        trackAsset.probedAssetFile.videoStreamIndex];
    // Adding 360 and then taking modulo 360 again turns negative sums positive, so -90 becomes
    // 270.
    final int rotationDeg = ((stream.rotation + trackAsset.rotationDeg) % 360 + 360) % 360;

    return rotationDeg % 180 == 0 ? stream.width : stream.height;
  }

  /**
   * Mirror of getTrackAssetWidth: at 90 or 270 degrees it returns the stream width.
   */
  public static int getTrackAssetHeight(EditorSdk2.TrackAsset trackAsset) {
    if (trackAsset.probedAssetFile == null
        || trackAsset.probedAssetFile.videoStreamIndex == -1) {
      // no video track.
      return 0;
    }

    final EditorSdk2.ProbedStream stream = trackAsset.probedAssetFile.streams[
        trackAsset.probedAssetFile.videoStreamIndex];
    final int rotationDeg = ((stream.rotation + trackAsset.rotationDeg) % 360 + 360) % 360;

    return rotationDeg % 180 == 0 ? stream.height : stream.width;
  }

  /**
   * Uses only the stream's own rotation, and only an index of -1 counts as no video stream.
   */
  public static int getSubAssetWidth(EditorSdk2.SubAsset subAsset) {
    if (subAsset.probedAssetFile.videoStreamIndex == -1) {
      return 0;
    }
    EditorSdk2.ProbedStream videoStream = subAsset.probedAssetFile.streams[
        subAsset.probedAssetFile.videoStreamIndex];

    return videoStream.rotation % 180 == 0 ? videoStream.width : videoStream.height;
  }

  public static int getSubAssetHeight(EditorSdk2.SubAsset subAsset) {
    if (subAsset.probedAssetFile.videoStreamIndex == -1) {
      return 0;
    }
    EditorSdk2.ProbedStream videoStream = subAsset.probedAssetFile.streams[
        subAsset.probedAssetFile.videoStreamIndex];

    return videoStream.rotation % 180 == 0 ? videoStream.height : videoStream.width;
  }

  /**
   * Same rotation swap as getSubAssetWidth, applied to an animated sub-asset's probed file.
   */
  public static int getAnimatedSubAssetWidth(EditorSdk2.AnimatedSubAsset animatedSubAsset) {
    if (animatedSubAsset.probedAssetFile.videoStreamIndex == -1) {
      return 0;
    }
    EditorSdk2.ProbedStream videoStream = animatedSubAsset.probedAssetFile.streams[
        animatedSubAsset.probedAssetFile.videoStreamIndex];

    return videoStream.rotation % 180 == 0 ? videoStream.width : videoStream.height;
  }

  public static int getAnimatedSubAssetHeight(EditorSdk2.AnimatedSubAsset animatedSubAsset) {
    if (animatedSubAsset.probedAssetFile.videoStreamIndex == -1) {
      return 0;
    }
    EditorSdk2.ProbedStream videoStream = animatedSubAsset.probedAssetFile.streams[
        animatedSubAsset.probedAssetFile.videoStreamIndex];

    return videoStream.rotation % 180 == 0 ? videoStream.height : videoStream.width;
  }

  /**
   * Reads back the config native code currently holds. A parse failure is printed and returns
   * null.
   */
  public static EditorSdk2.ResourcePathConfig getResourcePathConfig() {
    try {
      return EditorSdk2.ResourcePathConfig.parseFrom(getResourcePathConfigNative());
    } catch (InvalidProtocolBufferNanoException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * The identity transform is built in native code and parsed here.
   */
  public static EditorSdk2.AssetTransform createIdentityTransform()
      throws EditorSdk2InternalErrorException {
    byte[] data = createIdentityTransformNative();

    try {
      EditorSdk2.AssetTransform transform = EditorSdk2.AssetTransform.parseFrom(data);
      return transform;
    } catch (InvalidProtocolBufferNanoException ex) {
      throw new EditorSdk2InternalErrorException("Unable to parse protobuf object", ex);
    }
  }

  /**
   * 获取TrackAsset【index】在工程内的Range
   */
  public static EditorSdk2.TimeRange getTrackAssetDisplayRangeByIndex(
      EditorSdk2.VideoEditorProject project, int index) {
    // Indexes at or past the end are rejected. The start time is the sum of the display durations
    // of all earlier assets: durations 2, 3 and 4 give asset 2 a range starting at 5 with duration
    // 4.
    if (index >= project.trackAssets.length) {
      throw new IllegalArgumentException("Index out of project track asset range.");
    }
    double startTime = 0;
    for (int j = 0; j < index; j++) {
      startTime += getTrackAssetDisplayDuration(project.trackAssets[j]);
    }
    // The range gets a fresh random id, like every range from createTimeRange.
    return createTimeRange(startTime, getTrackAssetDisplayDuration(project.trackAssets[index]));
  }

  public static EditorSdk2.Rational createRational(int num, int den) {
    EditorSdk2.Rational rational = new EditorSdk2.Rational();
    rational.num = num;
    rational.den = den;
    return rational;
  }

  /**
   * Only the transition type is set. A value of 0 makes projectHasPhotoMovieTransition return
   * false.
   */
  public static EditorSdk2.KwaiPhotoMovieParam createKwaiPhotoMovieParam(int transitionType) {
    EditorSdk2.KwaiPhotoMovieParam photoMovieParam = new EditorSdk2.KwaiPhotoMovieParam();
    photoMovieParam.transitionType = transitionType;
    return photoMovieParam;
  }

  // trackAsset在工程内的展示时长
  public static double getTrackAssetDisplayDuration(EditorSdk2.TrackAsset asset) {
    // The clipped duration wins whenever a clipped range is set; otherwise the full probed file
    // duration is used.
    if (asset.clippedRange != null) {
      return asset.clippedRange.duration;
    }
    return asset.probedAssetFile.duration;
  }

  //生成随机数的方法  random为一个Random对象
  public static long getRandomID() {
    // Sums wall-clock milliseconds, the nanosecond timer and two random ints into one long.
    // Nothing checks the result against ids already in use.
    return System.currentTimeMillis() + System.nanoTime()
        + mRandom.nextInt() * 129 + mRandom.nextInt() * 5;
  }

  /**
   * Thin wrapper over the native call that opens a default edit session.
   */
  public static void newDefaultEditSession() {
    newDefaultEditSessionNative();
  }

  /**
   * Thin wrapper over the native call that releases the current edit session.
   */
  public static void releaseCurrentEditSession() {
    releaseCurrentEditSessionNative();
  }

  private static boolean isSingleImagePath(String path) {
    String name = new File(path).getName();
    // The extension is the lowercased text after the last dot, so "IMG.JPG" matches. A name
    // without a dot uses the whole name.
    String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    // Any path containing "%d" is rejected, even when it has an image extension.
    return (ext.equals("jpg") || ext.equals("png") || ext.equals("gif")
        || ext.equals("jpeg") || ext.equals("bmp") || ext.equals("webp")
        || ext.equals("heic") || ext.equals("heif")) && !path.contains("%d");
  }

  public static boolean isSingleImageProject(EditorSdk2.VideoEditorProject project) {
    // Requires exactly one track, no photo-movie flag and an image extension. A true result
    // selects the 1080p edge limits.
    return project != null
        && project.trackAssets != null
        && project.trackAssets.length == 1
        && !project.isKwaiPhotoMovie
        && isSingleImagePath(project.trackAssets[0].assetPath);
  }

  public static boolean projectHasPhotoMovieTransition(EditorSdk2.VideoEditorProject project) {
    // True only for photo movies whose param sets a nonzero transition type.
    return project != null
        && project.isKwaiPhotoMovie
        && project.kwaiPhotoMovieParam != null
        && project.kwaiPhotoMovieParam.transitionType != 0;
  }

  /**
   * Asset folder copied by saveAssetsToSdCard, which also becomes the folder name under destPath.
   */
  public static final String ANDROID_RESOURCE_PATH_SUBDIR = "editorsdk";

  /**
   * Package-level wrapper that frees a native context by its handle.
   */
  static void deleteNativeContext(long nativeContext) {
    deleteNativeContextNative(nativeContext);
  }

  public static String getFileNameExtensionName(String fileName) {
    String ext = "";
    // Returns the lowercased text after the last dot, or an empty string when there is no dot;
    // "a.tar.GZ" gives "gz".
    int index = fileName.lastIndexOf(".");
    if (index != -1) {
      ext = fileName.substring(index + 1).toLowerCase();
    }
    return ext;
  }

  //根据增强参数生成Map
  public static Map<String, String> convertEnhanceFilterParamToStringMap(
      EditorSdk2.EnhanceFilterParam enhanceFilterParam) {
    // A null param gives an empty map, and a disabled filter gives only enable=0. An enabled
    // filter adds the three extra keys only when privateData exists, with the type strings taken
    // from native lookups.
    Map<String, String> map = new HashMap<>();
    if (enhanceFilterParam == null) {
      return map;
    }
    if (!enhanceFilterParam.enableEnhanceFilter) {
      map.put("enable", "0");
      return map;
    } else {
      map.put("enable", "1");
    }
    if (enhanceFilterParam.privateData != null) {
      map.put("g_type", getGrayFromType(enhanceFilterParam.privateData.grayFilterType));
      map.put("h_type", getDehazeFromType(enhanceFilterParam.privateData.dehazeFilterType));
      map.put("wb", enhanceFilterParam.privateData.enableCorrection ? "1" : "0");
    }
    return map;
  }

  public static EditorSdk2.VideoEditorProject loadProject(EditorSdk2.VideoEditorProject project)
      throws EditorSdk2InternalErrorException {
    // Round-trips the project through native loading and parses a new project from the result. The
    // argument reaches native code only as bytes, so it is left unchanged.
    byte[] data = loadProjectNative(MessageNano.toByteArray(project));

    try {
      return EditorSdk2.VideoEditorProject.parseFrom(data);
    } catch (InvalidProtocolBufferNanoException ex) {
      throw new EditorSdk2InternalErrorException("Unable to parse protobuf object", ex);
    }
  }

  public static boolean willTranscodeSkip(EditorSdk2.VideoEditorProject project,
      EditorSdk2.ExportOptions options) {
    // Native code decides from the serialized project and export options whether transcoding can
    // be skipped.
    return willTranscodeSkipNative(MessageNano.toByteArray(project),
        MessageNano.toByteArray(options));
  }

  public static boolean isMediaCodecConfig(String config) {
    // Only the exact lowercase strings "mcs" and "mcbb" match, and null gives false.
    return config != null && (config.equals("mcs") || config.equals("mcbb"));
  }


  /**
   * The project-returning natives answer with serialized return-value messages, which the wrappers
   * above parse and check.
   */
  private static native byte[] createProjectWithFileNative(String file);

  private static native byte[]
  createProjectWithFileAndOptionsNative(String file, byte[] optionsBuffer);

  private static native byte[] createProjectWithFileArrayNative(String[] fileArray);

  private static native void setResourcePathConfigNative(byte[] config);

  private static native void initJniNative();

  private static native void setAndroidDecoderConfigNative(byte[] configBuffer);

  private static native void setTempPathNative(String path);

  private static native byte[] getResourcePathConfigNative();

  private static native void deleteAllTempFilesNative(String cachePath);

  private static native byte[] openFileNative(String file);

  private static native byte[] openTrackAssetWithOptionsNative(String assetPath, byte[] options);

  private static native byte[] openAudioAssetNative(String assetPath);

  private static native byte[] createExportOptionsNative();

  private static native byte[] createIdentityTransformNative();

  private static native void newDefaultEditSessionNative();

  private static native void releaseCurrentEditSessionNative();

  private static native void deleteNativeContextNative(long nativeContext);

  /**
   * Returns the string stored under "h_type" in the enhance filter map.
   */
  private static native String getDehazeFromType(int type);

  /**
   * Returns the string stored under "g_type" in the enhance filter map.
   */
  private static native String getGrayFromType(int type);

  /**
   * Shared by openSubAsset and openAnimatedSubAsset, which parse its bytes as different message
   * types.
   */
  private static native byte[] openSubAssetNative(String assetPath);

  private static native double getDisplayDurationNative(byte[] projectBuffer);

  private static native int getTrackAssetIndexByPtsNative(byte[] projectBuffer, double curPts);

  /**
   * Returns a serialized project, which loadProject parses into a new object.
   */
  private static native byte[] loadProjectNative(byte[] projectBuffer);

  // whether transcoding was skipped.
  native private static boolean willTranscodeSkipNative(byte[] projectBytes,
      byte[] exportOptionBytes);
}
