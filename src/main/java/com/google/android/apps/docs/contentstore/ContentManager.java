package com.google.android.apps.docs.contentstore;

import android.os.Handler;
import android.os.ParcelFileDescriptor.OnCloseListener;

import com.google.android.apps.docs.entry.EntrySpec;

import java.io.IOException;

import unnamed.ContentEditor;
import unnamed.ContentId;
import unnamed.ContentKey;
import unnamed.ContentRecord;
import unnamed.ContentVersion;
import unnamed.EntryFields;
import unnamed.LegacyEntry;
import unnamed.PipeHandle;
import unnamed.ProgressReporter;
import unnamed.Optional;

/**
 * Manages local and remote content.
 */
public interface ContentManager {

  /**
   * Availability of local content.
   */
  public enum LocalContentState {
    // There is local content available and it's the latest version.
    UP_TO_DATE(true, true),

    // There is local content but it's stale.
    STALE(true, false),

    // There is no local content.
    UNAVAILABLE(false,  false);

    /**
     * The flags are fixed per constant: upToDate is only true when available is also true.
     */
    public boolean available;
    public boolean upToDate;

    private LocalContentState(boolean available, boolean upToDate) {
      this.available = available;
      this.upToDate = upToDate;
    }
  }

  /**
   * Returns the local content state for the given {@code entry}.
   *
   * @param entry the legacy entry
   * @param contentKey the content key of the content to check against
   * @return the state of content locally available
   */
  public LocalContentState getLocalContentState(LegacyEntry entry, ContentKey contentKey);

  /**
   * Returns the content behind {@code contentKey} for the given {@code entrySpec}.
   *
   * @param entrySpec the entry whose content is requested
   * @param contentKey content key identifying the bytes of the document
   * @throws IOException
   */
  public Optional<PipeHandle> fetchContent(EntrySpec entrySpec, ContentKey contentKey)
      throws IOException, InterruptedException;

  /**
   * Returns the content behind {@code contentKey} for the given {@code entrySpec}, using
   * {@code contentRequest}.
   *
   * @param entrySpec the entry whose content is requested
   * @param contentKey content key identifying the bytes of the document
   * @param contentRequest content identifier of the request
   * @throws IOException
   */
  public Optional<PipeHandle> fetchContentWithRequest(
      EntrySpec entrySpec,
      ContentKey contentKey,
      ContentId contentRequest)
          throws IOException, InterruptedException;

  /**
   * Fetches content while reporting progress to {@code listener}.
   *
   * @param entrySpec the entry whose content is requested
   * @param contentKey content key identifying the bytes of the document
   * @param listener object receiving progress notifications
   * @throws IOException
   */
  public Optional<PipeHandle> fetchContentWithListener(
      EntrySpec entrySpec,
      ContentKey contentKey,
      ProgressReporter listener)
          throws IOException, InterruptedException;

  /**
   * Loads the metadata describing the content of the given entry.
   *
   * @param legacyEntry the legacy entry
   * @param contentKey the content key of the content to load
   */
  public Optional<ContentId> loadContentMetadata(LegacyEntry legacyEntry, ContentKey contentKey);

  /**
   * Removes the local records of the document corresponding to the {@code legacyEntry}.
   *
   * @param legacyEntry the legacy entry
   */
  public void removeContent(LegacyEntry legacyEntry);

  /**
   * Updates the content of the entry identified by {@code identity}.
   *
   * @param identity entry fields identifying the entry
   * @param contentId previous content identifier
   * @param record persistent representation of content
   */
  public void updateContent(EntryFields identity, ContentId contentId, ContentVersion record);

  /**
   * Fetches the content record of the given entry.
   *
   * @param identity the legacy entry
   * @param contentValue the content key of the content to fetch
   */
  public Optional<ContentRecord> fetchChildren(LegacyEntry identity, ContentKey contentValue);

  /**
   * Pins the content identified by {@code contentKey}.
   *
   * @param legacyEntry the legacy entry
   * @param contentKey the content key of the content to pin
   */
  public void pinContent(LegacyEntry legacyEntry, ContentKey contentKey);

  /**
   * Removes a pin added by {@link #pinContent}.
   *
   * @param legacyEntry the legacy entry
   * @param contentKey the content key of the content to unpin
   */
  public void unpinContent(LegacyEntry legacyEntry, ContentKey contentKey);

  /**
   * Returns a {@link ContentEditor} instance for the given task type.
   *
   * @param taskType int value enumerating the supported types
   */
  public ContentEditor getTaskList(int taskType);

  /**
   * Returns a {@link ContentEditor} instance using the given flags, handler and close listener.
   *
   * @param flags     open flags
   * @param handler   handler for the close listener
   * @param listener  notified when the file descriptor is closed
   */
  public ContentEditor openParcelFileDescriptor(int flags,
      Handler handler, OnCloseListener listener);

  /**
   * Returns a {@link ContentEditor} instance for the pending tasks.
   */
  public ContentEditor getPendingTasks();
}
