package unnamed;

import android.database.Cursor;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.List;

/**
 * Interface for storing legacy documents.
 */
@Deprecated
public interface LegacyEntryStore extends LifecycleCallbacks, DatabaseTransaction {

  /** Creates a Builder for DocumentContent. */
  DocumentContent.Builder newContentBuilder(String appId);

  /** Create an instance of entry backed by the given document. */
  @Deprecated
  ReadonlyDocumentEntry toReadonlyEntry(DocumentContent doc);

  /** Reads a DocumentContent from the given cursor. */
  @Deprecated
  DocumentContent fromCursor(Cursor cursor);

  /**
   * Replaces the stored content toReplace with replaceWith.
   */
  @Deprecated
  void replaceContent(DocumentContent toReplace, DocumentContent replaceWith);

  /**
   * Returns a cursor over the stored legacy content.
   */
  Cursor getCursor();

  /** The content the cache may give up (not pinned, no unsent changes), least recently opened first. */
  Cursor queryContentByLastOpened();

  /** Create an instance of entry backed by the given document. */
  @Deprecated
  LegacyEntry toLegacyEntry(DocumentContent doc);

  /** Returns the DocumentContent, given its id. */
  @Deprecated
  DocumentContent getContentById(long id);

  /** The entry's content that holds local changes not yet uploaded, or null when there is none. */
  DocumentContent getDirtyContent(LegacyEntry entry);

  /** Returns the DocumentContent of the given entry. */
  @Deprecated
  DocumentContent getContent(LegacyEntry entry);

  /** Returns all persisted DocumentContent data. */
  @Deprecated
  List<DocumentContent> getAllContent();

  /** Returns all persisted {@link OcmUriToContentEntry} objects. */
  List<OcmUriToContentEntry> getOcmUriEntries();

  /**
   * Reports whether content exists for the given resource id.
   */
  boolean containsResource(String resourceId);

  /**
   * Reports each entry under parentEntry that passes entryFilter to progress, and uses done to
   * signal the end of the fetch.
   */
  boolean fetchEntries(EntrySpec parentEntry, TimedFlag done,
      Predicate<LegacyEntry> entryFilter,
      Callbacks.Consumer<LegacyEntry> progress);

  /** Removes the specified content from the legacy entry database. */
  @Deprecated
  void removeContent(DocumentContent content);

  /**
   * Reports whether the given resource id is known to the store.
   */
  boolean hasResource(String resourceId);

  /**
   * Reports whether the given document has any stored content.
   */
  @Deprecated
  public boolean hasContent(LegacyEntry doc);

  /** Checks whether the given document has content for that kind. */
  @Deprecated
  public boolean hasContent(LegacyEntry entry, ContentKind contentKind);

  @Deprecated
  public boolean hasContent(DocumentContent documentContent);

  /**
   * Merges the given content into what is already stored and returns the result.
   */
  @Deprecated
  public DocumentContent mergeContent(DocumentContent doc);

  /** Whether some stored content's file is the file at the path. */
  boolean isPathReferenced(String absolutePath);

  /** Whether some stored content's file is the directory or lies under it. */
  boolean isDirectoryReferenced(String absolutePath);

  /** The stored content that no document, other content or OCM URI refers to any more. */
  List<DocumentContent> getStaleContent();

  /** The temporary content made from the given content, or null when there is none. */
  DocumentContent findTemporaryContent(DocumentContent content);

  /** Whether the entry's stored content of the kind is up to date with the server. */
  boolean isContentFresh(LegacyEntry entry, ContentKind contentKind);
}
