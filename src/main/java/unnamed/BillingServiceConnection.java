/*
 * Turns the billing service's bind callbacks into the helper's set-up state: a connection reports
 * success to the query callback, and a disconnect clears setupDone.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to the store's billing service: reports the end of set-up to the query callback.
 */
public final class BillingServiceConnection implements ServiceConnection {
  private final BillingHelper helper;
  private final BillingHelper.QueryCallback queryCallback;
  public boolean bound = true;

  public BillingServiceConnection(BillingHelper helper, BillingHelper.QueryCallback queryCallback) {
    this.helper = helper;
    this.queryCallback = queryCallback;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    // A bind that completes after dispose reports nothing, so no inventory query starts for a
    // helper that was already released.
    if (helper.disposed) {
      return;
    }
    queryCallback.onSetupFinished(new BillingResult(0, "Setup successful."));
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    helper.setupDone = false;
  }
}
