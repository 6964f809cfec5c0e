/*
 * Creates, resolves, invalidates and deletes local document entries through a SearchStateLoader.
 * createEntry checks the parent folder and prepares the item's content builder if needed. Inside
 * one transaction it then creates the entry, links its content and files it under the parent, and
 * returns the new entry spec with the content id. Edits go through copyEditor: a copy is changed
 * and then saved or turned back into an entry.
 */
package unnamed;

import android.util.Pair;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

import java.io.Closeable;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Entry store operations backed by the {@link SearchStateLoader}.
 */
@Singleton
public final class EntryStoreDatabase extends AbstractContentTaskFactory {

  private EntryDatabase entryDatabase;

  private SearchStateLoader searchStateLoader;

  /**
   * Supplies gcEnabled for each new document entry.
   */
  private StorageConfig options;

  /**
   * Kept as a provider, so a ContentManager is obtained on each createEntry call.
   */
  private Provider<ContentManager> contentManagerProvider;

  @Inject
  EntryStoreDatabase(EntryDatabase databaseRepository,
      AccountAboutContentReader aboutContentReader,
      Provider<ContentManager> contentManagerProvider,
      SearchStateLoader searchStateLoader,
      EntryRepository<EntrySpec> entrySpecRepository,
      ItemToUpload.ItemToUploadDependencies dependencies,
      StorageConfig options) {
    super(entrySpecRepository, contentManagerProvider, aboutContentReader,
        dependencies);
    this.entryDatabase = databaseRepository;
    this.contentManagerProvider = contentManagerProvider;
    this.searchStateLoader = searchStateLoader;
    this.options = options;
  }

  @Override
  public final Pair<EntrySpec, ContentId> createEntry(
      ItemToUpload item) throws ChunkUploadException {
    if (item == null) {
      throw new NullPointerException();
    }

    // Resolves the account the new entry will belong to from the item's account id.
    AccountRef account = entryDatabase.getEntryByResource(
        item.accountId);
    EntrySpec entrySpec = item.collectionEntrySpec;
    // A missing folder spec fails with code 38 and an unknown folder with 39, both with IO_ERROR
    // and both before any transaction starts.
    if (entrySpec == null) {
      throw new ChunkUploadException(
          "No parent folder specified: " + entrySpec, 38, ContentSyncDetailStatus.IO_ERROR);
    }
    DatabaseCollectionEntry parent = searchStateLoader.getFolderEntry(
        entrySpec);
    if (parent == null) {
      throw new ChunkUploadException(
          "Parent folder not found: " + entrySpec, 39, ContentSyncDetailStatus.IO_ERROR);
    }
    String parentResourceId = parent.editor.resourceId;

    ContentRecord pair = null;
    ContentId contentId = null;
    AbstractEntry entryDatabaseWrite = null;

    Closeable pFDs = null;
    try {
      ContentManager contentManager = contentManagerProvider.get();
      // Prepare the content builder
      if (item.contentBuilder == null) {
        // Prepares only when no builder exists, so a builder attached earlier is reused.
        item.prepare(contentManager);
      }
      // The transaction is marked successful only if every step before setTransactionSuccessful
      // succeeds; the inner finally ends it in all cases.
      searchStateLoader.beginTransaction();
      try {
        // Create the new document entry
        ReadonlyDocumentEntry entry =
            searchStateLoader.createDocumentEntry(
                account,
                item.documentTitle,
                item.mimeType,
                parentResourceId,
                options.gcEnabled);

        // Attach the entry to the content builder
        try {
          if (item.contentBuilder == null) {
            throw new NullPointerException();
          }
          item.contentBuilder.setContentSpec(entry);

          item.content = item.contentBuilder.getMetadata();
          // From here on, the outer finally closes the builder whether or not the remaining steps
          // succeed.
          pFDs = item.contentBuilder;
        } catch (EntryException e) {
          // Wraps the checked EntryException so it escapes unchecked instead of becoming a
          // ChunkUploadException.
          throw new RuntimeException(e);
        }

        if (item.content == null) {
          throw new NullPointerException("linkAndCommitAttachedContentBuilder"
              + " was not called, or did not execute successfully");
        }
        pair = item.content;
        contentId = pair.getEntry();

        // Update the entry with the document content
        entryDatabaseWrite =
            searchStateLoader.getEntry(
                (DatabaseEntrySpec) entry.getEntrySpec());
        // Only content without a string id carries a numeric document content id, which is written
        // into the entry together with the serial as size. Because kind is DEFAULT here, contentId
        // is the field that gets set.
        if (contentId.stringId == null) {
          DocumentEditor docDatabaseWrite =
              (DocumentEditor) entryDatabaseWrite.copyEditor();
          ContentKind kind = ContentKind.DEFAULT;
          if (kind == ContentKind.DEFAULT) {
            Long contentId2 = contentId.numericId;
            if (contentId2 == null) {
              throw new NullPointerException("Not backed by documentContent");
            }
            docDatabaseWrite.contentId = contentId2.longValue();
          } else {
            Long contentId2 = contentId.numericId;
            if (contentId2 == null) {
              throw new NullPointerException("Not backed by documentContent");
            }
            docDatabaseWrite.pdfContentId = contentId2.longValue();
          }
          docDatabaseWrite.size = pair.getSerial();
          // The rebuilt entry replaces the earlier one, so the folder link and the returned spec
          // both use the updated entry.
          entryDatabaseWrite = (ReadonlyDocumentEntry) docDatabaseWrite.createEditor();
        }

        if (parent != null) {
          searchStateLoader.addToFolder((DatabaseEntrySpec) entryDatabaseWrite
              .getEntrySpec(), parent).save();
        }
        // Reached only after the entry, its content link and its folder link have all been
        // written.
        searchStateLoader.setTransactionSuccessful();

      } finally {
        searchStateLoader.endTransaction();
      }
      return new Pair<EntrySpec, ContentId>(
          (DatabaseEntrySpec) entryDatabaseWrite.getEntrySpec(), contentId);
    } catch (IOException e) {
      Object[] logArgs = new Object[] {e};
      // Only IOException is translated, into code 6 with IO_ERROR; other exceptions pass through
      // unchanged.
      throw new ChunkUploadException("Failed creating local file", 6,
          ContentSyncDetailStatus.IO_ERROR, e);
    } finally {
      if (pFDs != null) {
        try {
          // A failure while closing is ignored, so it cannot replace the method's result or
          // exception.
          pFDs.close();
        } catch (IOException e) {
        }
      }
    }
  }

  @Override
  public final ResourceSpec getAttachmentSpec(EntrySpec entrySpec,
      String resourceId) {
    // When the entry is missing, the method returns null without marking the transaction
    // successful.
    searchStateLoader.beginTransaction();
    try {
      AbstractEntry entry = searchStateLoader.lookupEntry(entrySpec);
      if (entry != null) {
        // Only local-only entries take the given resource id, set on an editor copy that is
        // rebuilt into an entry; others keep their own. The returned spec comes from the possibly
        // updated entry.
        if (entry.editor.localOnly) {
          entry =
              (ReadonlyDocumentEntry) ((DocumentEditor) ((DocumentEditor) entry.copyEditor())
                  .setResourceId(resourceId))
                  .createEditor();
        }
        searchStateLoader.setTransactionSuccessful();
        return entry.getResourceSpec();
      }
    } finally {
      searchStateLoader.endTransaction();
    }
    return null;
  }

  @Override
  public final void invalidateContent(EntrySpec entrySpec) {
    // A missing entry makes this a no-op; the cast assumes a document entry.
    AbstractEntry entry = searchStateLoader.getEntry(entrySpec);
    if (entry != null) {
      // The entry lets go of its local content (of every kind), so it is fetched again.
      DocumentEditor editor = (DocumentEditor) entry.copyEditor();
      editor.contentId = -1L;
      editor.pdfContentId = -1L;
      editor.save();
    }
  }

  @Override
  public final void deleteEntry(EntrySpec entrySpec) {
    AbstractEntry entry = searchStateLoader.getEntry(entrySpec);
    if (entry != null) {
      // Deletes through an editor copy; an unknown spec is ignored.
      entry.copyEditor().delete();
    }
  }

  @Override
  public final boolean hasNoParent(EntryFields fields) {
    // Decided solely by whether the resource id is null.
    return fields.getResourceId() == null;
  }

}
