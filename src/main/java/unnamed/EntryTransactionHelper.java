package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;

import javax.inject.Inject;

/**
 * Gives the entry operations the loader on which an entry's stored properties are read and
 * changed inside one transaction.
 */
public final class EntryTransactionHelper {
  public final SearchStateLoader loader;

  @Inject
  public EntryTransactionHelper(SearchStateLoader loader) {
    this.loader = loader;
  }
}
