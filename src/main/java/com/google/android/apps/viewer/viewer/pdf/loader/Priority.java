package com.google.android.apps.viewer.viewer.pdf.loader;

/**
 * How urgent a document task is: the decode thread runs the queued task whose priority comes
 * first in this order.
 */
public enum Priority {
  /** Opening the document comes before anything else. */
  INITIALIZE,
  /** Measuring a page. */
  LAYOUT,
  /** Drawing a whole page. */
  BITMAP,
  /** Drawing one tile of a page. */
  BITMAP_TILE,
  /** Finding the text between two points of a page, for highlights. */
  SELECTION,
  /** Reading the text of a page. */
  TEXT,
  /** Finding a query in the text of a page. */
  SEARCH,
  /** Reading the links of a page. */
  LINKS,
  /** Writing an unprotected copy of the document. */
  CLONE_PDF
}
