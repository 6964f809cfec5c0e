package com.google.android.apps.viewer.viewer.pdf.loader;

/**
 * How urgent a document task is: the decode thread runs the queued task whose priority comes
 * first in this order.
 */
public enum Priority {
  /** Opening the document comes before anything else. */
  INITIALIZE,
  /** Finding the text between two points of a page, for highlights. */
  SELECTION,
  /** Writing an unprotected copy of the document. */
  CLONE_PDF
}
