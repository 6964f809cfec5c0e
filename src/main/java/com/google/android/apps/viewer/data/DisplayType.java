package com.google.android.apps.viewer.data;

/**
 * The ways content can be displayed.
 */
public enum DisplayType {

  /**
   * No stored code, so only name or ordinal identify a value.
   */
  AUDIO,
  GIF,
  HTML,
  IMAGE,
  PDF,
  SPREADSHEET,
  GPAPER_SPREADSHEET,
  KIX,
  TEXT,
  VIDEO,;
}
