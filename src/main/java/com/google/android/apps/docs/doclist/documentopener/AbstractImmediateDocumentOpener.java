package com.google.android.apps.docs.doclist.documentopener;

import android.os.Bundle;

import unnamed.DocumentOpenTaskFactory;
import unnamed.Futures;
import unnamed.LegacyEntry;
import unnamed.ListenableFuture;
import unnamed.SelectionCallbacks;

/**
 * An abstract {@link DocumentOpenTaskFactory} that returns an already concluded {@link
 * ListenableFuture} instance so it can be used synchronously.
 */
public abstract class AbstractImmediateDocumentOpener implements DocumentOpenTaskFactory {
  /**
   * Runs synchronously inside createOpenTask; the open extras are not passed on.
   */
  public abstract SelectionCallbacks openDocument(OpenCallback feedback, LegacyEntry entry);

  @Override
  public final ListenableFuture<SelectionCallbacks> createOpenTask(
      OpenCallback feedback, LegacyEntry entry, Bundle openExtras) {
    // openDocument runs on the caller's thread before the future is created, so any exception it
    // throws escapes directly instead of failing the future.
    return Futures.immediateFuture(openDocument(feedback, entry));
  }
}
