// Stand-in for Play services' people owner-load call: the owner (signed-in account) of that name, from the device's accounts.
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.Status;

/**
 * A request for the owner (account) with the given name. The services host is the device's
 * AccountManager here (as for {@link AccountLoadRequest}): the answer, known as soon as the call is
 * made, holds that account as one owner row (none when the device has no such account), or fails
 * with not connected when the client is not connected.
 */
public final class LoadOwnersCall extends BasePendingResult<AccountsApi.AccountLoadResult> {
  public final GoogleApiClient client;
  public final String accountName;

  public LoadOwnersCall(GoogleApiClient client, String accountName) {
    super(Looper.getMainLooper());
    this.client = client;
    this.accountName = accountName;
    setResult(client.isConnected()
        ? new AccountsApi.LoadResult(new Status(0, null),
            new AccountBuffer(AccountLoadRequest.owners(client.context, accountName)))
        : toResult(new Status(4 /* NOT_CONNECTED */, "client not connected")));
  }

  @Override
  protected AccountsApi.AccountLoadResult toResult(Status status) {
    return new AccountsApi.LoadResult(status, new AccountBuffer(null));
  }
}
