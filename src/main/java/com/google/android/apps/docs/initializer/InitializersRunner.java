package com.google.android.apps.docs.initializer;

import android.content.Context;
import android.util.Log;

import unnamed.Initializer;

/**
 * Runs the class initializers that the singleton component provides, once per component build.
 */
public enum InitializersRunner {
  ONLY;

  private static final String TAG = "InitializersRunner";

  /**
   * Runs each initializer in turn; one that throws is logged and the rest still run.
   */
  public void run(Iterable<? extends Initializer> initializers, Context context) {
    if (initializers == null) {
      return;
    }
    for (Initializer initializer : initializers) {
      try {
        initializer.initialize(context);
      } catch (RuntimeException e) {
        Log.e(TAG, "Initializer failed: " + initializer.getClass().getName(), e);
      }
    }
  }
}
