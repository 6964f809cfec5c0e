// Stand-in for Guava's ThreadFactoryBuilder: the members this app calls.
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Builds a ThreadFactory that names, marks and ranks the threads it makes. */
public final class ThreadFactoryBuilder {
  /** The settings so far; null where unset. Callers may read and set them directly. */
  public String nameFormat;
  public Boolean daemon;
  public Integer priority;
  public Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
  public ThreadFactory backingThreadFactory;

  public ThreadFactoryBuilder() {
  }

  /** Names threads by the format, whose one %d is filled with 0, 1, 2 ... */
  public ThreadFactoryBuilder setNameFormat(String nameFormat) {
    String.format(Locale.ROOT, nameFormat, 0); // fails at once for a bad format
    this.nameFormat = nameFormat;
    return this;
  }

  public ThreadFactoryBuilder setDaemon(boolean daemon) {
    this.daemon = daemon;
    return this;
  }

  public ThreadFactoryBuilder setPriority(int priority) {
    if (priority < Thread.MIN_PRIORITY || priority > Thread.MAX_PRIORITY) {
      throw new IllegalArgumentException("Thread priority (" + priority + ") out of range");
    }
    this.priority = priority;
    return this;
  }

  public ThreadFactoryBuilder setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
    if (handler == null) {
      throw new NullPointerException();
    }
    this.uncaughtExceptionHandler = handler;
    return this;
  }

  public ThreadFactoryBuilder setThreadFactory(ThreadFactory backingThreadFactory) {
    if (backingThreadFactory == null) {
      throw new NullPointerException();
    }
    this.backingThreadFactory = backingThreadFactory;
    return this;
  }

  public ThreadFactory build() {
    final String format = nameFormat;
    final Boolean isDaemon = daemon;
    final Integer threadPriority = priority;
    final Thread.UncaughtExceptionHandler handler = uncaughtExceptionHandler;
    final ThreadFactory backing =
        backingThreadFactory != null ? backingThreadFactory : Executors.defaultThreadFactory();
    final AtomicLong count = format != null ? new AtomicLong(0) : null;
    return new ThreadFactory() {
      @Override
      public Thread newThread(Runnable runnable) {
        Thread thread = backing.newThread(runnable);
        if (format != null) {
          thread.setName(String.format(Locale.ROOT, format, count.getAndIncrement()));
        }
        if (isDaemon != null) {
          thread.setDaemon(isDaemon);
        }
        if (threadPriority != null) {
          thread.setPriority(threadPriority);
        }
        if (handler != null) {
          thread.setUncaughtExceptionHandler(handler);
        }
        return thread;
      }
    };
  }
}
