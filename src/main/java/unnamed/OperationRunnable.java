/*
 * Runs one pass over an account's pending operations while holding that account's lock. It reverts
 * failed operations when the pass reports any, then reports to the callback.
 */
package unnamed;

import java.util.Queue;

final class OperationRunnable implements Runnable {

  private AccountRef spec;
  private OperationQueueImpl queue;
  private OperationCallback callback;

  OperationRunnable(OperationQueueImpl queue, AccountRef spec, OperationCallback callback) {
    this.queue = queue;
    this.spec = spec;
    this.callback = callback;
  }

  @Override
  public void run() {
    OperationQueueImpl queue = this.queue;
    AccountRef account = this.spec;
    OperationCallback callback = this.callback;
    AccountId id = account.accountId;
    Queue<PendingOperation> operations = queue.getQueue(id);
    // Calling putIfAbsent and then get gives every runnable for one account the same lock object,
    // even when they race. Passes for the same account therefore run one at a time.
    queue.locks.putIfAbsent(id, new Object());
    Object lock = queue.locks.get(id);
    synchronized (lock) {
      if (OperationQueueImpl.processQueue(account, callback, queue.accountStore,
          queue.loader, queue.entryStore, queue.listeners,
          operations,
          queue.config.getFlagValue(OperationQueueImpl.maxAttempts, id),
          queue.backoffPolicyFactory, queue.networkMonitor, queue.featureFlags)) {
        queue.revertFailedOperations();
      }
    }
    // Reached after the lock is released, whether or not a revert ran; the result passed is always
    // 0 and null.
    callback.onResult(0, null);
  }
}
