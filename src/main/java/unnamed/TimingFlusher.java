package unnamed;

/**
 * Runs on the scheduler's thread and hands the batched timings over to the main thread, where
 * TimingReporter sends and clears them.
 */
final class TimingFlusher implements Runnable {
  private final TimingContext context;

  TimingFlusher(TimingContext context) {
    if (context == null) {
      throw new NullPointerException();
    }
    this.context = context;
  }

  @Override
  public final void run() {
    MainThreadUtils.post(new TimingReporter(context));
  }
}
