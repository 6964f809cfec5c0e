package com.google.android.apps.docs.drive.doclist.documentopener;

import android.os.Bundle;

import javax.inject.Inject;

import unnamed.Account3;
import unnamed.DocumentOpenerInterface;
import unnamed.ListenableFuture;
import unnamed.OpenTask;

/**
 * A document opener for blob files that hands them off to the third-party document opener.
 */
public class BlobFileExportDocumentOpener implements DocumentOpenerInterface {

  /** The delegate document opener. */
  private DocumentOpenerInterface delegate;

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
  public final ListenableFuture<OpenTask> createOpenTask(
      OpenerSourceListener openerSourceListener, Account3 entry, Bundle openerArgs) {
    // The bundle is changed in place, so the caller's openerArgs also carries this dialog template
    // id afterwards; a null bundle throws here.
    openerArgs.putInt("documentOpenDialogTemplateStringId", 2131886847);

    // Hand off to the delegate open task.
    return delegate.createOpenTask(openerSourceListener, entry, openerArgs);
  }
}
