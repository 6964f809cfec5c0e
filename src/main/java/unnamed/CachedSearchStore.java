package unnamed;

import com.google.android.apps.docs.database.data.CachedSearch;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.util.Set;

/**
 * A store of {@link CachedSearch}es.
 */
@Deprecated
public interface CachedSearchStore extends LifecycleCallbacks {

  /**
   * Finds the entry that corresponds to this search.
   *
   * @param account the searched account
   * @param filter the search query
   * @param startQuery the sync URI of the search
   * @return the corresponding entry
   */
  PartialFeed findSearchEntry(AccountRef account,
                              String filter,
                              ImmutableSyncUriString startQuery);

  /**
   * Deletes the account's partial feeds, so that each feed is next synced from its first page.
   */
  void clearPartialFeeds(AccountRef account);

  /**
   * Fetches a {@link CachedSearch} matching the given values.
   *
   * @param account the searched account
   * @param filter the search query
   * @return the found cached search
   */
  CachedSearch getCachedSearch(AccountRef account, String filter,
      long startQuery);

  /**
   * Stores a new search of the account.
   *
   * @param account the searched account
   * @param query the search query
   * @param creationTime when the search was made
   * @return the stored search, with its id
   */
  CachedSearch createCachedSearch(AccountRef account, String query, long creationTime);

  /**
   * Returns {@code true} if there is a cached search matching the given criteria.
   *
   * @param account an account id
   * @param validQueries the set of valid queries
   */
  boolean hasCachedSearches(long account, Set<String> validQueries);

  /**
   * Returns the number of cached searches for a given account.
   */
  int countSearches(AccountRef account);

  /**
   * Returns a {@code CachedSearch} using its {@code id}.
   * @param id the {@code id} of the {@code CachedSearch}
   * @return the {@code CachedSearch} matching the {@code id}
   */
  CachedSearch getCachedSearchById(long id);

  /**
   * Returns the current number of searches.
   */
  int countAll();

  /** How far the stored search's results are fetched; a search never stored is INCOMPLETE. */
  CachedSearch.CompletionState getSearchState(long id);

  /** Records a server result of the search (results rank in the order they are added). */
  void addSearchResult(CachedSearch search, String resourceId);

  /** Stores how far the search's results have been fetched. */
  void setCompletionState(CachedSearch search, CachedSearch.CompletionState state);
}
