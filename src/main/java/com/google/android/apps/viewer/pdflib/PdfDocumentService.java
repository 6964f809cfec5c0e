/*
 * Bound Android service that hosts PDF documents through a remote binder. onBind loads the native
 * library and debug configuration, then returns a new PdfDocumentBinder, so each binding gets its
 * own document slot. The binder holds at most one PdfDocument. openDocument and authenticate close
 * the current document before loading, and keep the new one only if loading succeeded. Every other
 * method delegates straight to the held document and returns its result across the process
 * boundary.
 */
package com.google.android.apps.viewer.pdflib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.select.PageSelection;
import com.google.android.apps.viewer.select.SelectionBoundary;
import com.google.android.apps.viewer.util.BitmapParcel;

import java.util.List;

import unnamed.DebugConfig;
import unnamed.ViewerFeatureFlags;
import unnamed.PdfDocumentRemote;

public class PdfDocumentService extends Service
{
  public IBinder onBind(Intent intent)
  {
    // Loading the native library here, before the binder exists, ensures that every PdfDocument
    // call made through the binder can find it.
    PdfDocument.loadLibfoxit();
    DebugConfig.install(this);

    String.format("Starting %s [%s]", new Object[] { "PdfDocumentService", intent });
    return new PdfDocumentBinder();
  }

  public boolean onUnbind(Intent intent)
  {
    String.format("Unbind %s [%s]", new Object[] { "PdfDocumentService", intent });
    return super.onUnbind(intent);
  }

  static final class PdfDocumentBinder extends PdfDocumentRemote.Stub
  {
    private PdfDocument document;
    /**
     * Each binder reads the flag once, so the search hook below can fire at most once per binder.
     */
    private boolean crashEnabled = ViewerFeatureFlags.crashTestEnabled;

    /**
     * detachFd hands the raw descriptor to the native loader, so the ParcelFileDescriptor no
     * longer owns it. The status is returned as its ordinal so it crosses IPC as an int. On a
     * failed load the field stays null, because closeDocument has already cleared it.
     */
    public final int openDocument(ParcelFileDescriptor fd, String password) {
      PdfDocument.setCopyStrategy(BitmapParcel.defaultStrategy.kind);
      closeDocument();
      LoadPdfResult result = PdfDocument.createFromFd(fd.detachFd(), password);
      if (result.isLoaded())
        this.document = result.pdfDocument;
      return result.status.ordinal();
    }

    /**
     * Same flow as openDocument, but it loads progressively from the DoubleEndedFile's header and
     * footer, using the password.
     */
    public final int authenticate(DoubleEndedFile file, String password) {
      PdfDocument.setCopyStrategy(BitmapParcel.defaultStrategy.kind);
      closeDocument();
      LoadPdfResult result = PdfDocument.createProgressive(file, password);
      if (result.isLoaded())
        this.document = result.pdfDocument;
      return result.status.ordinal();
    }

    /**
     * This and the methods below dereference document, which is set only by a successful
     * openDocument or authenticate and is cleared by closeDocument.
     */
    public final boolean verifyDocument(ParcelFileDescriptor fd)
    {
      return this.document.cloneWithoutSecurity(fd);
    }

    public final int readRegion(DoubleEndedFile file, int requestedPages, int firstPage)
    {
      return this.document.getNumAvailablePages(file, requestedPages, firstPage);
    }

    public final int getPageCount() {
      return this.document.numPages();
    }
    public final Dimensions getPageSize(int pageIndex) {
      return this.document.getPageDimensions(pageIndex);
    }
    public final int getPageRotation(int pageIndex) {
      return this.document.getPageFeatures(pageIndex);
    }
    public final boolean isReady() {
      return this.document.isPdfLinearized();
    }
    public final LinkRects getPageLinks(int pageIndex) {
      return this.document.getPageLinks(pageIndex);
    }
    public final String getPageText(int pageIndex) {
      return this.document.getPageText(pageIndex);
    }

    public final List<String> getPageNames(int pageIndex) {
      return this.document.getPageAltText(pageIndex);
    }

    /**
     * Catching Throwable means a failure inside native destroy is logged rather than propagated,
     * and the field is still reset to null so the next load can proceed.
     */
    private final void closeDocument() {
      if (this.document != null) {
        try {
          this.document.destroy();
        } catch (Throwable e) {
          Log.e("PdfDocumentService", "Error closing PdfDocument", e);
        }
      }
      this.document = null;
    }

    public final MatchRects findText(int pageIndex, String query)
    {
      // Test hook: searching for "crash" destroys the document once.
      if ((this.crashEnabled) && ("crash".equals(query))) {
        this.document.destroy();
        this.crashEnabled = false;
      }
      return this.document.searchPageText(pageIndex, query);
    }

    public final PageSelection getPageSelection(int pageIndex, SelectionBoundary left, SelectionBoundary down) {
      return this.document.selectPageText(pageIndex, left, down);
    }

    public final boolean saveDocument(ParcelFileDescriptor fd) {
      return this.document.saveAs(fd);
    }

    public final boolean renderPreview(int pageIndex, Dimensions size, ParcelFileDescriptor destFd) {
      return this.document.renderPageFd(pageIndex, size, destFd);
    }

    public final boolean renderPage(int pageIndex, int x, int y, int pageWidth, int pageHeight, Dimensions pageSize, ParcelFileDescriptor destFd) {
      return this.document.renderTileFd(pageIndex, x, y, pageWidth, pageHeight, pageSize, destFd);
    }

    /**
     * Releases the native document if the binder is garbage-collected while still holding one.
     */
    protected final void finalize() throws Throwable {
      closeDocument();
      super.finalize();
    }
  }
}
