// Stand-in for Play services' account-load call (relocated into unnamed): never answered here.
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.Status;

/**
 * A request to load the device's accounts from the services host. With no host, it is never
 * answered: the callback is kept and not called, so no accounts are loaded.
 */
public final class AccountLoadRequest extends BasePendingResult<Result> {
  public final GoogleApiClient client;
  public final AccountsApi.LoadOptions options;
  private ConnectionListener2 callback;

  public AccountLoadRequest(GoogleApiClient client, AccountsApi.LoadOptions options) {
    super(Looper.getMainLooper());
    this.client = client;
    this.options = options;
  }

  @Override
  protected Result toResult(Status status) {
    return new AccountsApi.LoadResult(status, new AccountBuffer(null));
  }

  public void setCallback(ConnectionListener2 callback) {
    this.callback = callback;
  }
}
