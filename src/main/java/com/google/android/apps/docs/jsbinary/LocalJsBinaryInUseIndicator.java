package com.google.android.apps.docs.jsbinary;

/**
 * Marks that the editors' script binary in use is the one stored on this device rather than one
 * fetched for the session. Made new by its factory for each screen that shows information cards;
 * it holds no state of its own.
 */
public final class LocalJsBinaryInUseIndicator {

  public LocalJsBinaryInUseIndicator() {}
}
