/*
 * Sends one tracker event with impression code 57005 that carries the search data source, then
 * clears the owner's pending runnable.
 */
package unnamed;

/**
 * Runnable that posts the delayed stats event.
 */
final class DelayedEventRunnable implements Runnable {
  private DelayedCallbackScheduler owner;
  private SearchDataSource event;

  DelayedEventRunnable(DelayedCallbackScheduler owner, SearchDataSource event) {
    this.owner = owner;
    this.event = event;
  }

  @Override
  public void run() {
    UiEventTracker tracker = owner.bus;
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.impressionCode = 57005;
    tracker.track(builder
        .addModifier(new SearchStatsModifier(event))
        .build());
    // Locks the owner, the same monitor that postDelayedEvent and onStop hold, so that clearing
    // the field cannot interleave with scheduling.
    synchronized (owner) {
      owner.pendingRunnable = null;
    }
  }
}
