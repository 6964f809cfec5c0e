package com.google.android.apps.viewer.data;

/**
 * The file types known to the viewer.
 */
public enum FileType {

  /**
   * UNKNOWN comes last and serves for types not listed.
   */
  APK,
  ARCHIVE,
  AUDIO,
  DRAWING,
  DOC,
  EXCEL,
  FUSION,
  FORM,
  HTML,
  ILLUSTRATOR,
  IMAGE,
  MYMAP,
  PDF,
  PHOTOSHOP,
  POWERPOINT,
  SHEET,
  SITE,
  SLIDE,
  TEXT,
  VIDEO,
  WORD,
  UNKNOWN, ;
}
