/*
 * Undoes a batch once its pending future completes. It waits on a future taken from
 * BatchOperationQueue.pendingBatch, reverses the batch's operations last-first, and then records
 * the batch's account in the registry again. SyncCallback.onCancel submits it to the queue's
 * executor.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

final class BatchFutureCleanup implements Runnable {
    private Future pending;
    private BatchOperationQueue queue;
    BatchFutureCleanup(BatchOperationQueue queue, Future pending) {
        this.queue = queue;
        this.pending = pending;
    }

    @Override
    public final void run() {
        try {
            // Blocks until the batch task finishes; the queue's idle value, a completed future of
            // null, yields null and nothing is undone.
            OperationBatch batch = (OperationBatch) this.pending.get();
            if (batch != null) {
                // Undo the operations in reverse order.
                Iterator iterator = Lists.newArrayList(batch.operations).iterator();
                // Example: operations A, B, C applied in that order are pushed A, B, C and popped
                // C, B, A.
                ArrayDeque<Object> stack = new ArrayDeque<>();
                while (iterator.hasNext()) {
                    stack.push(iterator.next());
                }
                while (!stack.isEmpty()) {
                    ReversibleOperation operation = (ReversibleOperation) stack.pop();
                    operation.undoOperation();
                }
                BatchOperationQueue queue = this.queue;
                AccountRef account = batch.account;
                queue.accountRegistry.insertEntry(account);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag and leaves the batch as applied.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            // A failed batch task is rethrown unchecked with its original cause, and no undo runs.
            throw new RuntimeException("Batch task failed", e.getCause());
        }
    }
}
