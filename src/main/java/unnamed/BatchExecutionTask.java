/*
 * Callable queued by BatchOperationQueue.submitBatch that applies one batch on the queue's
 * executor thread, then runs an optional callback, and yields the batch so a later
 * BatchFutureCleanup can undo it.
 */
package unnamed;

import java.util.concurrent.Callable;

final class BatchExecutionTask implements Callable {
    private OperationBatch batch;
    private Runnable callback;
    private BatchOperationQueue queue;
    BatchExecutionTask(BatchOperationQueue queue, OperationBatch batch, Runnable callback) {
        this.queue = queue;
        this.batch = batch;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        this.queue.finishBatch(batch);
        Runnable callback = this.callback;
        if (callback != null) {
            this.callback.run();
        }
        return batch;
    }
}
