// Stand-in for the native editing engine under the Robolectric host: supplies exactly the native
// methods of com.peldevo.video.editsdk.EditorSdk2Utils that the app reaches (see EngineStandIn for
// the behaviour).
package com.peldevo.video.editsdk.shadows;

import com.peldevo.video.editsdk.EditorSdk2Utils;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.peldevo.video.editsdk.model.nano.EditorSdk2Jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Shadow of {@link EditorSdk2Utils}'s native methods: opening and probing files, creating and
 * loading projects, and the engine's configuration.
 */
@Implements(EditorSdk2Utils.class)
public class ShadowEditorSdk2Utils {

    private static EditorSdk2.ResourcePathConfig sResourcePathConfig;
    private static boolean sInitialized;

    @Resetter
    public static void reset() {
        sResourcePathConfig = null;
        sInitialized = false;
    }

    /** Whether EditorSdk2Utils.initJni reached the engine. */
    public static boolean isInitialized() {
        return sInitialized;
    }

    private static byte[] projectReply(EditorSdk2.VideoEditorProject project) {
        EditorSdk2Jni.CreateProjectNativeReturnValue reply =
                new EditorSdk2Jni.CreateProjectNativeReturnValue();
        if (project == null) {
            reply.errorCode = EngineStandIn.ERROR_OPEN_FAILED;
        } else {
            reply.project = project;
        }
        return EngineStandIn.bytes(reply);
    }

    @Implementation
    protected static byte[] createProjectWithFileNative(String file) {
        return projectReply(EngineStandIn.createProject(new String[] {file}, null));
    }

    @Implementation
    protected static byte[] createProjectWithFileAndOptionsNative(String file, byte[] optionsBuffer) {
        EditorSdk2.InputFileOptions options = optionsBuffer == null ? null
                : EngineStandIn.parse(new EditorSdk2.InputFileOptions(), optionsBuffer);
        return projectReply(EngineStandIn.createProject(new String[] {file}, options));
    }

    @Implementation
    protected static void setResourcePathConfigNative(byte[] config) {
        sResourcePathConfig = EngineStandIn.parse(new EditorSdk2.ResourcePathConfig(), config);
    }

    @Implementation
    protected static void initJniNative() {
        sInitialized = true;
    }

    @Implementation
    protected static void setTempPathNative(String path) {
        // the stand-in writes no temporary files
    }

    @Implementation
    protected static byte[] getResourcePathConfigNative() {
        return EngineStandIn.bytes(sResourcePathConfig != null
                ? sResourcePathConfig : new EditorSdk2.ResourcePathConfig());
    }

    @Implementation
    protected static byte[] openFileNative(String file) {
        EditorSdk2Jni.OpenFileNativeReturnValue reply = new EditorSdk2Jni.OpenFileNativeReturnValue();
        reply.file = EngineStandIn.probe(file);
        if (reply.file == null) {
            reply.errorCode = EngineStandIn.ERROR_OPEN_FAILED;
        }
        return EngineStandIn.bytes(reply);
    }

    @Implementation
    protected static byte[] openTrackAssetWithOptionsNative(String assetPath, byte[] options) {
        EditorSdk2Jni.OpenTrackAssetNativeReturnValue reply =
                new EditorSdk2Jni.OpenTrackAssetNativeReturnValue();
        reply.asset = EngineStandIn.openTrackAsset(assetPath, options == null ? null
                : EngineStandIn.parse(new EditorSdk2.InputFileOptions(), options));
        if (reply.asset == null) {
            reply.errorCode = EngineStandIn.ERROR_OPEN_FAILED;
        }
        return EngineStandIn.bytes(reply);
    }

    @Implementation
    protected static byte[] openAudioAssetNative(String assetPath) {
        EditorSdk2Jni.OpenAudioAssetNativeReturnValue reply =
                new EditorSdk2Jni.OpenAudioAssetNativeReturnValue();
        reply.asset = EngineStandIn.openAudioAsset(assetPath);
        if (reply.asset == null) {
            reply.errorCode = EngineStandIn.ERROR_OPEN_FAILED;
        }
        return EngineStandIn.bytes(reply);
    }

    @Implementation
    protected static byte[] createExportOptionsNative() {
        EditorSdk2.ExportOptions options = new EditorSdk2.ExportOptions();
        options.videoBitrate = 4000000;
        options.audioBitrate = 128000;
        options.audioSampleRate = 44100;
        options.audioChannelLayout = 3;
        options.videoFrameRate = EngineStandIn.rational(30, 1);
        options.videoGopSize = 30;
        options.x264Preset = "veryfast";
        return EngineStandIn.bytes(options);
    }

    @Implementation
    protected static byte[] createIdentityTransformNative() {
        EditorSdk2.AssetTransform transform = new EditorSdk2.AssetTransform();
        transform.positionX = 50;
        transform.positionY = 50;
        transform.scaleX = 100;
        transform.scaleY = 100;
        transform.rotate = 0;
        transform.opacity = 100;
        return EngineStandIn.bytes(transform);
    }

    @Implementation
    protected static void newDefaultEditSessionNative() {
        // edit sessions of the stand-in hold nothing
    }

    @Implementation
    protected static void releaseCurrentEditSessionNative() {
        // edit sessions of the stand-in hold nothing
    }

    @Implementation
    protected static byte[] openSubAssetNative(String assetPath) {
        EditorSdk2Jni.OpenSubAssetNativeReturnValue reply =
                new EditorSdk2Jni.OpenSubAssetNativeReturnValue();
        reply.asset = EngineStandIn.openSubAsset(assetPath);
        if (reply.asset == null) {
            reply.errorCode = EngineStandIn.ERROR_OPEN_FAILED;
        }
        return EngineStandIn.bytes(reply);
    }

    @Implementation
    protected static double getDisplayDurationNative(byte[] projectBuffer) {
        return EngineStandIn.displayDuration(
                EngineStandIn.parse(new EditorSdk2.VideoEditorProject(), projectBuffer));
    }

    @Implementation
    protected static int getTrackAssetIndexByPtsNative(byte[] projectBuffer, double curPts) {
        return EngineStandIn.trackIndexAt(
                EngineStandIn.parse(new EditorSdk2.VideoEditorProject(), projectBuffer), curPts);
    }

    @Implementation
    protected static byte[] loadProjectNative(byte[] projectBuffer) {
        EditorSdk2.VideoEditorProject project =
                EngineStandIn.parse(new EditorSdk2.VideoEditorProject(), projectBuffer);
        EngineStandIn.load(project);
        return EngineStandIn.bytes(project);
    }
}
