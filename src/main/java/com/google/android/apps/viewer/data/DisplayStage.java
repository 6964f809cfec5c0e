package com.google.android.apps.viewer.data;

/**
 * the different stages the UI can have while loading content
 */
public enum DisplayStage {
  /**
   * Codes rise with each stage, from icon to full content.
   */
  ICON(1),
  PREVIEW(2),
  FULL_CONTENT(3),;

  public final int code;

  private DisplayStage(int code) {
    this.code = code;
  }
}
