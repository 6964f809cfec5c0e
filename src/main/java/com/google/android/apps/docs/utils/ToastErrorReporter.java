package com.google.android.apps.docs.utils;

import android.webkit.JavascriptInterface;

/** Reports errors to the user: on a web view's error page, through {@link ErrorRetriever}. */
public final class ToastErrorReporter {
  private ToastErrorReporter() {}

  /**
   * Added to a web view as a JavaScript interface, so that the error page it loads can read the
   * header and the message to show.
   */
  public static final class ErrorRetriever {
    private final String errorHeader;
    private final String errorMessage;

    public ErrorRetriever(String errorHeader, String errorMessage) {
      this.errorHeader = errorHeader;
      this.errorMessage = errorMessage;
    }

    @JavascriptInterface
    public String getErrorHeader() {
      return errorHeader;
    }

    @JavascriptInterface
    public String getErrorMessage() {
      return errorMessage;
    }
  }
}
