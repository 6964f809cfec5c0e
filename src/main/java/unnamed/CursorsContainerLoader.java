/*
 * Assembles the cursors behind a document list. createCursors runs or reruns the entry query,
 * hides entries pending removal, and stores the result under CursorKeys.ACCESSOR_KEY in a
 * CompositeListener. load adds one cursor from each injected CursorSource, plus a SearchDataSource
 * that can rebuild the main cursor later through CursorLoadCallable. Each step builds a new
 * CompositeListener from merged maps rather than changing the old one.
 */
package unnamed;

import unnamed.CompositeListener.ListenerKey;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.doclist.cursor.DocListQuery;
import com.google.android.apps.docs.entry.EntrySpec;
import unnamed.Predicates;

import java.lang.ref.WeakReference;
import java.util.Set;

import javax.inject.Inject;

public final class CursorsContainerLoader {
  private AccountProvider entrySetProvider;
  private DefaultEntryActionPolicy entryChecker;
  private Set<CursorSource<? extends ListenableEntryCursor>> cursorSources;
  private EntryRepository<EntrySpec> entrySpecCache;
  private SortedEntryCursor.Factory cursorLoaderFactory;

  @Inject
  public CursorsContainerLoader(AccountProvider entrySetProvider, Set<Provider<CursorSource<? extends ListenableEntryCursor>>> cursorSourceProviders, EntryRepository<EntrySpec> entrySpecCache, DefaultEntryActionPolicy entryChecker, SortedEntryCursor.Factory cursorLoaderFactory) {
    this.entrySetProvider = entrySetProvider;
    this.entrySpecCache = entrySpecCache;
    this.entryChecker = entryChecker;
    this.cursorLoaderFactory = cursorLoaderFactory;
    // Every provider is resolved once here, so the set of sources is fixed for the life of the
    // loader.
    ImmutableSet.Builder<CursorSource<? extends ListenableEntryCursor>> setBuilder = new ImmutableSet.Builder<>();
    for (Provider cursorSourceProvider : cursorSourceProviders) {
      setBuilder.add((CursorSource<? extends ListenableEntryCursor>) cursorSourceProvider.get());
    }
    this.cursorSources = setBuilder.build();
  }

  public final CompositeListener load(DocListQuery query, DocListCursorSpec existingCursor) throws EntryFetchException {
    // If a source fails below, this accumulated listener is closed before the exception is
    // rethrown.
    CompositeListener compositeListener = this.createCursors(query, existingCursor);
    for (CursorSource source : this.cursorSources) {
      CompositeListener sourceListener;
      try {
        // never taken; lets the checked exception be caught below
        if (false) {
          throw (EntryFetchException) null;
        }
        ListenableEntryCursor cursor = source.createCursor();
        // A source with no cursor adds an empty map, which leaves the merged listener unchanged.
        if (cursor == null) {
          sourceListener = new CompositeListener((ImmutableMap) ImmutableMap.of());
        } else {
          ListenerKey key = source.getCursorKey();
          sourceListener = CompositeListener.of(key, cursor);
        }
      } catch (EntryFetchException exception) {
        compositeListener.close();
        throw exception;
      }
      if (sourceListener == null) {
        throw new NullPointerException();
      }
      // The current entries go in first, then the source's; the result replaces compositeListener
      // for the next source.
      ImmutableMap.Builder mapBuilder = new ImmutableMap.Builder<>();
      mapBuilder.putAll(compositeListener.listeners);
      mapBuilder.putAll(sourceListener.listeners);
      compositeListener = new CompositeListener(mapBuilder.build());
    }
    ListenerKey<?> searchKey = SearchDataSourceKey.KEY;
    // The weak references keep the supplier from holding this loader or the previous spec alive;
    // CursorLoadCallable falls back to an empty cursor once the loader is gone.
    Supplier cursorSupplier = new CursorLoadCallable(new WeakReference<>(this), query, new WeakReference<>(existingCursor));
    SearchDataSource searchDataSource = new SearchDataSource(cursorSupplier);
    ImmutableMap.Builder mapBuilder = new ImmutableMap.Builder<>();
    mapBuilder.putAll(compositeListener.listeners);
    mapBuilder.put(searchKey, searchDataSource);
    return new CompositeListener(mapBuilder.build());
  }

  final CompositeListener createCursors(DocListQuery query, DocListCursorSpec existingCursor) throws EntryFetchException {
    // The previous cursor is reused only when it was built for the same criterion set and the same
    // sort. For example, the same folder with a new sort order gets a fresh query.
    boolean shouldReuseCursor = false;
    if (existingCursor != null) {
      // navigationPath is checked to be non-null in DocListCursorSpec's constructor.
      CriterionSet existingPath = existingCursor.navigationPath.criterionSet;
      CriterionSet queryPath = query.criterionSet;
      if (existingPath.equals(queryPath)) {
        SortSelection existingSort = existingCursor.sortOrder;
        SortSelection queryOrder = query.appliedSort;
        if (existingSort.equals(queryOrder)) {
          shouldReuseCursor = true;
        }
      }
    }
    FullEntryCursor fullEntryCursor = null;
    if (shouldReuseCursor) {
      // This takes the cursor stored under ACCESSOR_KEY in the old listener; if none is there, the
      // query runs from scratch below.
      CompositeListener listener = existingCursor.compositeListener;
      ListenerKey<?> key = CursorKeys.ACCESSOR_KEY;
      Object elementCache = listener.listeners.get(key);
      Class<?> fullEntryCursorClass = key.type;
      ListenableEntryCursor cursor = (ListenableEntryCursor) fullEntryCursorClass.cast(elementCache);
      fullEntryCursor = (FullEntryCursor) cursor;
    }
    if (fullEntryCursor != null) {
      // requeryEntries receives the old cursor together with the query's criteria, sort, fields
      // and limit.
      fullEntryCursor = this.entrySpecCache.requeryEntries(query.criterionSet, query.appliedSort, query.fieldSet, query.limit, fullEntryCursor);
    } else {
      fullEntryCursor = this.entrySpecCache.queryEntries(query.criterionSet, query.appliedSort, query.fieldSet, query.limit);
    }
    fullEntryCursor.getCount();
    // Only a query for a collection's children yields a spec here. entrySpec2 is the spec
    // toEntrySpec returns for that account, and it is compared against the folder below.
    EntrySpec entrySpec = query.criterionSet.getChildrenOfCollection();
    EntryFields entry = null;
    EntrySpec entrySpec2 = null;
    if (entrySpec != null) {
      entry = this.entrySpecCache.getEntry(entrySpec);
      entrySpec2 = this.entrySpecCache.toEntrySpec(entrySpec.accountId);
    }
    AccountProvider operation = this.entrySetProvider;
    // canRemove stays true for queries that are not about a folder, and when the folder equals
    // entrySpec2. Otherwise the policy decides from the folder's attributes, and the flag is
    // passed to getPendingEntries.
    boolean canRemove = true;
    if (entrySpec != null && !entrySpec.equals(entrySpec2)) {
      DefaultEntryActionPolicy actionPolicy = this.entryChecker;
      EntryAttributes entryAttributes = (EntryAttributes) entry;
      boolean allowed = actionPolicy.canRemove(entryAttributes);
      if (!allowed) {
        canRemove = false;
      }
    }
    boolean canRemoveBool = canRemove;
    ImmutableSet pendingRemovals = operation.getPendingEntries(canRemoveBool);
    FullEntryCursor delegate = fullEntryCursor;
    SortSelection sortSelection = query.appliedSort;
    // With nothing pending, the query cursor is returned as is; otherwise pending entries are
    // filtered out and the result is sorted again.
    if (!pendingRemovals.isEmpty()) {
      FilteredEntryIterator.Builder filterBuilder = new FilteredEntryIterator.Builder(delegate, new EntryNotInSetPredicate(pendingRemovals));
      Predicates.ObjectPredicate neverMatchPredicate = Predicates.ObjectPredicate.ALWAYS_FALSE;
      FilteredEntryIterator iterator = filterBuilder.iterator;
      // advanceUntil is given a predicate that never matches. The iterator's size is then set to
      // the cursor count minus the run between runStart and scanPosition; for example, count 10,
      // runStart 3 and scanPosition 5 give 10 - 2 = 8.
      iterator.advanceUntil((Predicate) neverMatchPredicate);
      FilteredEntryIterator filteredIterator = filterBuilder.iterator;
      int runStart = filteredIterator.runStart;
      int scanPos = filteredIterator.scanPosition;
      filteredIterator.size = filteredIterator.entryCursor.getCount() - (scanPos - runStart);
      Object[] debugArgs = new Object[4];
      debugArgs[0] = filteredIterator.runStart;
      debugArgs[1] = filteredIterator.scanPosition;
      debugArgs[2] = filteredIterator.size;
      debugArgs[3] = filteredIterator.entryCursor.getCount();
      FilteredEntryIterator finalIterator = filterBuilder.iterator;
      SortedEntryCursor.Factory cursorLoader = this.cursorLoaderFactory;
      // The filtered iterator is wrapped in a cursor that applies the query's sort.
      delegate = cursorLoader.create(finalIterator, sortSelection);
    }
    FullEntryCursor resultCursor = delegate;
    ListenerKey compositeKey = CursorKeys.ACCESSOR_KEY;
    return CompositeListener.of(compositeKey, resultCursor);
  }

  /**
   * Supplies one extra cursor for load. createCursor may return null, and getCursorKey gives the
   * key the cursor is stored under.
   */
  public interface CursorSource<T extends ListenableEntryCursor> {
    T createCursor();
    ListenerKey<T> getCursorKey();
  }
}
