/*
 * Keeps stored access policies in step with the device's accounts. For each removed account with
 * the feature enabled, it clears the stored policy. Then, for each added account with the feature
 * enabled, it starts a policy sync and attaches a WhitelistingSyncCallback on the main executor to
 * log failures. The checker is held lazily, so it is obtained only when some account has the
 * feature on.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.Lazy;

import java.util.Set;

final class WhitelistingSyncListener implements AccountChangeListener {

    /**
     * Public so WhitelistingSyncCallback can log through it.
     */
    public final Tracker tracker;
    private FeatureChecker flags;
    private Lazy<WhitelistingPolicyChecker> checkerLazy;

    WhitelistingSyncListener(FeatureChecker flags, Lazy<WhitelistingPolicyChecker> checkerLazy,
            Tracker tracker) {
        this.flags = flags;
        this.checkerLazy = checkerLazy;
        this.tracker = tracker;
    }

    @Override
    public final void onAccountsChanged(
            Context context,
            Set<AccountId> addedAccounts,
            Set<AccountId> removedAccounts) {
        // Removals are handled before additions, so an account present in both sets is cleared and
        // then synced again.
        for (AccountId accountId : removedAccounts) {
            if (this.flags.isEnabled(WhitelistingPolicyChecker.thirdPartyWhitelistingFlag,
                    accountId)) {
                WhitelistingPolicyChecker checker = checkerLazy.get();
                if (accountId == null) {
                    throw new NullPointerException();
                }
                checker.policyManager.policyStore.clearPolicy(accountId.name);
            }
        }

        for (AccountId accountId : addedAccounts) {
            if (this.flags.isEnabled(WhitelistingPolicyChecker.thirdPartyWhitelistingFlag,
                    accountId)) {
                Futures.addCallback(checkerLazy.get().syncAccessPolicy(accountId),
                        new WhitelistingSyncCallback(this, accountId), MainThreadUtils.mainExecutor);
            }
        }
    }

}
