/*
 * Takes one task from the submitter's queue, blocking until one exists, and runs it on this
 * thread.
 */
package unnamed;

final class QueueWorker implements Runnable {
  private SwappingQueueSubmitter owner;

  QueueWorker(SwappingQueueSubmitter owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    try {
      ((Runnable) owner.queue.take()).run();
    } catch (InterruptedException e) {
      // Restores the interrupt flag for the thread's owner.
      Thread.currentThread().interrupt();
    }
  }
}
