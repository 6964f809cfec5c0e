// Stand-in for the ThreadFactory that Guava's ThreadFactoryBuilder.build() returns.
package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes threads through a backing factory, naming each from a format and a running count and
 * setting the daemon flag; a null format or flag leaves that setting as the backing factory made it.
 */
public final class FormattedThreadFactory implements ThreadFactory {
  private final ThreadFactory backingFactory;
  private final String nameFormat;
  private final AtomicLong count;
  private final Boolean daemon;

  public FormattedThreadFactory(ThreadFactory backingFactory, String nameFormat, AtomicLong count,
      Boolean daemon) {
    this.backingFactory = backingFactory;
    this.nameFormat = nameFormat;
    this.count = count;
    this.daemon = daemon;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    Thread thread = backingFactory.newThread(runnable);
    if (nameFormat != null) {
      thread.setName(String.format(Locale.ROOT, nameFormat, count.getAndIncrement()));
    }
    if (daemon != null) {
      thread.setDaemon(daemon);
    }
    return thread;
  }
}
