package unnamed;

/**
 * Task which notifies the adapter's observers it has become non-empty.
 * This causes a relayout.
 */
final class NotifyChangedTask implements Runnable {
  private HeaderListAdapter adapter;

  /**
   * Construct an instance of {@link NotifyChangedTask} bound to an adapter.
   */
  NotifyChangedTask(HeaderListAdapter inner) {
    this.adapter = inner;
  }

  @Override
  public void run() {
    // Rechecks both flags because the state may change between posting and running; this also
    // keeps a second queued task from notifying again.
    if (!adapter.showPlaceholder && !adapter.placeholderPosted) {
      // Set before notifying so an observer that re-enters getView does not post another task.
      adapter.placeholderPosted = true;
      adapter.observable.notifyChanged();
    }
  }
}
