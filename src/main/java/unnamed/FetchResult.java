package unnamed;

import com.google.android.apps.docs.driveintelligence.quickaccess.fetching.NextDocListApi;

/**
 * Pairing of NextDocListApi results and the timestamp at which it was fetched.
 */
public final class FetchResult {
  public final NextDocListApi.QuickAccessDocumentHolder result;
  public final long timestampMillis;

  /**
   * The result must not be null; the timestamp is taken as given.
   */
  public FetchResult(NextDocListApi.QuickAccessDocumentHolder result, long timestampMillis) {
    if (result == null) {
      throw new NullPointerException();
    }
    this.result = result;
    // This is the time the request was started, not the time the response arrived.
    this.timestampMillis = timestampMillis;
  }
}
