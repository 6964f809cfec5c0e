/*
 * Caches one boolean per account, filled lazily from the entry database, with every read and write
 * guarded by the instance lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class EntryFlagCache {
    private Map<AccountId, Boolean> flags;

    @Inject
    EntryFlagCache() {
        this.flags = new HashMap();
    }

    /**
     * Only resets an account that is already cached to false; an account never loaded by isFlagged
     * throws IllegalStateException.
     */
    public final void clearFlag(AccountId accountId) {
        synchronized (this) {
            if (this.flags.containsKey(accountId)) {
                this.flags.put(accountId, false);
            } else {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * On a miss it reads needsSync from the entry looked up by account and caches it. For example,
     * true is loaded once; after clearFlag, later calls return false without touching the
     * database.
     */
    public final boolean isFlagged(EntryDatabase entryDatabase, AccountId accountId) {
        boolean booleanValue;
        synchronized (this) {
            if (this.flags.containsKey(accountId)) {
                booleanValue = this.flags.get(accountId).booleanValue();
            } else {
                booleanValue = entryDatabase.getEntryByResourceKey(accountId).needsSync;
                this.flags.put(accountId, booleanValue);
            }
        }
        return booleanValue;
    }
}
