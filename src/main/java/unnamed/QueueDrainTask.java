package unnamed;

/**
 * Runnable that runs one task from the loader's queue.
 */
final class QueueDrainTask implements Runnable {

  /** The loader to work with. */
  private CarouselInfoLoader loader;

  /**
   * Constructs a queue draining task to apply to one runnable at a time.
   */
  QueueDrainTask(CarouselInfoLoader loader) {
    this.loader = loader;
  }

  /** Runs the next queued task, scheduling another drain if more tasks remain. */
  @Override
  public final void run() {
    // Poll the queue.
    Runnable nextTask;
    CarouselInfoLoader loader = this.loader;
    // Clearing the flag, polling and rescheduling all happen under the queue lock, so a task added
    // meanwhile either sees the flag cleared or is picked up by the rescheduled drain.
    synchronized (loader.pendingTasks) {
      loader.scheduled = false;
      nextTask = loader.pendingTasks.poll();
      if (!loader.pendingTasks.isEmpty()) {
        loader.scheduleDrain();
      }
    }

    // The task runs outside the lock, so it may queue more work without blocking other producers.
    if (nextTask != null) {
      nextTask.run();
    }
  }
}
