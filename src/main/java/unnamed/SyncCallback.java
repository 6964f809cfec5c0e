/*
 * Listener for the popup shown after a batch. Confirming does nothing, so the batch stays applied.
 * Cancelling swaps the queue's pending future for an empty one, then queues a BatchFutureCleanup
 * for it on the queue's executor and runs afterSync if set.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

final class SyncCallback implements PresenterCallback {
    private PostSyncTask owner;
    SyncCallback(PostSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
        PostSyncTask postSyncTask = this.owner;
        BatchOperationQueue queue = postSyncTask.queue;
        Future pending;
        // Held on the same monitor as the submit methods, so each batch future goes to at most one
        // cleanup.
        synchronized (queue) {
            pending = queue.pendingBatch;
            queue.pendingBatch = Futures.immediateFuture(null);
        }
        ExecutorService executorService = queue.executor;
        BatchFutureCleanup batchCleanup = new BatchFutureCleanup(queue, pending);
        executorService.submit(batchCleanup);

        Runnable postSyncTask2 = postSyncTask.afterSync;
        if (postSyncTask2 != null) {
            postSyncTask.afterSync.run();
        }
    }
}
