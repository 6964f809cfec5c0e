/*
 * Holds everything a document list view was loaded with: the query, navigation path, sort,
 * arrangement, filters and account. It also holds either the loaded CompositeListener or the fetch
 * error. Listener and status calls forward to that CompositeListener and fall back to no-ops or
 * false when the spec describes a failed load. CursorsContainerLoader reads navigationPath,
 * sortOrder and the ACCESSOR_KEY cursor to decide whether a new load can requery the old cursor.
 */
package unnamed;

import unnamed.CompositeListener.ListenerKey;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.doclist.cursor.DocListQuery;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;

import java.util.Set;

public final class DocListCursorSpec extends DocumentInfo implements ListenableEntryCursor, SyncMoreRequest {
  public final int loaderId;
  public final ArrangementMode arrangementMode;
  public final Set<ArrangementMode> arrangementModes;
  public final boolean allowSelection;
  public final DocListQuery docListQuery;
  public final FilterRegistry entryFilters;
  public final Grouper grouper;
  private CachingSyncMore sharingState;
  private boolean readOnly;
  public final SortSelection sortOrder;
  /**
   * This is null exactly when the spec was built from an EntryFetchException, and every method in
   * this class checks for null before using it.
   */
  public CompositeListener compositeListener;
  public final AccountRef accountInfo;
  private TeamDriveResult selectionState;
  public final NavigationPathElement navigationPath;

  /**
   * Shared by both public constructors. The first check requires exactly one of compositeListener
   * and exception to be non-null, and throws IllegalStateException when both or neither are given.
   */
  private DocListCursorSpec(CompositeListener compositeListener, Grouper grouper, AccountRef accountRef, SortSelection sortOrder, NavigationPathElement pathElement, ArrangementMode arrangementMode, DocListQuery docListQuery, FilterRegistry entryFilters, EntryFetchException exception, ImmutableSet arrangementModes, CachingSyncMore sharingState, int loaderId, TeamDriveResult selectionState, boolean readOnly, boolean allowSelection) {
    boolean hasListener = compositeListener != null;
    boolean hasException = exception != null;
    if (!(hasListener != hasException)) {
      throw new IllegalStateException();
    }
    this.compositeListener = compositeListener;
    this.grouper = grouper;
    this.accountInfo = accountRef;
    this.sortOrder = sortOrder;
    // A null path throws NullPointerException, which lets isRoot and the loader use the path
    // without checks.
    if (pathElement == null) {
      throw new NullPointerException();
    }
    this.navigationPath = pathElement;
    this.arrangementMode = arrangementMode;
    this.docListQuery = docListQuery;
    this.entryFilters = entryFilters;
    this.arrangementModes = arrangementModes;
    this.sharingState = sharingState;
    this.loaderId = loaderId;
    this.selectionState = selectionState;
    this.readOnly = readOnly;
    this.allowSelection = allowSelection;
  }

  /**
   * Builds the spec for a successful load; listener must be non-null.
   */
  public DocListCursorSpec(CompositeListener listener, Grouper grouper, AccountRef accountRef, SortSelection sortOrder, NavigationPathElement pathElement, ArrangementMode arrangementMode, DocListQuery docListQuery, FilterRegistry entryFilters, ImmutableSet availableModes, CachingSyncMore syncMore, int loaderId, TeamDriveResult selectionState, boolean readOnly, boolean allowSelection) {
    this(listener, grouper, accountRef, sortOrder, pathElement, arrangementMode, docListQuery, entryFilters, null, availableModes, syncMore, loaderId, selectionState, readOnly, allowSelection);
  }

  /**
   * Builds the spec for a failed load, which has no sync-more handler and a loaderId of -1.
   */
  public DocListCursorSpec(EntryFetchException exception, Grouper grouper, AccountRef accountRef, SortSelection sortOrder, NavigationPathElement pathElement, ArrangementMode arrangementMode, DocListQuery docListQuery, FilterRegistry registry, ImmutableSet arrangementModes, TeamDriveResult selectionState, boolean readOnly, boolean allowSelection) {
    this(null, grouper, accountRef, sortOrder, pathElement, arrangementMode, docListQuery, registry, exception, arrangementModes, null, -1, selectionState, readOnly, allowSelection);
  }

  /**
   * Picks a filter in three steps. First it takes the path's own filter. Failing that, it takes
   * the SEARCH filter when the path has a search term and the registry has one. Otherwise it takes
   * ALL_ITEMS. With a null path the result is ALL_ITEMS, and filterRegistry must be non-null
   * whenever the first step yields nothing.
   */
  public static EntriesFilter resolveFilter(NavigationPathElement navigationPathElement, FilterRegistry filterRegistry) {
    EntriesFilter filter = navigationPathElement != null ? navigationPathElement.criterionSet.getEntriesFilter() : null;
    if (filter == null && navigationPathElement != null && navigationPathElement.criterionSet.getSearchTerm() != null && filterRegistry.hasFilter(EntriesFilterCategory.SEARCH)) {
      filter = filterRegistry.getFilter(EntriesFilterCategory.SEARCH);
    }
    if (filter == null) {
      filter = filterRegistry.getFilter(EntriesFilterCategory.ALL_ITEMS);
    }
    return filter;
  }

  @Override
  public final void addListener(ListenableEntryCursor.DoneListener listener) {
    if (this.compositeListener != null) {
      this.compositeListener.addListener(listener);
    }
  }

  @Override
  public final TeamDriveResult getTeamDrive() {
    return this.selectionState;
  }

  @Override
  public final void removeListener(ListenableEntryCursor.DoneListener listener) {
    if (this.compositeListener != null) {
      this.compositeListener.removeListener(listener);
    }
  }

  @Override
  public final boolean isRoot() {
    // The path goes into a one-element list, and the loop runs once to check that element is not
    // null. The result is whatever NavigationPathChecks.isInTrash says for that list.
    Object[] pathArray = {this.navigationPath};
    for (int i = 0; i <= 0; i++) {
      ArrayUtils2.checkElementNotNull(pathArray[0], 0);
    }
    ImmutableList pathList = new RegularImmutableList(pathArray, 1);
    return NavigationPathChecks.isInTrash(pathList);
  }

  @Override
  public final AccountId getAccount() {
    return this.accountInfo.accountId;
  }

  @Override
  public final NavigationPathElement getPathElement() {
    return this.navigationPath;
  }

  @Override
  public final boolean isFolderSyncable() {
    boolean result = false;
    // This is true only when the load succeeded and the cursor under ACCESSOR_KEY holds at least
    // one entry; a failed spec or an empty folder gives false.
    if (this.compositeListener != null) {
      CompositeListener listener = this.compositeListener;
      ListenerKey entryFilterDataSourceKey = CursorKeys.ACCESSOR_KEY;
      Object listenableEntryCursor = listener.listeners.get(entryFilterDataSourceKey);
      Class type = entryFilterDataSourceKey.type;
      ListenableEntryCursor cursor = (ListenableEntryCursor) type.cast(listenableEntryCursor);
      FullEntryCursor fullEntryCursor = (FullEntryCursor) cursor;
      if (fullEntryCursor != null) {
        result = fullEntryCursor.getCount() > 0;
      }
    }
    return result;
  }

  @Override
  public final boolean isDone() {
    boolean result = false;
    // A failed spec is never reported as done.
    if (this.compositeListener != null) {
      result = this.compositeListener.isDone();
    }
    return result;
  }

  @Override
  public final CachingSyncMore getSyncMore() {
    return this.sharingState;
  }

  @Override
  public final boolean isLocal() {
    return this.readOnly;
  }

}
