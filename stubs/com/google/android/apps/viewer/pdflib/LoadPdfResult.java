// Stand-in for the native PDF renderer's load result: the status of opening a document, and the document if it opened.
package com.google.android.apps.viewer.pdflib;

public class LoadPdfResult {
  public final PdfStatus status;
  public final PdfDocument pdfDocument;

  public LoadPdfResult(PdfStatus status, PdfDocument pdfDocument) {
    this.status = status;
    this.pdfDocument = pdfDocument;
  }

  /** Whether the document opened and can be used. */
  public boolean isLoaded() {
    return status == PdfStatus.LOADED && pdfDocument != null;
  }
}
