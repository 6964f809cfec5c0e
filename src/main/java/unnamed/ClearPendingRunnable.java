package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Sets the flag shared with {@link FocusAccessibilityDelegate}, ending its opening period. */
public final class ClearPendingRunnable implements Runnable {
  private AtomicBoolean settled;

  public ClearPendingRunnable(AtomicBoolean settled) {
    this.settled = settled;
  }

  @Override
  public final void run() {
    settled.set(true);
  }
}
