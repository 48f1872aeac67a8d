// Stand-in for the native editing engine under the Robolectric host: supplies exactly the native
// methods of com.peldevo.video.editsdk.PreviewPlayer that the app reaches. The preview keeps a
// clock (SystemClock uptime, which Robolectric's looper moves) that play, pause and seek move, and
// raises the player's events through its own callbacks (onNativeEvent + triggerPendingEvents).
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
    private double position;
    private long playStartUptime;
    private double playStartPosition;
    private boolean viewAttached;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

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
    protected void onAttachedViewNative(long nativePlayer, int width, int height) {
        viewAttached = true;
    }

    @Implementation
    protected void onDetachedViewNative(long nativeLong) {
        viewAttached = false;
    }

    @Implementation
    protected void drawFrameNative(long nativePlayer) {
        if (!viewAttached) {
            return;
        }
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
    protected double getCurrentTimeNative(long nativePlayer) {
        return now();
    }
}
