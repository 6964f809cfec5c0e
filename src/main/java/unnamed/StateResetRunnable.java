/*
 * Defers notification cleanup: run() fetches the manager's notification controller at run time and
 * removes the notification for the stored account.
 */
package unnamed;

final class StateResetRunnable implements Runnable {
    private AccountId accountKey;
    private SyncManagerImpl owner;

    StateResetRunnable(SyncManagerImpl syncManager, AccountId accountId) {
        this.owner = syncManager;
        this.accountKey = accountId;
    }

    @Override
    public final void run() {
        this.owner.notificationController.get().removeNotification(this.accountKey);
    }
}
