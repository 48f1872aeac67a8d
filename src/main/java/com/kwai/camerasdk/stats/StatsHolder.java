/*
 * Connects a native stats source, addressed by the daenerys handle, to a Java StatsListener. The
 * constructor hands an internal callback object to native code. Its callbacks forward debug text
 * and JSON reports unchanged, and parse session bytes into a ProcessorPipeline before forwarding
 * them. The other methods relay preview and camera lifecycle events to native code or pull a
 * parsed PreviewStats snapshot. Once dispose() is called, every public method becomes a no-op,
 * while the internal callbacks keep forwarding to the listener already set.
 */
package com.kwai.camerasdk.stats;

import android.support.annotation.Keep;

import com.google.protobuf.InvalidProtocolBufferException;

import org.aspectj.lang.annotation.Aspect;

import unnamed.PreviewStats;
import unnamed.ProcessorPipeline;

@Aspect
@Keep
public class StatsHolder {
    private static final String TAG = "StatsHolder";

    private StatsListener listener = null;
    private boolean disposed = false;
    private final long daenerys;

    /**
     * Each callback reads listener at call time, so a listener set later takes effect, and a null
     * listener silently drops the event.
     */
    private InternalStatsListener internalListener = new InternalStatsListener() {

        @Override
        public void onDebugInfo(String info) {
            if (listener != null) {
                listener.onDebugInfo(info);
            }
        }

        @Override
        public void onSessionStats(byte[] bytes) {
            if (listener == null) return;
            try {
                ProcessorPipeline pipeline = ProcessorPipeline.parseFrom(bytes);
                listener.onSessionSegmentStats(pipeline);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReportJsonStats(final String jsonInfo) {
            if (listener != null) {
                listener.onReportJsonStats(jsonInfo);
            }
        }
    };

    public StatsHolder(long daenerys) {
        this.daenerys = daenerys;
        // Registered before any listener is set, so native events that arrive before setListener()
        // are discarded.
        nativeSetStatsListener(daenerys, internalListener);
    }

    /**
     * Returns null when disposed, when native code returns no bytes, or when parsing fails.
     */
    public PreviewStats collectPreviewStats() {
        if (disposed) return null;
        try {
            byte[] bytes = nativeCollectPreviewStats(daenerys);
            if (bytes != null) {
                return PreviewStats.parseFrom(bytes);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void pause() {
        if (disposed) return;
        nativePause(daenerys);
    }

    public void resume() {
        if (disposed) return;
        nativeResume(daenerys);
    }

    public void startPreview() {
        if (disposed) return;
        nativeStartPreview(daenerys);
    }

    public void stopPreview() {
        if (disposed) return;
        nativeStopPreview(daenerys);
    }

    public void switchCamera(boolean useFrontCamera) {
        if (disposed) return;
        nativeSwitchCamera(daenerys, useFrontCamera);
    }

    public void setListener(StatsListener listener) {
        if (disposed) return;
        this.listener = listener;
    }

    /**
     * Only sets the flag; no native method is called.
     */
    public void dispose() {
        disposed = true;
    }


    private native void nativeSetStatsListener(long daenerys, InternalStatsListener listener);

    private native byte[] nativeCollectPreviewStats(long daenerys);

    private native void nativePause(long daenerys);

    private native void nativeResume(long daenerys);

    private native void nativeStartPreview(long daenerys);

    private native void nativeStopPreview(long daenerys);

    private native void nativeSwitchCamera(long daenerys, boolean useFrontCamera);


    @Keep
    public interface CameraStateChecker {
        boolean isPreviewing();
    }
}
