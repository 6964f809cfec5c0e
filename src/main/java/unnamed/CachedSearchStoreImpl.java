/*
 * Keeps feed paging state and stored online searches in the app's database. findSearchEntry and
 * clearPartialFeeds work on the partial-feed table, keyed by account, start URI and team drive.
 * The other methods read and write search rows and their result rows; every read goes through
 * querySearch and readSearch, which take the first matching row and close the cursor.
 * setCompletionState writes the new state, updates the passed object too, and notifies the doc
 * list's storage URI so that listings load again. The four sync methods only forward to the
 * search-state loader.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.android.apps.docs.database.data.CachedSearch;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.database.table.CachedSearchResultTable;
import com.google.android.apps.docs.database.table.CachedSearchTable;
import com.google.android.apps.docs.database.table.PartialFeedTable;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The {@link CachedSearchStore} of the app's database: the paging state of each feed (the
 * PartialFeed table) and the stored online searches (the CachedSearch table).
 */
@Singleton
public final class CachedSearchStoreImpl implements CachedSearchStore {

  private final DatabaseInstance database;
  private final SearchStateLoader searchStateLoader;

  @Inject
  public CachedSearchStoreImpl(DatabaseInstance database, SearchStateLoader searchStateLoader) {
    this.database = database;
    this.searchStateLoader = searchStateLoader;
  }

  /**
   * The SQL column name of a table field; every selection and ContentValues key here is built with
   * it.
   */
  private static String column(FieldRef field) {
    return field.get().definition.name;
  }

  /**
   * The stored paging state of the feed that starts at {@code startQuery}, or a new one (not yet
   * saved) that starts there with no date limit.
   */
  @Override
  public PartialFeed findSearchEntry(AccountRef account, String teamDriveId,
      ImmutableSyncUriString startQuery) {
    // Bind arguments follow the order of the placeholders: account id, start URI, then the team
    // drive id only when one is given.
    List<String> args = new ArrayList<>();
    args.add(Long.toString(account.sqlId));
    args.add(startQuery.uriString);
    String selection = column(PartialFeedTable.Field.ACCOUNT_ID) + "=? AND "
        + column(PartialFeedTable.Field.INITIAL_URI) + "=? AND ";
    // A NULL column never equals a bound value, so a null team drive is matched with IS NULL and
    // adds no argument.
    if (teamDriveId == null) {
      selection += column(PartialFeedTable.Field.TEAM_DRIVE_ID) + " IS NULL";
    } else {
      selection += column(PartialFeedTable.Field.TEAM_DRIVE_ID) + "=?";
      args.add(teamDriveId);
    }
    Cursor cursor = database.query(PartialFeedTable.INSTANCE.getTableName(), null, selection,
        args.toArray(new String[0]), null);
    try {
      // Only the first matching row is used; a null or empty cursor falls through to a new,
      // unsaved feed.
      if (cursor != null && cursor.moveToFirst()) {
        String next = PartialFeedTable.Field.NEXT_URI.get().readString(cursor);
        // The next page belongs to the same feed, so it has the feed's type and settings.
        ImmutableSyncUriString nextUri = next == null
            ? null : new ImmutableSyncUriString(next, startQuery.feedType, startQuery.syncUri);
        // A stored null page count is read as zero.
        Long pages = PartialFeedTable.Field.NUM_PAGES_RETRIEVED.get().readLong(cursor);
        // The clip time is read only when there is a next page; a feed with no next URI gets a
        // null clip time.
        PartialFeed feed = new PartialFeed(database, account.sqlId, teamDriveId, startQuery,
            nextUri, nextUri == null ? null : PartialFeedTable.Field.CLIP_TIME.get().readLong(cursor),
            PartialFeedTable.Field.CACHED_SEARCH_ID.get().readLong(cursor),
            pages == null ? 0L : pages.longValue());
        feed.setSqlId(cursor.getLong(cursor.getColumnIndexOrThrow(
            PartialFeedTable.INSTANCE.getIdColumnName())));
        return feed;
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    // No stored row: the next URI is the start URI itself, the clip time is Long.MAX_VALUE, there
    // is no search id and no pages, so the first fetch begins at the start; nothing is written
    // here.
    return new PartialFeed(database, account.sqlId, teamDriveId, startQuery, startQuery,
        Long.MAX_VALUE, null, 0L);
  }

  @Override
  public void clearPartialFeeds(AccountRef account) {
    // Drops the account's paging rows for every team drive, so each of its feeds starts again from
    // its start URI.
    database.deleteRows(PartialFeedTable.INSTANCE.getTableName(),
        column(PartialFeedTable.Field.ACCOUNT_ID) + "=?",
        new String[] {Long.toString(account.sqlId)});
  }

  /**
   * A null account id is read as -1 and a null creation time as 0; a null state leaves the
   * object's default state, and a stored name that matches no CompletionState makes valueOf throw
   * IllegalArgumentException.
   */
  private CachedSearch readSearch(Cursor cursor) {
    Long accountSqlId = CachedSearchTable.Field.ACCOUNT_ID.get().readLong(cursor);
    Long creationTime = CachedSearchTable.Field.CREATION_TIME.get().readLong(cursor);
    CachedSearch search = new CachedSearch(
        cursor.getLong(cursor.getColumnIndexOrThrow(CachedSearchTable.INSTANCE.getIdColumnName())),
        accountSqlId == null ? -1L : accountSqlId.longValue(),
        CachedSearchTable.Field.QUERY.get().readString(cursor),
        creationTime == null ? 0L : creationTime.longValue());
    String state = CachedSearchTable.Field.COMPLETION_STATE.get().readString(cursor);
    if (state != null) {
      search.completionState = CachedSearch.CompletionState.valueOf(state);
    }
    return search;
  }

  /**
   * Returns the first row matching the selection, or null when there is none; the cursor is closed
   * on every path, including when readSearch throws.
   */
  private CachedSearch querySearch(String selection, String[] args) {
    Cursor cursor = database.query(CachedSearchTable.INSTANCE.getTableName(), null, selection, args,
        null);
    try {
      return cursor != null && cursor.moveToFirst() ? readSearch(cursor) : null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Matches on account, query text and the exact creation time, so the same query made at another
   * time is a different search; null when no row matches.
   */
  @Override
  public CachedSearch getCachedSearch(AccountRef account, String query, long creationTime) {
    return querySearch(column(CachedSearchTable.Field.ACCOUNT_ID) + "=? AND "
            + column(CachedSearchTable.Field.QUERY) + "=? AND "
            + column(CachedSearchTable.Field.CREATION_TIME) + "=?",
        new String[] {Long.toString(account.sqlId), query, Long.toString(creationTime)});
  }

  @Override
  public CachedSearch createCachedSearch(AccountRef account, String query, long creationTime) {
    ContentValues values = new ContentValues();
    values.put(column(CachedSearchTable.Field.ACCOUNT_ID), account.sqlId);
    values.put(column(CachedSearchTable.Field.QUERY), query);
    values.put(column(CachedSearchTable.Field.CREATION_TIME), creationTime);
    values.put(column(CachedSearchTable.Field.COMPLETION_STATE),
        CachedSearch.CompletionState.PENDING.name());
    // updateRow is given -1 as the row id, and the id it returns is taken as the new search's id.
    long id = database.updateRow(-1L, CachedSearchTable.INSTANCE, values);
    CachedSearch search = new CachedSearch(id, account.sqlId, query, creationTime);
    search.completionState = CachedSearch.CompletionState.PENDING;
    return search;
  }

  @Override
  public boolean hasCachedSearches(long accountSqlId, Set<String> validQueries) {
    // An empty set would give "IN ()", so the method returns false without querying.
    if (validQueries.isEmpty()) {
      return false;
    }
    StringBuilder placeholders = new StringBuilder();
    List<String> args = new ArrayList<>();
    args.add(Long.toString(accountSqlId));
    for (String query : validQueries) {
      // One placeholder per query, comma-separated: three queries give "?,?,?", and args holds the
      // account id followed by the queries in the set's iteration order, matching the
      // placeholders.
      placeholders.append(placeholders.length() == 0 ? "?" : ",?");
      args.add(query);
    }
    return database.countRows(CachedSearchTable.INSTANCE.getTableName(),
        column(CachedSearchTable.Field.ACCOUNT_ID) + "=? AND "
            + column(CachedSearchTable.Field.QUERY) + " IN (" + placeholders + ")",
        args.toArray(new String[0])) > 0;
  }

  @Override
  public int countSearches(AccountRef account) {
    return database.countRows(CachedSearchTable.INSTANCE.getTableName(),
        column(CachedSearchTable.Field.ACCOUNT_ID) + "=?",
        new String[] {Long.toString(account.sqlId)});
  }

  @Override
  public CachedSearch getCachedSearchById(long id) {
    return querySearch(CachedSearchTable.INSTANCE.getIdColumnName() + "=?",
        new String[] {Long.toString(id)});
  }

  @Override
  public int countAll() {
    // The selection "1" matches every row, so this counts the searches of all accounts.
    return database.countRows(CachedSearchTable.INSTANCE.getTableName(), "1", new String[0]);
  }

  @Override
  public CachedSearch.CompletionState getSearchState(long id) {
    CachedSearch search = getCachedSearchById(id);
    // A search that no longer exists reads as INCOMPLETE rather than null.
    return search == null ? CachedSearch.CompletionState.INCOMPLETE : search.completionState;
  }

  @Override
  public void addSearchResult(CachedSearch search, String resourceId) {
    ContentValues values = new ContentValues();
    values.put(column(CachedSearchResultTable.Field.CACHED_SEARCH_ID), search.id);
    values.put(column(CachedSearchResultTable.Field.RESOURCE_ID), resourceId);
    // Inserts one row linking the resource id to the search's id; the method does not check that
    // the search row still exists.
    database.updateRow(-1L, CachedSearchResultTable.INSTANCE, values);
  }

  @Override
  public void setCompletionState(CachedSearch search, CachedSearch.CompletionState state) {
    ContentValues values = new ContentValues();
    values.put(column(CachedSearchTable.Field.COMPLETION_STATE), state.name());
    // Updates by row id; if the search was deleted no row changes, but the passed object's state
    // is still set below.
    database.updateRows(CachedSearchTable.INSTANCE, values,
        CachedSearchTable.INSTANCE.getIdColumnName() + "=?", new String[] {Long.toString(search.id)});
    search.completionState = state;
    // The lists that show the search load again (as at a sync's end): its empty view tells
    // "no results" only once the search is complete.
    database.notifier.context.getContentResolver().notifyChange(
        android.net.Uri.withAppendedPath(
            com.google.android.apps.docs.doclist.contentprovider.DocListProvider.ContentUri.STORAGE
                .getUri(), "notify"), null);
  }

  /**
   * These four methods only forward to the SearchStateLoader.
   */
  @Override
  public void startSync() {
    searchStateLoader.startSync();
  }

  @Override
  public void stopSync() {
    searchStateLoader.stopSync();
  }

  @Override
  public void pauseSync() {
    searchStateLoader.pauseSync();
  }

  @Override
  public void resumeSync() {
    searchStateLoader.resumeSync();
  }
}
