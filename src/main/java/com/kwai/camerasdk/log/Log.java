/*
 * Routes log messages to a native logger. Each level method formats tag and message as "tag| msg"
 * and passes it to nativeLog with an integer level from 0 (debug) to 3 (error). The Throwable
 * overloads append only the exception's message, not its stack trace. The static initializer loads
 * the native libraries before any native call.
 */
package com.kwai.camerasdk.log;

import android.support.annotation.Keep;

import com.kwai.camerasdk.Daenerys;

import unnamed.CameraSdkLibLoader;

@Keep
public class Log {

  static {
    // Must run before nativeLog or nativeSetLogParam is called, or those native methods are
    // unlinked.
    CameraSdkLibLoader.loadLibraries();
  }

  final private static int DEBUG = 0;
  final private static int INFO = 1;
  final private static int WARN = 2;
  final private static int ERROR = 3;

  public static void d(String tag, String msg) {
    nativeLog(DEBUG, getMsg(tag, msg));
  }

  public static void d(String tag, String msg, Throwable e) {
    nativeLog(DEBUG, getMsg(tag, msg, e));
  }

  public static void i(String tag, String msg) {
    nativeLog(INFO, getMsg(tag, msg));
  }

  public static void i(String tag, String msg, Throwable e) {
    nativeLog(INFO, getMsg(tag, msg, e));
  }

  public static void w(String tag, String msg) {
    nativeLog(WARN, getMsg(tag, msg));
  }

  public static void w(String tag, String msg, Throwable e) {
    nativeLog(WARN, getMsg(tag, msg, e));
  }

  public static void e(String tag, String msg) {
    nativeLog(ERROR, getMsg(tag, msg));
  }

  public static void e(String tag, String msg, Throwable e) {
    nativeLog(ERROR, getMsg(tag, msg, e));
  }

  private static String getMsg(String tag, String msg, Throwable e) {
    StringBuilder stringBuilder = new StringBuilder();
    // A null e.getMessage() is appended as the text "null"; a null e throws NullPointerException.
    stringBuilder.append(tag).append("| ").append(msg).append(" ").append(e.getMessage());
    return stringBuilder.toString();
  }

  private static String getMsg(String tag, String msg) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(tag).append("| ").append(msg);
    return stringBuilder.toString();
  }

  public static void setLogParam(Daenerys.LogParam logParam) {
    nativeSetLogParam(logParam);
  }

  private static native void nativeLog(int level, String msg);
  private static native void nativeSetLogParam(Daenerys.LogParam logParam);

}
