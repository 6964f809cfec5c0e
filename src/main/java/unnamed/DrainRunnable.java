/*
 * Lets the main-thread handler run AnalyticsQueue.drain again; AnalyticsQueue posts this task with
 * a delay whenever events remain after a drain pass.
 */
package unnamed;

final class DrainRunnable implements Runnable {
  private AnalyticsQueue owner;

  DrainRunnable(AnalyticsQueue analyticsQueue) {
    this.owner = analyticsQueue;
  }

  @Override
  public final void run() {
    String tag = this.owner.tag;
    (new Object[1])[0] = Integer.valueOf(this.owner.queue.size());
    this.owner.drain();
  }
}
