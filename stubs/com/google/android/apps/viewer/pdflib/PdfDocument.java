// Stand-in for the native PDF renderer, which can't be had here: it opens no document, and every load reports that the file can't be rendered.
package com.google.android.apps.viewer.pdflib;

import android.os.Parcelable;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.select.PageSelection;
import com.google.android.apps.viewer.select.SelectionBoundary;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class PdfDocument {
  private static final String TAG = "PdfDocument";

  private PdfDocument() {}

  /** Loads the native library: there is none, so nothing is loaded. */
  public static void loadLibfoxit() {}

  /** How rendered bitmaps are handed back (a BitmapParcel strategy kind); nothing to set here. */
  public static void setCopyStrategy(int kind) {}

  /**
   * Opens the document in the given descriptor, which the renderer now owns: it is closed, and the
   * document reported as one that can't be rendered.
   */
  public static LoadPdfResult createFromFd(int fd, String password) {
    try {
      ParcelFileDescriptor.adoptFd(fd).close();
    } catch (IOException e) {
      Log.w(TAG, "Error closing document descriptor", e);
    }
    return new LoadPdfResult(PdfStatus.PDF_ERROR, null);
  }

  /** Opens a partly loaded document (a DoubleEndedFile): reported as one that can't be rendered. */
  public static LoadPdfResult createProgressive(Parcelable file, String password) {
    return new LoadPdfResult(PdfStatus.PDF_ERROR, null);
  }

  // No instance is ever made, as no document opens; the calls below answer as for an empty one.

  public int numPages() {
    return 0;
  }

  public int getNumAvailablePages(Parcelable file, int requestedPages, int firstPage) {
    return 0;
  }

  public Dimensions getPageDimensions(int pageIndex) {
    return null;
  }

  public int getPageFeatures(int pageIndex) {
    return 0;
  }

  public boolean isPdfLinearized() {
    return false;
  }

  public LinkRects getPageLinks(int pageIndex) {
    return null;
  }

  public String getPageText(int pageIndex) {
    return null;
  }

  public List<String> getPageAltText(int pageIndex) {
    return Collections.emptyList();
  }

  public MatchRects searchPageText(int pageIndex, String query) {
    return null;
  }

  public PageSelection selectPageText(int pageIndex, SelectionBoundary start, SelectionBoundary stop) {
    return null;
  }

  public boolean cloneWithoutSecurity(ParcelFileDescriptor destination) {
    return false;
  }

  public boolean saveAs(ParcelFileDescriptor destination) {
    return false;
  }

  public boolean renderPageFd(int pageIndex, Dimensions size, ParcelFileDescriptor destination) {
    return false;
  }

  public boolean renderTileFd(int pageIndex, int x, int y, int pageWidth, int pageHeight,
      Dimensions pageSize, ParcelFileDescriptor destination) {
    return false;
  }

  public void destroy() {}
}
