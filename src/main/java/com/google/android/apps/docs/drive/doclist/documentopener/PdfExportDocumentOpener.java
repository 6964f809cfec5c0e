package com.google.android.apps.docs.drive.doclist.documentopener;

import android.os.Bundle;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.ContentKind;

import javax.inject.Inject;

import unnamed.LegacyEntry;
import unnamed.DocumentOpenTaskFactory;
import unnamed.ListenableFuture;
import unnamed.SelectionCallbacks;

public class PdfExportDocumentOpener implements DocumentOpenTaskFactory {

  /** The delegate document opener. */
  private ThirdPartyDocumentOpener delegate;

  @Inject
  public PdfExportDocumentOpener(ThirdPartyDocumentOpener delegate) {
    this.delegate = delegate;
  }

  /**
   * Delegates to the third-party document opener; only entries whose content kind for the open
   * method is PDF are accepted.
   * <p>
   * {@inheritDoc}
   */
  @Override
  public final ListenableFuture<SelectionCallbacks> createOpenTask(
      OpenCallback openerSourceListener, LegacyEntry entry, Bundle openerArgs) {
    // A null openerArgs gets a new bundle, so the delegate still receives the dialog template id.
    if (openerArgs == null) {
      openerArgs = new Bundle();
    }
    openerArgs.putInt("documentOpenDialogTemplateStringId", 2131886847);

    DocumentOpenMethod openMethod = (openerArgs != null)
        ? (DocumentOpenMethod) openerArgs.getSerializable("documentOpenMethod") : null;
    // A missing open method is treated as a plain open, the same default the other openers use.
    if (openMethod == null) {
      openMethod = DocumentOpenMethod.OPEN;
    }
    // The content kind depends on both the open method and the entry's kind, so the same entry may
    // pass for one method and fail for another.
    ContentKind contentKind = openMethod.getContentKind(entry.getKind());
    if (contentKind != ContentKind.PDF) {
      // PdfExportDocumentOpener is suitable only if this file can be opened as a PDF.
      throw new IllegalStateException();
    }

    // Hand off to the delegate open task.
    return delegate.createOpenTask(openerSourceListener, entry, openerArgs);
  }
}
