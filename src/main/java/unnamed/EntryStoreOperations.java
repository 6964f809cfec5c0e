package unnamed;

import android.util.Pair;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * Interface for an object, which provides basic, blocking operations on the
 * data set.
 */
public interface EntryStoreOperations<
    EntrySpecT extends EntrySpec> {

  /**
   * Creates the entry and its content, returning the new entry's spec and content id.
   */
  Pair<EntrySpec, ContentId> createEntry(
      ItemToUpload<EntrySpecT> item) throws ChunkUploadException;

  /**
   * Retrieves the {@link ResourceSpec} of the given entry, using the given
   * resource id where the entry has none yet.
   *
   * @return The {@link ResourceSpec}, or null if there is no such entry.
   */
  ResourceSpec getAttachmentSpec(EntrySpecT entrySpec,
      String attachmentId);

  /**
   * Returns a new builder for a modified document entry.
   */
  ItemToUpload newEntryBuilder(
      LegacyEntry entry, ContentSyncRequest context) throws ChunkUploadException;

  /**
   * Marks the content of the given entry as invalid. Has no effect if there
   * is no such entry.
   *
   * @param entrySpec Specifies the entry to be invalidated.
   */
  void invalidateContent(EntrySpec entrySpec);

  /**
   * True when the given fields have no parent, as decided by each implementation.
   */
  boolean hasNoParent(EntryFields entryFields);

  /** Deletes the local entry (one created here whose upload was given up). */
  void deleteEntry(EntrySpec entrySpec);

}
