/*
 * Opener that never opens anything: openDocument ignores both arguments.
 */
package com.google.android.apps.docs.doclist.documentopener;

import javax.inject.Inject;

import unnamed.DocumentOpenTaskFactory;
import unnamed.LegacyEntry;
import unnamed.SelectionCallbacks;

/**
 * Doesn't open any document.
 */
public class ForcePreventOpener extends AbstractImmediateDocumentOpener {

  @Inject
  public ForcePreventOpener() {
  }

  @Override
  public final SelectionCallbacks openDocument(DocumentOpenTaskFactory.OpenCallback openCallback,
      LegacyEntry entry) {
    // Returns null callbacks for every entry.
    return null;
  }
}
