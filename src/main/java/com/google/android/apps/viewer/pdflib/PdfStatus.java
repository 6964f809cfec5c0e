package com.google.android.apps.viewer.pdflib;

/**
 * The outcome of opening a PDF. The renderer reports it by ordinal, so the order is shared with
 * it and with the callers that switch on ordinals.
 */
public enum PdfStatus {
  NONE,
  REQUIRES_PASSWORD,
  LOADED,
  PDF_ERROR,
  FILE_ERROR
}
