package com.google.android.apps.viewer.viewer.pdf;

/**
 * The features a PDF page can hold, as bits of the feature mask the PDF library reports for a
 * page (one bit each, in this order).
 */
public enum Feature {
  FORM_TEXT_FIELD,
  FORM_BUTTON,
  FORM_CHOICE,
  FORM_SIGNATURE,
  ANNOTATION_FIXED_TEXT,
  ANNOTATION_POPUP_TEXT,
  ANNOTATION_MARKUP,
  ANNOTATION_SHAPE,
  LINK;

  public final int mask = 1 << ordinal();
}
