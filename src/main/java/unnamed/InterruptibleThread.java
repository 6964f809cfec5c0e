package unnamed;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread with a numbered name and a flag that records whether it was
 * canceled.
 *
 */
public final class InterruptibleThread extends Thread {

  private static AtomicInteger count;

  static {
    count = new AtomicInteger(0);
  }

  public final AtomicBoolean canceled;

  public InterruptibleThread(Runnable task) {
    // The counter is shared by all instances, so numbering starts at 1 and never repeats within
    // the process.
    super(task, "Interruptible thread #" + count.incrementAndGet());
    canceled = new AtomicBoolean(false);
  }

  @Override
  public final String toString() {
    // toString always prints the fixed name, not the thread's own numbered name.
    String canceled = this.canceled.get() ? "canceled" : "not canceled";
    return String.format(Locale.US, "%s[%s]",
        new Object[] {"ContentSyncThread", canceled});
  }
}
