package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.database.table.ContainsIdTable;
import com.google.android.apps.docs.entry.Kind;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Writes the files and folders that metadata feeds describe into the account's entry rows: a feed
 * item updates the stored entry with its resource id, or becomes a new entry.
 */
@Singleton
public class EntrySaver {
  private final SearchStateLoader searchStateLoader;
  private final DocEntryConverter converter;

  @Inject
  public EntrySaver(SearchStateLoader searchStateLoader, DocEntryConverter converter) {
    if (searchStateLoader == null || converter == null) {
      throw new NullPointerException();
    }
    this.searchStateLoader = searchStateLoader;
    this.converter = converter;
  }

  /**
   * Saves the feed item, in one transaction. A document found in resolvedEntries under the item's
   * lookup key (as {@link #loadEntries} filed it) is updated without another lookup.
   *
   * @param fromChangeLog whether the item came from a change feed, which the entry row records
   * @param sinceTime the account's sync point when the feed was started (0 when not known)
   */
  public void saveEntry(AccountRef account, FeedEntryItem item, boolean fromChangeLog,
      long sinceTime, Map<String, DocumentEditor> resolvedEntries) throws ParseException {
    String resourceId = item.getResourceId();
    if (resourceId == null) {
      throw new ParseException("Feed item without a resource id", 0);
    }
    searchStateLoader.beginTransaction();
    try {
      AbstractDatabaseEntry editor;
      if (Kind.COLLECTION.kindString.equals(item.getKindString())) {
        CollectionEditor collection = searchStateLoader.getCollectionEditor(account, resourceId);
        converter.convertFolder(item, collection);
        editor = collection;
      } else {
        DocumentEditor document =
            resolvedEntries == null ? null : resolvedEntries.get(item.getLookupKey());
        if (document == null) {
          document = findDocumentEditor(account, resourceId);
        }
        if (document == null) {
          document = searchStateLoader.createDocumentEditor(account, item.getMimeType(), resourceId);
        }
        converter.convertFile(item, document);
        editor = document;
      }
      editor.fromChangeLogFeed = fromChangeLog;
      // Its own item has come: a folder stored as a placeholder is one no longer.
      editor.placeHolder = false;
      editor.save();
      saveParents(account, editor.sqlId, item.getParentResourceIds());
      searchStateLoader.setTransactionSuccessful();
    } finally {
      searchStateLoader.endTransaction();
    }
  }

  /**
   * Puts the saved entry in the folders with the resource ids, and in no other: a folder not
   * stored yet (My Drive's root, which no feed lists) is stored as a placeholder until its own
   * item comes.
   */
  private void saveParents(AccountRef account, long entrySqlId, List<String> parentIds) {
    searchStateLoader.database.deleteRows(ContainsIdTable.INSTANCE.getTableName(),
        ContainsIdTable.Field.ENTRY_ID.get().definition.name + "=?",
        new String[] {Long.toString(entrySqlId)});
    for (String parentId : parentIds) {
      CollectionEditor folder = searchStateLoader.getCollectionEditor(account, parentId);
      if (folder.collectionSqlId < 0) {
        folder.placeHolder = true;
        folder.owner = "unknown_as_place_holder";
        folder.lastModifierAccountAlias = "unknown_as_place_holder";
        folder.metadataEtag = "unknown_as_place_holder";
        folder.save();
      }
      new ContainsIdValues(searchStateLoader.database, entrySqlId, folder.collectionSqlId).save();
    }
  }

  /** Deletes the stored entry with the item's resource id, if there is one. */
  public void deleteEntry(AccountRef account, FeedEntryItem item) {
    String resourceId = item.getResourceId();
    if (resourceId == null) {
      return;
    }
    AbstractEntry entry = searchStateLoader.findEntryByResourceId(account, resourceId);
    if (entry != null) {
      entry.copyEditor().delete();
    }
  }

  /**
   * Deletes the account's synced entries that no save has touched since the changestamp (the
   * sequence number when the last full sync started); returns how many went.
   */
  public int deleteOlderThan(AccountRef account, long changestamp) {
    return searchStateLoader.deleteStaleEntries(account, changestamp);
  }

  /**
   * Looks up the stored documents of the specs, in one pass before a page of items is saved; each
   * document found is filed under its spec's key.
   */
  public Map<String, DocumentEditor> loadEntries(AccountRef account, List<SpecWithKey> specs) {
    Map<String, DocumentEditor> editors = new HashMap<>();
    for (SpecWithKey spec : specs) {
      DocumentEditor editor = findDocumentEditor(account, spec.resourceSpec.resourceId);
      if (editor != null) {
        editors.put(spec.key, editor);
      }
    }
    return editors;
  }

  /** An editor for the account's stored document with the resource id, or null. */
  private DocumentEditor findDocumentEditor(AccountRef account, String resourceId) {
    AbstractEntry entry = searchStateLoader.findEntryByResourceId(account, resourceId);
    if (entry == null) {
      return null;
    }
    AbstractDatabaseEntry editor = entry.copyEditor();
    return editor instanceof DocumentEditor ? (DocumentEditor) editor : null;
  }
}
