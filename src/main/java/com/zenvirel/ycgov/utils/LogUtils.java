/*
 * Wraps Android Log with a default tag and four numeric levels. Plain messages go through
 * logWithLevel, which maps a level to the matching Log call. The Throwable overloads first append
 * the stack trace text via logWithTrace. debugLong and errorLong split long strings into
 * 1000-character pieces, each prefixed with the caller's source file name.
 */
package com.zenvirel.ycgov.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtils {
  private static String logTag = "finance";
  /**
   * The levels are public and non-final, so logWithLevel compares against their current values;
   * any level matching none of them falls back to debug output.
   */
  public static int debugLevel = 1, infoLevel = 2, warnLevel = 3, errorLevel = 4;

  public static void debugLong(Object object) {
    String infoStr;
    if (object != null)
      infoStr = object.toString();
    else {
      // A null object is logged as plain "null" without the caller's file name prefix, whereas
      // errorLong still prefixes it.
      infoStr = "null";
      Log.d(logTag, infoStr);
      return;
    }
    // Index 1 of a fresh stack trace is the method that called this one, and its file name
    // prefixes every chunk.
    StackTraceElement[] stackTrace = new Throwable().getStackTrace();
    // The loop runs length/1000 + 1 times: 2500 chars give [0,1000), [1000,2000), [2000,2500);
    // exactly 2000 chars end with one empty chunk.
    for (int i = 0; i <= infoStr.length() / 1000; i++) {
      int endOffset = (i + 1) * 1000;
      if (endOffset > infoStr.length())
        endOffset = infoStr.length();
      Log.d(logTag, stackTrace[1].getFileName() + ":" + infoStr.substring(i * 1000, endOffset));
    }
  }

  public static void errorLong(Object object) {
    String infoStr;
    if (object != null)
      infoStr = object.toString();
    else
      infoStr = "null";
    StackTraceElement[] stackTrace = new Throwable().getStackTrace();
    for (int i = 0; i <= infoStr.length() / 1000; i++) {
      int endOffset = (i + 1) * 1000;
      if (endOffset > infoStr.length())
        endOffset = infoStr.length();
      Log.e(logTag, stackTrace[1].getFileName() + ":" + infoStr.substring(i * 1000, endOffset));

    }
  }

  public static void info(String tag, String info) {
    logWithLevel(tag, info, infoLevel);
  }

  public static void info(String info) {
    logWithLevel(logTag, info, infoLevel);
  }

  public static void warn(String tag, String info, Throwable throwable) {
    logWithTrace(tag, info, throwable, warnLevel);
  }

  public static void warn(Throwable throwable) {
    logWithTrace(logTag, "", throwable, warnLevel);
  }

  public static void warn(String info, Throwable throwable) {
    logWithTrace(logTag, info, throwable, warnLevel);
  }

  public static void warn(String tag, String info) {
    logWithLevel(tag, info, warnLevel);
  }

  public static void error(String tag, String info, Throwable throwable) {
    logWithTrace(tag, info, throwable, errorLevel);
  }

  public static void error(Throwable throwable) {
    logWithTrace(logTag, "", throwable, errorLevel);
  }

  public static void error(String tag, String info) {
    logWithLevel(tag, info, errorLevel);
  }

  private static void logWithLevel(String tag, String info, int level) {
    // A null message becomes the text "null" before dispatch.
    if (info == null) {
      info = "null";
    }

    if (debugLevel == level) {
      Log.d(tag, info);
    } else if (infoLevel == level) {
      Log.i(tag, info);
    } else if (warnLevel == level) {
      Log.w(tag, info);
    } else if (errorLevel == level) {
      Log.e(tag, info);
    } else {
      Log.d(tag, info);
    }
  }

  private static void logWithTrace(String tag, String info, Throwable throwable, int level) {
    // A null throwable adds only a trailing newline, because stackTraceToString returns an empty
    // string for it.
    logWithLevel(tag, info + "\n" + stackTraceToString(throwable), level);
  }

  private static String stackTraceToString(Throwable throwable) {
    if (throwable == null) {
      return "";
    } else {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      throwable.printStackTrace(pw);
      return sw.toString();
    }
  }
}
