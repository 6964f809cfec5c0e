// Stand-in for the thread factory that Guava's ThreadFactoryBuilder builds: names threads by a format and a counter, and marks them daemon or not.
package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Makes threads with the backing factory, then names and marks them as configured. */
public final class NamingThreadFactory implements ThreadFactory {
  private final ThreadFactory backingThreadFactory;
  private final String nameFormat;
  private final AtomicLong count;
  private final Boolean daemon;

  /** count is used only with a name format and may be null without one; null daemon keeps the default. */
  public NamingThreadFactory(ThreadFactory backingThreadFactory, String nameFormat, AtomicLong count,
      Boolean daemon) {
    if (backingThreadFactory == null) {
      throw new NullPointerException();
    }
    this.backingThreadFactory = backingThreadFactory;
    this.nameFormat = nameFormat;
    this.count = count;
    this.daemon = daemon;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    Thread thread = backingThreadFactory.newThread(runnable);
    if (nameFormat != null) {
      thread.setName(String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
    }
    if (daemon != null) {
      thread.setDaemon(daemon);
    }
    return thread;
  }
}
