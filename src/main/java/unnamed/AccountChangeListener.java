package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Told when accounts are added to or removed from the device.
 */
public interface AccountChangeListener {

  void onAccountsChanged(Context context, Set<AccountId> addedAccounts,
      Set<AccountId> removedAccounts);
}
