package com.google.android.apps.docs.drive.doclist.documentopener;

import android.content.Context;
import android.net.Uri;

import com.google.android.apps.docs.doclist.documentopener.AbstractImmediateDocumentOpener;

import javax.inject.Inject;

import unnamed.LegacyEntry;
import unnamed.DocumentOpenTaskFactory;
import unnamed.IntentOpenTask;
import unnamed.SelectionCallbacks;

/**
 * A simple implementation of {@code AbstractImmediateDocumentOpener} that always opens the HTML
 * representation of a given entry.
 */
public class HtmlDocumentOpener extends AbstractImmediateDocumentOpener {

  private Context context;

  @Inject
  public HtmlDocumentOpener(Context context) {
    this.context = context;
  }

  @Override
  public final SelectionCallbacks openDocument(
      DocumentOpenTaskFactory.OpenCallback openerSourceListener, LegacyEntry entry) {
    // Without a download path there is nothing to open.
    String downloadPath = entry.getDownloadPath();
    // A null task, not an exception, tells the caller this entry cannot be opened; the URI comes
    // straight from the download path.
    return (downloadPath == null) ? null : new IntentOpenTask(
         context,
         openerSourceListener,
         entry.getEntryAccountId(),
         Uri.parse(downloadPath),
         entry.getFileName());
  }
}
