/*
 * Contract for reading Drive entries keyed by a spec type, together with query, count and paging
 * operations over criterion sets. Several lookups come as a deprecated method paired with a
 * replacement that has the same signature. Query methods take a criterion set, a sort, a projected
 * field set and a result cap, and the conversion methods map between entry, resource, local and
 * account specs.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.LocalSpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.apps.drive.xplat.metadata.android.FieldSet;

import java.util.Map;

public interface EntryRepository<EntrySpecT extends EntrySpec> {
  @Deprecated
  public LegacyEntry getDocument(EntrySpecT entrySpec);

  /**
   * Replacement for {@link #getDocument}.
   */
  public LegacyEntry getDocumentNew(EntrySpecT entrySpec);

  /**
   * Unlike getDocumentNew(EntrySpecT), this one has no deprecated twin.
   */
  public LegacyEntry getDocumentNew(ResourceSpec resourceSpec);

  @Deprecated
  public DocEntry getCollection(EntrySpecT entrySpec);

  /**
   * Replacement for {@link #getCollection}.
   */
  public DocEntry getCollectionNew(EntrySpecT collectionSpec);

  /**
   * Not deprecated, and it has no New counterpart.
   */
  public EntryFields getEntry(LocalSpec collectionSpec);

  @Deprecated
  public EntryFields getEntry(EntrySpecT entrySpec);

  /**
   * Replacement for the deprecated getEntry(EntrySpec).
   */
  public EntryFields getEntryNew(EntrySpecT entrySpec);

  @Deprecated
  public EntryFields getEntry(ResourceSpec resourceSpec);

  /**
   * Replacement for the deprecated getEntry(ResourceSpec).
   */
  public EntryFields getEntryNew(ResourceSpec resourceSpec);

  public boolean hasResource(AccountId resourceId);

  /**
   * Returns the specs of the entries in the given collection.
   *
   * @param entrySpec The entry spec of the collection
   */
  public ImmutableSet<EntrySpec> getChildEntries(EntrySpec entrySpec);

  /**
   * Returns a source of per-entry futures rather than loaded entries; the caller waits on each one
   * and closes the source, as AbstractEntryLoader.getChildEntries does, and that caller passes
   * null for maxResults.
   */
  public EntryFutureSource queryEntryFutures(CriterionSet criterionSet,
      SortSelection sortSelection, FieldSet projection, Integer maxResults);

  public FullEntryCursor queryEntries(CriterionSet criterionSet,
      SortSelection sortSelection, FieldSet projection, Integer maxResults)
      throws EntryFetchException;

  public FullEntryCursor requeryEntries(
          CriterionSet criterionSet,
          SortSelection sortSelection,
          FieldSet projection,
          Integer maxResults,
          FullEntryCursor entryCursor);

  public int countEntries(CriterionSet criterionSet, int max);

  /**
   * Returns a page of the results of the query specified by criterionSet, sortSelection and
   * pageSize.
   */
  public CursorPage queryPage(CriterionSet criterionSet, SortSelection sortSelection,
      FieldSet projection, int pageSize) throws EntryFetchException;

  /**
   * Defers producing an entry until get() is called; EntryWrapper implements it by returning an
   * entry fetched earlier.
   */
  public interface EntrySupplier {
    EntryFields get();
  }

  public EntrySupplier getEntrySupplier(EntrySpecT entrySpec);

  public EntrySupplier getEntrySupplier(ResourceSpec resourceSpec);

  public ImmutableSet<EntrySpec> getChildEntriesOf(EntrySpecT entrySpec);

  ImmutableMap<String, String> getFieldMap(EntrySpecT entrySpecT);

  Optional<String> getFieldValue(EntrySpecT entrySpecT, String fieldName);

  /**
   * Receives entries, each paired with its own map of field names to values.
   */
  public interface EntryMapCallback {
    void onEntries(Map<EntryFields, Map<String, String>> entries);
  }

  /**
   * EntryFetchHelper.resolveParentSpec uses this account overload to get the parent spec for the
   * My Drive filter.
   */
  public EntrySpec toEntrySpec(AccountId accountId);

  public EntrySpec toEntrySpec(ResourceSpec resourceSpec);

  EntrySpec toEntrySpec(LocalSpec localSpec);

  ResourceSpec toResourceSpec(EntrySpecT entrySpec);

  LocalSpec toLocalSpec(EntrySpecT entrySpec);

  void clearCache();

  void close();

  void refresh();
}
