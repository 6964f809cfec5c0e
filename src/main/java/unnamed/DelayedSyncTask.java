/*
 * Runnable that, when run, sets the title of the queue's popup controller to the stored account
 * name.
 */
package unnamed;

public final class DelayedSyncTask implements Runnable {
    private String accountName;
    private BatchOperationQueue queue;
    public DelayedSyncTask(BatchOperationQueue queue, String accountName) {
        this.queue = queue;
        this.accountName = accountName;
    }
    @Override
    public final void run() {
        PopupController controller = this.queue.syncManager;
        String currentAccount = this.accountName;
        controller.setTitle(currentAccount);
    }
}
