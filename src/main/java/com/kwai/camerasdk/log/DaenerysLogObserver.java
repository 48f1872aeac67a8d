package com.kwai.camerasdk.log;

import android.support.annotation.Keep;

/**
 * Receives the camera engine's log lines when set as Daenerys.LogParam.logCb.
 */
@Keep
public interface DaenerysLogObserver {
    void onLog(int level, String msg);
}
