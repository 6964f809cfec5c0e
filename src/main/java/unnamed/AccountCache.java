/*
 * Resolves AccountId values to Android Account objects and keeps the matches in a concurrent map.
 * It also holds the listeners and the Context that AccountAuthTokenStore uses when it fetches
 * tokens.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AccountCache {
    /**
     * Only accounts that were found are stored, and nothing here evicts them, so a removed account
     * stays cached.
     */
    private ConcurrentHashMap<AccountId, Account> accountsByName = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so the token fetch can iterate over listeners while other threads add or
     * remove them.
     */
    public final CopyOnWriteArraySet<AccountCache.Listener> listeners = new CopyOnWriteArraySet<>();
    public final Context context;

    @Inject
    public AccountCache(Context context) {
        this.context = context;
    }

    /**
     * A miss scans the device accounts from AccountsCentral and matches on name only. A null
     * result is not cached, so each later lookup of an absent account scans again.
     */
    final Account findAccount(AccountId accountId) {
        Account cached = this.accountsByName.get(accountId);
        if(cached == null) {
            Context context = this.context;
            Account[] googleAccounts = AccountsCentral.factory.newInstance(context).getGoogleAccounts();
            int length = googleAccounts.length;

            for(int i = 0; i < length; ++i) {
                Account account = googleAccounts[i];
                if(accountId.name.equals(account.name)) {
                    this.accountsByName.put(accountId, account);
                    return account;
                }
            }

            return null;
        } else {
            return cached;
        }
    }

    public static final class Listener {
        public final AccountsObserverController callback;
        public Handler handler;
        /**
         * Starts at 0 and is compared with the task runner's reading in the token fetch, to space
         * out login prompts.
         */
        public long timestamp;

        public Listener(AccountsObserverController callback, Handler handler) {
            this.callback = callback;
            this.handler = handler;
            this.timestamp = 0L;
        }
    }
}
