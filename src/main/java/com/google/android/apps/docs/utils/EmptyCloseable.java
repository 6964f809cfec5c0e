package com.google.android.apps.docs.utils;

import java.io.Closeable;

/**
 * Empty closeable implementation.
 */
public enum EmptyCloseable implements Closeable {
  /**
   * Single shared instance; close does nothing and may be called any number of times.
   */
  INSTANCE;

  private static EmptyCloseable[] instances = {INSTANCE};

  @Override
  public final void close() {
    // Nothing to close
  }
}
