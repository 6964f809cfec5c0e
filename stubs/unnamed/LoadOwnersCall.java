// Stand-in for Play services' people owner-load call: with no services host, it fails at once with no owners.
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.Status;

/**
 * A request for the owner (account) with the given name. There is no services host here, so the
 * call is answered as soon as it is made, with no owners: API not available when the client is
 * connected, not connected otherwise (as the people image loads answer).
 */
public final class LoadOwnersCall extends BasePendingResult<AccountsApi.AccountLoadResult> {
  public final GoogleApiClient client;
  public final String accountName;

  public LoadOwnersCall(GoogleApiClient client, String accountName) {
    super(Looper.getMainLooper());
    this.client = client;
    this.accountName = accountName;
    setResult(toResult(client.isConnected()
        ? new Status(17 /* API_NOT_AVAILABLE */, "no people service")
        : new Status(4 /* NOT_CONNECTED */, "client not connected")));
  }

  @Override
  protected AccountsApi.AccountLoadResult toResult(Status status) {
    return new AccountsApi.LoadResult(status, new AccountBuffer(null));
  }
}
