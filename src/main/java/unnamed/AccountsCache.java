/*
 * Serves the device's account ID list from a CachedState filled by an AccountsLoader. It registers
 * with AccountManager so that any account change clears the cached value under the state's lock.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.content.Context;

import java.util.List;

final class AccountsCache implements OnAccountsUpdateListener, Supplier {
    private CachedState<List<AccountId>> cache;

    public AccountsCache(Context context) {
        this.cache = new CachedState<>(new AccountsLoader(context));
        // With a null handler and false, updates arrive on the main thread and no callback fires
        // at registration.
        AccountManager.get(context).addOnAccountsUpdatedListener(this, null, false);
    }

    @Override
    public final Object get() {
        return this.cache.get();
    }

    public final void onAccountsUpdated(Account[] accountArr) {
        CachedState cache = this.cache;
        synchronized (cache) {
            cache.value = null;
        }
    }
}
