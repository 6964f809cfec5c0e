package com.google.android.apps.docs.drive.doclist.documentopener;

import android.os.Bundle;

import javax.inject.Inject;

import unnamed.LegacyEntry;
import unnamed.DocumentOpenTaskFactory;
import unnamed.ListenableFuture;
import unnamed.SelectionCallbacks;

/**
 * A document opener for blob files that hands them off to the third-party document opener.
 */
public class BlobFileExportDocumentOpener implements DocumentOpenTaskFactory {

  /** The delegate document opener. */
  private DocumentOpenTaskFactory delegate;

  @Inject
  public BlobFileExportDocumentOpener(ThirdPartyDocumentOpener delegate) {
    this.delegate = delegate;
  }

  /**
   * Creates an open task for a blob file by delegating to the third-party document opener.
   *
   * {@inheritDoc}
   */
  @Override
  public final ListenableFuture<SelectionCallbacks> createOpenTask(
      OpenCallback openerSourceListener, LegacyEntry entry, Bundle openerArgs) {
    // The bundle is changed in place, so the caller's openerArgs also carries this dialog template
    // id afterwards; a null openerArgs gets a new bundle.
    if (openerArgs == null) {
      openerArgs = new Bundle();
    }
    openerArgs.putInt("documentOpenDialogTemplateStringId", 2131886847);

    // Hand off to the delegate open task.
    return delegate.createOpenTask(openerSourceListener, entry, openerArgs);
  }
}
