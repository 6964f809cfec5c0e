package unnamed;

import java.util.List;

/**
 * Holds the result of a feed request.
 * A FeedResult is a collection of entries retrieved from a data source.
 * To iterate over the entries without iterator a client has to call getEntries()
 * and hasMore(). When all entries are consumed the client should call getNextToken(boolean)
 * to advance to the next page of the feed result. getEntries() will always return a
 * valid value unless it was called before the first call to getNextToken(boolean).
 * If a client completes processing after a successful call to getNextToken(boolean)
 * it should release all resources by calling release().
 */
public interface FeedResult {
  /**
   * Advances the result set by one page.
   * This method gets the next page of the result and returns the token to be used
   * to fetch the next page.
   *
   * @param loadNextPage whether or not to load the next page
   * @return token to be used to fetch the next page or null if there are no more pages
   */
  String getNextToken(boolean loadNextPage);

  /**
   * Returns entries for the current page.
   * If called before the first call to getNextToken(boolean) this method returns null.
   */
  List<FeedEntry> getEntries();

  /**
   * @return if there is more data to be consumed from the data source.
   */
  boolean hasMore();

  /**
   * Releases any resources (such as network connections) held by this
   * {@code FeedResult}.
   */
  void release();
}
