/*
 * Stateless factory reached through its static instance; each get call constructs a new
 * QueueingTracker with an empty queue.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory for {@link QueueingTracker}.
 */
public final class QueueingTrackerFactory implements Factory<QueueingTracker> {
  public static final QueueingTrackerFactory instance = new QueueingTrackerFactory();

  @Override
  public QueueingTracker get() {
    return new QueueingTracker();
  }
}
