package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The discussion syncer's account wiring: the host's current account and the listeners of account
 * changes; its target, the syncer, takes the current account's name as the account whose
 * discussions it syncs.
 */
public final class AccountObserver {
    public final CurrentAccount accountHolder = new CurrentAccount();
    public final DiscussionSyncer target;

    public AccountObserver(DiscussionSyncer target) {
        this.target = target;
    }

    /** The current account (null until one is known) and who is told when accounts change. */
    public static final class CurrentAccount {
        public AccountInfo3 current;
        public final List<AccountChangeListener> listeners = new CopyOnWriteArrayList<>();
    }

    /** Hands the current account to the observer's target again whenever the device's accounts change. */
    public static final class ChangeListener implements AccountChangeListener {
        private final AccountObserver observer;

        public ChangeListener(AccountObserver observer) {
            this.observer = observer;
        }

        @Override
        public final void onAccountsChanged(Context context, Set<AccountId> addedAccounts, Set<AccountId> removedAccounts) {
            AccountInfo3 current = observer.accountHolder.current;
            if (current != null) {
                observer.target.setAccount(current.getAccountName(), true);
            }
        }
    }
}
