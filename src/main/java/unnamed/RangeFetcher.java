package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;

import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Fetches a file's content for an account, from a given byte on when a partial download is being
 * resumed.
 */
public final class RangeFetcher {
  /** The client that sends the requests; released by the caller once the body is read. */
  public final AuthenticatedHttpIssuer client;

  @Inject
  public RangeFetcher(AuthenticatedHttpIssuer client) {
    this.client = client;
  }

  /**
   * Sends an authenticated GET for the uri. With a byte range the server is asked for those bytes
   * only, and with the partial file's key (its etag) only while the file is unchanged: otherwise it
   * answers 200 with the whole content.
   */
  public YahResponse fetch(AccountId accountId, Uri uri, String partialKey, ByteRange byteRange)
      throws AccountException, AuthenticatorException, EncryptionException, IOException {
    YahRequest request = new YahRequest(uri);
    if (byteRange != null) {
      request.header("Range", byteRange.toHeaderValue());
      if (partialKey != null) {
        request.header("If-Range", partialKey);
      }
    }
    return client.issueAuthenticated(accountId, request, AuthConfig.forUri(uri));
  }
}
