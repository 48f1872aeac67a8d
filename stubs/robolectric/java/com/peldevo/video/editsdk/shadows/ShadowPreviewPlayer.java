// Stand-in for the native editing engine under the Robolectric host: supplies exactly the native
// methods of com.peldevo.video.editsdk.PreviewPlayer. The preview keeps a clock (SystemClock
// uptime, which Robolectric's looper moves) that play, pause and seek move, and raises the
// player's events through its own callbacks (onNativeEvent + triggerPendingEvents).
package com.peldevo.video.editsdk.shadows;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.peldevo.video.editsdk.PreviewPlayer;
import com.peldevo.video.editsdk.model.nano.EditorSdk2;
import com.peldevo.video.editsdk.model.nano.EditorSdk2Jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.ByteBuffer;

/**
 * Shadow of {@link PreviewPlayer}'s native methods.
 */
@Implements(PreviewPlayer.class)
public class ShadowPreviewPlayer {

    // event types of EditorSdk2.PreviewEvent, as PreviewPlayer.triggerPendingEvents reads them
    static final int EVENT_PLAYING = 0;
    static final int EVENT_SEEKING = 1;
    static final int EVENT_TIME_UPDATE = 2;
    static final int EVENT_SEEKED = 3;
    static final int EVENT_FRAME_RENDER = 4;
    static final int EVENT_PLAY = 5;
    static final int EVENT_PAUSE = 6;
    static final int EVENT_LOADED_DATA = 9;
    static final int EVENT_END = 10;
    static final int EVENT_ENHANCE_CHECKED = 12;

    /** Interval of the playback clock's time updates, in ms. */
    static final long TICK_MS = 40;

    @RealObject
    private PreviewPlayer realPlayer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long address;
    private EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
    private boolean loaded;
    private boolean playing;
    private boolean ended;
    private boolean loop;
    private boolean avSync = true;
    private boolean autoPauseAfterTimeEffect;
    private double position;
    private long playStartUptime;
    private double playStartPosition;
    private int viewWidth;
    private int viewHeight;
    private boolean viewAttached;
    private int drawnFrames;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    // ------------------------------------------------------------------ for tests

    public boolean isViewAttached() {
        return viewAttached;
    }

    public int getDrawnFrames() {
        return drawnFrames;
    }

    public EditorSdk2.VideoEditorProject getNativeProject() {
        return project;
    }

    // ------------------------------------------------------------------ clock

    private double duration() {
        return EngineStandIn.displayDuration(project);
    }

    private double now() {
        if (!playing) {
            return position;
        }
        double t = playStartPosition + (SystemClock.uptimeMillis() - playStartUptime) / 1000.0;
        double d = duration();
        return t > d ? d : t;
    }

    private void onTick() {
        if (!playing || address == 0) {
            return;
        }
        double d = duration();
        double t = playStartPosition + (SystemClock.uptimeMillis() - playStartUptime) / 1000.0;
        if (t >= d) {
            if (loop && d > 0) {
                position = 0;
                playStartPosition = 0;
                playStartUptime = SystemClock.uptimeMillis();
                emit(EVENT_TIME_UPDATE);
                emit(EVENT_FRAME_RENDER);
                handler.postDelayed(tick, TICK_MS);
                return;
            }
            position = d;
            playing = false;
            ended = true;
            emit(EVENT_TIME_UPDATE);
            emit(EVENT_END);
            return;
        }
        emit(EVENT_TIME_UPDATE);
        emit(EVENT_FRAME_RENDER);
        handler.postDelayed(tick, TICK_MS);
    }

    private void emit(int type) {
        if (address == 0) {
            return;
        }
        EditorSdk2.PreviewEvent event = new EditorSdk2.PreviewEvent();
        event.eventType = type;
        event.playSec = now();
        if (type == EVENT_FRAME_RENDER) {
            int index = EngineStandIn.trackIndexAt(project, event.playSec);
            event.assetIds = index >= 0 ? new long[] {project.trackAssets[index].assetId} : new long[0];
        }
        ReflectionHelpers.callInstanceMethod(realPlayer, "onNativeEvent",
                ClassParameter.from(byte[].class, EngineStandIn.bytes(event)));
        ReflectionHelpers.callInstanceMethod(realPlayer, "triggerPendingEvents",
                ClassParameter.from(boolean.class, true));
    }

    // ------------------------------------------------------------------ native methods

    @Implementation
    protected long newNativePlayer(long nativeInitializerContextAddress) {
        address = EngineStandIn.newAddress();
        return address;
    }

    @Implementation
    protected void deleteNativePlayer(long nativePlayer) {
        handler.removeCallbacks(tick);
        playing = false;
        address = 0;
    }

    @Implementation
    protected void setProjectNative(long nativePlayer, byte[] projectPb) {
        project = EngineStandIn.parse(new EditorSdk2.VideoEditorProject(), projectPb);
        if (position > duration()) {
            position = duration();
        }
    }

    @Implementation
    protected byte[] loadProjectNative(long nativePlayer, byte[] projectPb, boolean isNew,
            boolean asynProjectLoad) {
        EditorSdk2.VideoEditorProject loading =
                EngineStandIn.parse(new EditorSdk2.VideoEditorProject(), projectPb);
        EditorSdk2Jni.CreateProjectNativeReturnValue reply =
                new EditorSdk2Jni.CreateProjectNativeReturnValue();
        reply.errorCode = EngineStandIn.load(loading);
        reply.project = loading;
        if (reply.errorCode == 0) {
            double keep = now();
            project = loading;
            loaded = true;
            if (isNew) {
                keep = 0;
                ended = false;
            }
            double d = duration();
            position = keep > d ? d : keep;
            if (playing) {
                playStartPosition = position;
                playStartUptime = SystemClock.uptimeMillis();
            }
            emit(EVENT_LOADED_DATA);
        }
        return EngineStandIn.bytes(reply);
    }

    @Implementation
    protected byte[] loadMagicTouchNative(long nativePlayer) {
        EditorSdk2Jni.CreateProjectNativeReturnValue reply =
                new EditorSdk2Jni.CreateProjectNativeReturnValue();
        reply.project = project;
        return EngineStandIn.bytes(reply);
    }

    @Implementation
    protected void onAttachedViewNative(long nativePlayer, int width, int height) {
        viewAttached = true;
        viewWidth = width;
        viewHeight = height;
    }

    @Implementation
    protected void onDetachedViewNative(long nativeLong) {
        viewAttached = false;
    }

    @Implementation
    protected void onTouchViewNative(long nativePlayer, float x, float y, int type) {
        // magic touch effects are not rendered by the stand-in
    }

    @Implementation
    protected void drawFrameNative(long nativePlayer) {
        if (!viewAttached) {
            return;
        }
        drawnFrames++;
        if (loaded) {
            EditorSdk2.PreviewEvent event = new EditorSdk2.PreviewEvent();
            event.eventType = EVENT_FRAME_RENDER;
            event.playSec = now();
            int index = EngineStandIn.trackIndexAt(project, event.playSec);
            event.assetIds = index >= 0 ? new long[] {project.trackAssets[index].assetId} : new long[0];
            // the view triggers the pending events itself after drawing
            ReflectionHelpers.callInstanceMethod(realPlayer, "onNativeEvent",
                    ClassParameter.from(byte[].class, EngineStandIn.bytes(event)));
        }
    }

    @Implementation
    protected void playNative(long nativePlayer) {
        if (playing) {
            return;
        }
        double d = duration();
        if (ended || position >= d) {
            position = 0;
        }
        ended = false;
        playing = true;
        playStartPosition = position;
        playStartUptime = SystemClock.uptimeMillis();
        emit(EVENT_PLAY);
        emit(EVENT_PLAYING);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    @Implementation
    protected void pauseNative(long nativePlayer) {
        if (!playing) {
            return;
        }
        position = now();
        playing = false;
        handler.removeCallbacks(tick);
        emit(EVENT_PAUSE);
    }

    @Implementation
    protected boolean isPlayingNative(long nativePlayer) {
        return playing;
    }

    @Implementation
    protected boolean isEndedNative(long nativePlayer) {
        return ended;
    }

    @Implementation
    protected void seekNative(long nativePlayer, double time) {
        emit(EVENT_SEEKING);
        double d = duration();
        position = time < 0 ? 0 : (time > d ? d : time);
        ended = false;
        if (playing) {
            playStartPosition = position;
            playStartUptime = SystemClock.uptimeMillis();
        }
        emit(EVENT_SEEKED);
        emit(EVENT_TIME_UPDATE);
    }

    @Implementation
    protected void setLoopNative(long nativePlayer, boolean loop) {
        this.loop = loop;
    }

    @Implementation
    protected void setAVSyncNative(long nativePlayer, boolean enabled) {
        avSync = enabled;
    }

    @Implementation
    protected boolean getAVSyncNative(long nativePlayer) {
        return avSync;
    }

    @Implementation
    protected boolean getLoopNative(long nativePlayer) {
        return loop;
    }

    @Implementation
    protected void setRenderLoggerPeriodNative(long nativePlayer, double durationSec) {
    }

    @Implementation
    protected void setDecoderLoggerPeriodNative(long nativePlayer, double durationSec) {
    }

    @Implementation
    protected double getCurrentTimeNative(long nativePlayer) {
        return now();
    }

    @Implementation
    protected void setOverlayParamNative(long nativePlayer, byte[] overlayParamPb, float intensity,
            boolean remainIntensity) {
        project.colorFilter = EngineStandIn.parse(new EditorSdk2.ColorFilterParam(), overlayParamPb);
    }

    @Implementation
    protected void setAutoPauseAfterTimeEffectNative(long nativePlayer, boolean enabled) {
        autoPauseAfterTimeEffect = enabled;
    }

    @Implementation
    protected boolean getAutoPauseAfterTimeEffectNative(long nativePlayer) {
        return autoPauseAfterTimeEffect;
    }

    @Implementation
    protected void setExternalFilterRequestFlag(long nativePlayer, boolean externalFilterFlag) {
        // the stand-in issues no external filter requests
    }

    @Implementation
    protected void undoTouchNativePlayer(long player, int maTouchIdx) {
    }

    @Implementation
    protected boolean isTouchResourceReadyNative(long player, int magicIdx) {
        return true;
    }

    @Implementation
    protected boolean isSlideShowResourceReadyNative(long player, int idx) {
        return true;
    }

    @Implementation
    protected void setTouchScaleNative(long player, float scale) {
    }

    @Implementation
    protected int getTouchDataSizeNative(long player) {
        return project.touchData == null ? 0 : project.touchData.length;
    }

    @Implementation
    protected void setTouchColorWeightNative(long player, float b, float h, float n, float na) {
    }

    @Implementation
    protected void checkEnhanceNative(long player, float r, float g, float b) {
        emit(EVENT_ENHANCE_CHECKED);
    }

    @Implementation
    protected byte[] getEnhanceFilterParamNative(long player) {
        return EngineStandIn.bytes(new EditorSdk2.EnhanceFilterParam());
    }

    @Implementation
    protected byte[] getFpsStatsNative(long player) {
        EditorSdk2.PerfEntry entry = new EditorSdk2.PerfEntry();
        entry.tag = "fps";
        entry.count = drawnFrames;
        return EngineStandIn.bytes(entry);
    }

    @Implementation
    protected byte[] getPreviewPlayerStatsNative(long player) {
        return EngineStandIn.bytes(new EditorSdk2.PreviewPlayerStats());
    }

    @Implementation
    protected byte[] getDecoderDetailedStatsNative(long player, boolean clear) {
        return EngineStandIn.bytes(new EditorSdk2.PrivateDecoderDetailedStats());
    }

    @Implementation
    protected byte[] getRenderDetailedStatsNative(long player, boolean clear) {
        return EngineStandIn.bytes(new EditorSdk2.PrivateRenderDetailedStats());
    }

    @Implementation
    protected byte[] getErrorNative(long player) {
        return EngineStandIn.bytes(new EditorSdk2.EditorSdkError());
    }

    @Implementation
    protected void dumpNextFrameNative(long player) {
        int[] size = frameSize();
        realPlayer.onDumpedNextFrame((ByteBuffer) null, size[0], size[1]);
    }

    @Implementation
    protected void getFirstRenderedFrameNative(long player) {
        int[] size = frameSize();
        realPlayer.onDumpedFirstRenderedFrame((ByteBuffer) null, size[0], size[1]);
    }

    private int[] frameSize() {
        if (project.privateData != null && project.privateData.computedWidth > 0) {
            return new int[] {project.privateData.computedWidth, project.privateData.computedHeight};
        }
        return new int[] {viewWidth, viewHeight};
    }

    @Implementation
    protected int getReadyStateNative(long player) {
        // HAVE_ENOUGH_DATA once a project is loaded
        return loaded ? 4 : 0;
    }

    @Implementation
    protected long newNativeContextAndMakeCurrent(long nativePlayer) {
        return EngineStandIn.newAddress();
    }

    @Implementation
    protected byte[] getRenderPosDetailNative(long nativePlayer, double time) {
        return EngineStandIn.bytes(EngineStandIn.renderPos(project, time));
    }

    @Implementation
    protected byte[] getPlaybackPtsDetailNative(long nativePlayer, double time) {
        return EngineStandIn.bytes(EngineStandIn.renderPos(project, time));
    }
}
