/*
 * Wraps a FeedResult cursor as one feed page and works out the URI of the following page. The
 * first constructor takes a known next URI and no cursor. The second asks the cursor for its next
 * token and, if one exists, copies the current URI with pageToken replaced. Entries load lazily:
 * getEntries advances the cursor once if it has none yet.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.util.List;

public final class GenoaResultsPage implements FeedPage {

  private int pageId;
  public final ImmutableSyncUriString nextUri;

  private FeedResult cursor;

  public GenoaResultsPage(int pageId, ImmutableSyncUriString nextUri) {
    this.pageId = pageId;
    this.cursor = null;
    this.nextUri = nextUri;
  }

  public GenoaResultsPage(ImmutableSyncUriString uri, int pageId,
      FeedResult cursor) {
    this.pageId = pageId;
    this.cursor = cursor;
    // Passing false reads the token without loading; a null token marks the last page and leaves
    // nextUri null.
    String nextPageToken = cursor.getNextToken(false);
    if (nextPageToken == null) {
      nextUri = null;
    } else {
      Uri originalUri = Uri.parse(uri.uriString);
      String encodedNextUri = UriUtils.replaceQueryParameter(originalUri, "pageToken",
          nextPageToken).toString();
      nextUri = new ImmutableSyncUriString(encodedNextUri, uri.feedType, uri.syncUri);
    }
  }

  @Override
  public boolean hasCursor() {
    return cursor != null;
  }

  @Override
  public List<FeedEntry> getEntries() {
    if (cursor == null) {
      return null;
    } else if (cursor.getEntries() != null) {
      return cursor.getEntries();
    } else {
      // The first access loads the page and fills the entries.
      cursor.getNextToken(true);
      return cursor.getEntries();
    }
  }

  @Override
  public int getPageId() {
    return pageId;
  }

  @Override
  public boolean hasMore() {
    return cursor != null && cursor.hasMore();
  }

  @Override
  public ImmutableSyncUriString getFeedUri() {
    return nextUri;
  }

  @Override
  public void release() {
    if (cursor != null) {
      cursor.release();
    }
  }

  @Override
  public String toString() {
    return String.format("GenoaResultsPage[id=%s, next=%s, status=%s]",
        pageId, nextUri, cursor != null);
  }
}
