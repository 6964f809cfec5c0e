/*
 * Main-thread step posted by submitBatchAsync: it shows the popup controller for the account with
 * a SyncCallback, whose cancel path reads queue and afterSync from this task.
 */
package unnamed;

public final class PostSyncTask implements Runnable {
    private String accountName;
    public final BatchOperationQueue queue;
    public final Runnable afterSync;
    public PostSyncTask(BatchOperationQueue queue, String accountName, Runnable afterSync) {
        this.queue = queue;
        this.accountName = accountName;
        this.afterSync = afterSync;
    }

    @Override
    public final void run() {
        PopupController controller = this.queue.syncManager;
        String currentAccount = this.accountName;
        PresenterCallback callback = new SyncCallback(this);
        controller.showWithListener(currentAccount, callback);
    }
}
