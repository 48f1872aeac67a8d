/*
 * Turns notification button presses into recording commands: create builds a broadcast
 * PendingIntent carrying an option code, and onReceive passes that code to the ScreenRecordTask
 * registered under "captureScreen".
 */
package com.renledex.capture;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.CallbackManager;
import unnamed.ScreenRecordTask;

public class RecordBroadcastReceiver extends BroadcastReceiver {

    public static PendingIntent create(Context context, int btnOrientation) {
        Intent intent = new Intent(context, RecordBroadcastReceiver.class);
        intent.putExtra("intentKey", btnOrientation);

        // The option code is also the request code, so each button gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same code.
        return PendingIntent.getBroadcast(context, btnOrientation, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without the extra reads as option 0.
        int type = intent.getIntExtra("intentKey", 0);
        ScreenRecordTask captureTask = (ScreenRecordTask) CallbackManager.getInstance()
                .getCallback("captureScreen");
        captureTask.applyOption(type);
    }
}
