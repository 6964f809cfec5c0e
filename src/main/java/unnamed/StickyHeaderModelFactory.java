/*
 * Singleton that holds the contact loader, the contact photo loader and a one-thread background
 * executor used to build sticky header models.
 */
package unnamed;

import unnamed.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class StickyHeaderModelFactory {
  public final CachingContactInfoLoader contactFetcher;
  public final Executor backgroundExecutor;
  public final ContactPhotoLoader contactPhotoLoaderSingleton;

  @Inject
  public StickyHeaderModelFactory(ContactPhotoLoader contactPhotoLoaderSingleton,
      CachingContactInfoLoader contactFetcher) {
    // One core thread, made by PrioritizedThreadFactory under the factory's name. Because core
    // threads may time out, the thread ends after 60 seconds idle, and a new one is created for
    // the next task.
    ScheduledThreadPoolExecutor scheduledThreadPoolExecutor =
        new ScheduledThreadPoolExecutor(1, new PrioritizedThreadFactory("StickyHeaderModelFactory", 5));
    scheduledThreadPoolExecutor.setKeepAliveTime(60000, TimeUnit.MILLISECONDS);
    scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
    ScheduledThreadPoolExecutor fixedThreadPool = scheduledThreadPoolExecutor;
    // Exposes the pool through a listening executor, wrapping it in the decorator when it is not
    // one already.
    this.backgroundExecutor=fixedThreadPool instanceof ListeningExecutor ?
        ((ListeningExecutor)fixedThreadPool) : new MoreExecutors.ScheduledListeningDecorator(fixedThreadPool);
    this.contactPhotoLoaderSingleton = contactPhotoLoaderSingleton;
    this.contactFetcher = contactFetcher;
  }
}
