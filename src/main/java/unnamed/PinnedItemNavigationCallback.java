package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Decides, off the main thread, whether the drawer's Offline item shows its secondary icon: it
 * does while the device has no network connection, when only the files kept offline can be
 * opened.
 */
final class PinnedItemNavigationCallback implements Predicate<ListItem> {
  private final NavigationItemsBuilder builder;
  private final AccountId accountId;

  PinnedItemNavigationCallback(NavigationItemsBuilder builder, AccountId accountId) {
    this.builder = builder;
    this.accountId = accountId;
  }

  @Override
  public boolean apply(ListItem item) {
    ConnectivityManager connectivity =
        (ConnectivityManager) builder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
    return network == null || !network.isConnected();
  }
}
