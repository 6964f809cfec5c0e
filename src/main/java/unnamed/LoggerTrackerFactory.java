/*
 * Stateless factory shared through its static instance; each get builds a new LoggerTracker, and
 * nothing is cached here.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory for {@link LoggerTracker}.
 */
public final class LoggerTrackerFactory implements Factory<LoggerTracker> {
  public static final LoggerTrackerFactory instance = new LoggerTrackerFactory();

  @Override
  public LoggerTracker get() {
    return new LoggerTracker();
  }
}
