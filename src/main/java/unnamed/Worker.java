package unnamed;

/**
 * Work running on a thread of its own, which its starter can wait for or stop.
 */
public interface Worker {
  void startWorker();

  /** Blocks until the work has ended. */
  void awaitWorker() throws InterruptedException;

  boolean isWorkerAlive();

  /** Asks the work to stop. */
  void interrupt();
}
