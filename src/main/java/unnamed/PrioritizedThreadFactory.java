package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread factory which creates threads with a common prefix in their names
 * and allows the caller to set a priority.
 *
 */
public final class PrioritizedThreadFactory implements ThreadFactory {
  private AtomicInteger threadCount;
  private String namePrefix;
  private int priority;

  public PrioritizedThreadFactory(String namePrefix, int priority) {
    this.namePrefix = namePrefix;
    this.priority = priority;
    threadCount = new AtomicInteger();
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    // A fixed locale keeps digit formatting in thread names the same on every device.
    Locale locale = Locale.US;
    String str = "%s-%s";

    Object[] arrayOfObject = new Object[2];
    arrayOfObject[0] = namePrefix;
    // Numbers start at 0 and are unique per factory; for prefix "io" the names are io-0, io-1 and
    // so on.
    arrayOfObject[1] = Integer.valueOf(threadCount.getAndIncrement());

    str = String.format(locale, str, arrayOfObject);
    Thread thread = new Thread(runnable, str);
    thread.setPriority(priority);
    return thread;
  }
}
