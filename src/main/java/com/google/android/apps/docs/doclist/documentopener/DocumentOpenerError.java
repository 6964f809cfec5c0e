/*
 * Enum of the ways opening a document can fail. Each constant pairs a ContentSyncDetailStatus with
 * an optional message resource and a retryable flag. Only USER_INTERRUPTED has no message, and
 * only EXTERNAL_STORAGE_NOT_READY and CONNECTION_FAILURE are retryable. byStatus maps each status
 * back to its error, and getMessageResId returns the message only for errors that have one.
 */
package com.google.android.apps.docs.doclist.documentopener;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

import unnamed.ImmutableMap;

/**
 * Pairs error details shown to the user with the status used internally and for tracking.
 */
public enum DocumentOpenerError {

  USER_INTERRUPTED(ContentSyncDetailStatus.USER_INTERRUPTED, null, false),
  DOCUMENT_UNAVAILABLE(ContentSyncDetailStatus.DOCUMENT_UNAVAILABLE,
      2131886814, false),
  DOWNLOAD_UNAVAILABLE(ContentSyncDetailStatus.DOWNLOAD_UNAVAILABLE,
      2131886815, false),
  VIEWER_UNAVAILABLE(ContentSyncDetailStatus.VIEWER_UNAVAILABLE,
      2131886827, false),
  VIDEO_UNAVAILABLE(ContentSyncDetailStatus.VIDEO_UNAVAILABLE,
      2131886844, false),
  EXTERNAL_STORAGE_NOT_READY(ContentSyncDetailStatus.EXTERNAL_STORAGE_NOT_READY,
      2131887326, true),
  AUTHENTICATION_FAILURE(ContentSyncDetailStatus.AUTHENTICATION_FAILURE,
      2131886809, false),
  CONNECTION_FAILURE(ContentSyncDetailStatus.CONNECTION_FAILURE,
      2131886825, true),
  IO_ERROR(ContentSyncDetailStatus.IO_ERROR,
      2131886822, false),
  UNKNOWN_INTERNAL(ContentSyncDetailStatus.UNKNOWN_INTERNAL,
      2131886821, false);

  public final ContentSyncDetailStatus syncStatus;
  /**
   * Boxed so that null can mark an error that is never shown; the delegate's onError checks this
   * field for null itself.
   */
  public final Integer messageResId;

  /**
   * Whether it is useful to retry a failed attempt at opening the document.
   */
  public final boolean retryable;

  private DocumentOpenerError(
      ContentSyncDetailStatus syncStatus,
      Integer messageResId,
      boolean retryable) {
    this.syncStatus = syncStatus;
    this.messageResId = messageResId;
    this.retryable = retryable;
  }

  /**
   * Returns the user-visible resource, or throws {@link UnsupportedOperationException} if not
   * exposed to the user.
   */
  public int getMessageResId() {
    // Callers must check for a message first, since USER_INTERRUPTED throws here.
    if (messageResId == null) {
      throw new UnsupportedOperationException(this + " is not reportable");
    }
    return messageResId;
  }

  public static final ImmutableMap<ContentSyncDetailStatus, DocumentOpenerError> byStatus;

  static {
    ImmutableMap.Builder<ContentSyncDetailStatus, DocumentOpenerError> byStatusBuilder =
        new ImmutableMap.Builder<ContentSyncDetailStatus, DocumentOpenerError>();
    // Each constant uses a different status, so every key goes into the map once and byStatus
    // holds one entry per constant.
    for (DocumentOpenerError error : DocumentOpenerError.values()) {
      byStatusBuilder.put(error.syncStatus, error);
    }
    byStatus = byStatusBuilder.build();
  }
}
