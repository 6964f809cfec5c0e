package unnamed;

import javax.inject.Inject;

/**
 * Gives the online search screen the store its searches are kept in.
 */
public final class EntryStoreQuery {

  public final CachedSearchStore searchStore;

  @Inject
  public EntryStoreQuery(CachedSearchStore searchStore) {
    this.searchStore = searchStore;
  }
}
