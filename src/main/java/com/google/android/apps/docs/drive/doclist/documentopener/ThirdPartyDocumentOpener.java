package com.google.android.apps.docs.drive.doclist.documentopener;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

import unnamed.LegacyEntry;
import unnamed.DocumentOpenTaskFactory;

/**
 * A DocumentOpener that presents a third party document opener UI to a user and which opens
 * a document with a third party app only if the user selects one from the UI.
 */
public interface ThirdPartyDocumentOpener extends DocumentOpenTaskFactory {
  /**
   * Finds whether the entry can be opened by the given document open method and returns the result
   * immediately.
   *
   * @param entry The entry to open.
   * @param openMethod The document open method to use in the open call.
   */
  boolean canOpen(LegacyEntry entry, DocumentOpenMethod openMethod);
}
