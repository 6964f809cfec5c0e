package unnamed;

import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.util.List;

/**
 * One fetched page of a metadata feed, as a fetcher hands it to the thread that applies it.
 */
public interface FeedPage {

  /** The page's items; null when the page holds none to apply (a feed's closing page). */
  List<FeedEntry> getEntries();

  /** The id of the fetch (sync) the page belongs to. */
  int getPageId();

  /** Whether the feed goes on after this page. */
  boolean hasMore();

  /** Where the feed goes on after this page; null when it ends here. */
  ImmutableSyncUriString getFeedUri();

  /** Whether the page holds parsed feed data (the closing and the error pages don't). */
  default boolean hasCursor() {
    return false;
  }

  /** Rethrows the failure of the fetch the page stands for; returns false for a fetched page. */
  default boolean throwException() throws Exception {
    return false;
  }

  /** Frees what the page holds once it has been applied. */
  default void release() {
  }

  @Deprecated
  default void onDeprecated() {
  }
}
