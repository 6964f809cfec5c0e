package com.google.bionics.scanner.unveil.util;

import android.util.Log;

/**
 * The scanner's logger: formats messages with {@link String#format} and writes them to the
 * platform log under one tag, each line led by an optional prefix.
 */
public final class Logger {
  private static final String DEFAULT_TAG = "DocScanner";

  private final String tag;
  private final String prefix;
  /** When {@link #resetTime} last ran. */
  private long startTime = System.currentTimeMillis();

  public Logger() {
    this(DEFAULT_TAG, null);
  }

  public Logger(String tag) {
    this(tag, null);
  }

  public Logger(String tag, String prefix) {
    this.tag = tag != null ? tag : DEFAULT_TAG;
    this.prefix = prefix != null ? prefix : "";
  }

  private String format(String format, Object... args) {
    String message = args == null || args.length == 0 ? format : String.format(format, args);
    return prefix + message;
  }

  public void v(String format, Object... args) {
    if (Log.isLoggable(tag, Log.VERBOSE)) {
      Log.v(tag, format(format, args));
    }
  }

  public void d(String format, Object... args) {
    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, format(format, args));
    }
  }

  public void i(String format, Object... args) {
    Log.i(tag, format(format, args));
  }

  public void w(String format, Object... args) {
    Log.w(tag, format(format, args));
  }

  public void e(String format, Object... args) {
    Log.e(tag, format(format, args));
  }

  /** Starts the time count again from now, logging the reason and the time since the last reset. */
  public void resetTime(String reason) {
    long now = System.currentTimeMillis();
    i("Timer reset (%s) after %d ms", reason, now - startTime);
    startTime = now;
  }

  public void e(Throwable t, String format, Object... args) {
    Log.e(tag, format(format, args), t);
  }
}
