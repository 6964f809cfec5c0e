package com.google.android.apps.docs.doclist.documentopener;

import android.os.Bundle;

import com.google.android.apps.docs.doclist.documentopener.ContentCacheFileOpener;
import unnamed.DocumentOpenTaskFactory;
import unnamed.Futures3;
import unnamed.Inject;
import unnamed.ItemOpener;
import unnamed.LegacyEntry;
import unnamed.ListenableFuture;
import unnamed.SelectionCallbacks;

/**
 * Factory {@link DocumentOpenTaskFactory} that simply returns a {@link ContentCacheFileOpener}
 * in an already concluded future.
 */
public class ContentCacheFileOpener$PassThrough implements DocumentOpenTaskFactory {
  private ItemOpener itemOpener;

  @Inject
  public ContentCacheFileOpener$PassThrough(ItemOpener itemOpener) {
    this.itemOpener = itemOpener;
  }

  @Override
  public final ListenableFuture<SelectionCallbacks> createOpenTask(
      OpenCallback feedback, LegacyEntry entry, Bundle openExtras) {
    // A new opener is built on every call; the already completed future means callbacks run as
    // soon as they are attached.
    return Futures3.immediateFuture(new ContentCacheFileOpener(this.itemOpener, feedback, entry, openExtras));
  }
}
