/*
 * Dagger factory that builds a new single-thread scheduled executor on each get, using a
 * PrioritizedThreadFactory given "UtilitiesModule" and 5. If the executor does not already
 * implement ListeningExecutor, it is wrapped in a listening decorator.
 */
package unnamed;

import unnamed.MoreExecutors;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class UtilitiesExecutorFactory implements Factory {
  @Override
  public final Object get() {
    final ThreadFactory renamingThreadFactory = new PrioritizedThreadFactory("UtilitiesModule", 5);

    ScheduledThreadPoolExecutor delegate = new ScheduledThreadPoolExecutor(1, renamingThreadFactory);
    // Keep-alive must be set first, because allowCoreThreadTimeOut(true) throws
    // IllegalArgumentException when the keep-alive time is zero. With both set, the lone thread
    // ends after 60 seconds idle.
    delegate.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
    delegate.allowCoreThreadTimeOut(true);
    ListeningExecutor listeningExecutor;
    if (delegate instanceof ListeningExecutor) {
      listeningExecutor = (ListeningExecutor) delegate;
    } else {
      listeningExecutor = new MoreExecutors.ScheduledListeningDecorator(delegate);
    }
    return listeningExecutor;
  }
}
