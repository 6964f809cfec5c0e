/*
 * Defers reporting an account as dismissed: run() fetches the manager's notification action
 * listener at run time and passes it the stored account.
 */
package unnamed;

final class AccountRemovalRunnable implements Runnable {
    private AccountId accountKey;
    private SyncManagerImpl owner;

    AccountRemovalRunnable(SyncManagerImpl syncManager, AccountId accountId) {
        this.owner = syncManager;
        this.accountKey = accountId;
    }

    @Override
    public final void run() {
        this.owner.notificationActionListener.get().onNotificationDismissed(this.accountKey);
    }
}
