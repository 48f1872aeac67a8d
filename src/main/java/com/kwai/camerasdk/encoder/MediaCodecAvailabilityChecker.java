/*
 * Declares a checked exception type that adds nothing to Exception beyond its name.
 */
package com.kwai.camerasdk.encoder;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class MediaCodecAvailabilityChecker {
  public static class EncodeTooSlowException extends Exception {

  }
}
