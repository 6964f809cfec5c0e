/*
 * Schedules thumbnail and avatar fetches for a list on the main handler, spreading outward from
 * the centre of the visible range. start() resets the shared PrefetchRunnable and posts it. Each
 * run fetches at the current step and reposts itself after the phase delay, until the range is
 * empty or the sweep has passed the range by more than its size. On-screen positions start real
 * fetches on their DocsThumbnailHolder, while off-screen positions only warm the caches through
 * the router. stop() cancels any pending run.
 */
package com.google.android.apps.docs.doclist.thumbnail.impl;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.fetching.AvatarFetchSpec;
import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;

import unnamed.AbstractStoringFetcher;
import unnamed.ContactPhotoLoader;
import unnamed.FetchRouter;
import unnamed.Futures;
import unnamed.ListRange;
import unnamed.MainThreadUtils;
import unnamed.ReferenceCounted;
import unnamed.ThumbnailBitmapCache;
import unnamed.ThumbnailPager;
import unnamed.ThumbnailImageHolder;
import unnamed.TimedThumbnailView;
import unnamed.WeakThumbnailCallback;

public final class DocsThumbnailFetchScheduler
  implements ThumbnailPager
{
  /**
   * Used only for off-screen prefetching, because on-screen fetches go through each holder's own
   * router.
   */
  public final FetchRouter fetcher;
  public final ThumbnailPager.PagerDataSource callback;
  /**
   * A single runnable whose phase and step carry the sweep from one post to the next. start and
   * stop reset both.
   */
  private DocsThumbnailFetchScheduler.PrefetchRunnable prefetchRunnable = new DocsThumbnailFetchScheduler.PrefetchRunnable();
  
  DocsThumbnailFetchScheduler(FetchRouter fetchRouter, ThumbnailPager.PagerDataSource pagerDataSource)
  {
    if (fetchRouter == null) {
      throw new NullPointerException();
    }
    fetcher = fetchRouter;
    if (pagerDataSource == null) {
      throw new NullPointerException();
    }
    callback = pagerDataSource;
  }
  
  @Override
  public final void start()
  {
    DocsThumbnailFetchScheduler.PrefetchRunnable runnable = prefetchRunnable;
    // Removing the pending run first keeps a restart from running two chains at once.
    MainThreadUtils.mainHandler.removeCallbacks(runnable);
    runnable.step = 0;
    runnable.phase = Phase.CACHED;
    MainThreadUtils.mainHandler.postDelayed(runnable, runnable.phase.delayMs);
  }
  
  @Override
  public final void stop()
  {
    DocsThumbnailFetchScheduler.PrefetchRunnable runnable = prefetchRunnable;
    MainThreadUtils.mainHandler.removeCallbacks(runnable);
    runnable.step = 0;
    runnable.phase = Phase.CACHED;
  }
  
  static enum Phase
  {
    /**
     * Repost delays in milliseconds. The constructor rejects negative values.
     */
    CACHED(50L),  UNCACHED(100L);
    
    public final long delayMs;
    
    private Phase(long delayMs)
    {
      if (delayMs < 0L) {
        throw new IllegalArgumentException();
      }
      this.delayMs = delayMs;
    }
  }
  
  /**
   * Builds one scheduler per data source, and all of them share the same router.
   */
  public static final class Factory2
    implements ThumbnailPager.PagerFactory
  {
    private FetchRouter fetcher;
    
    public Factory2(FetchRouter fetchRouter)
    {
      if (fetchRouter == null) {
        throw new NullPointerException();
      }
      fetcher = fetchRouter;
    }
    
    @Override
    public final ThumbnailPager create(ThumbnailPager.PagerDataSource pagerDataSource)
    {
      return new DocsThumbnailFetchScheduler(fetcher, pagerDataSource);
    }
  }
  
  /**
   * Fetches thumbnails outward from the centre of the visible range, first only those
   * already cached, then everything, and prefetches positions outside the visible range.
   */
  final class PrefetchRunnable
    implements Runnable
  {
    public Phase phase;
    public int step;
    private DocsThumbnailFetchScheduler scheduler;
    
    PrefetchRunnable()
    {
      scheduler = DocsThumbnailFetchScheduler.this;
      phase = Phase.CACHED;
      step = 0;
    }
    
    private final void fetchAt(int first, int last, int position)
    {
      // Positions outside the list's item count are ignored, so the sweep may overshoot either
      // end.
      if (position < 0 || position >= scheduler.callback.getCount()) {
        return;
      }
      if (position >= first && position <= last)
      {
        ThumbnailImageHolder view = scheduler.callback.getViewAt(position);
        if (view == null) {
          return;
        }
        if (view instanceof TimedThumbnailView) {
          // Unwraps a timing wrapper. Anything other than a DocsThumbnailHolder underneath is an
          // error.
          view = ((TimedThumbnailView) view).delegate;
        }
        boolean isHolder = view instanceof DocsThumbnailHolder;
        String message = String.format("DocsThumbnailFetchScheduler cannot schedule fetching for %s", view);
        if (!isHolder) {
          throw new IllegalStateException(String.valueOf(message));
        }
        DocsThumbnailHolder holder = (DocsThumbnailHolder) view;
        boolean cachedPhase = Phase.CACHED.equals(phase);
        // Only idle holders that have a spec are fetched, so views that are already waiting are
        // skipped on later passes.
        if (holder.fetchSpec != null && DocsThumbnailHolder.State.IDLE.equals(holder.state))
        {
          // In the cached phase only start fetches that can be served from a cache.
          if (cachedPhase)
          {
            FetchRouter router = holder.fetchers;
            FetchSpec spec = holder.fetchSpec;
            boolean isCached;
            // Ordinal 0 is cast to a thumbnail spec and ordinal 1 to an avatar spec.
            switch (spec.getType().ordinal())
            {
            case 0: 
              {
                ThumbnailBitmapCache cache = router.thumbnailFactory;
                ThumbnailFetchSpec thumbnailSpec = (ThumbnailFetchSpec) spec;
                if (thumbnailSpec == null) {
                  throw new NullPointerException();
                }
                AbstractStoringFetcher store = cache;
                if (thumbnailSpec == null) {
                  throw new NullPointerException();
                }
                isCached = store.isCached(store.getCacheKey(thumbnailSpec));
                break;
              }
            case 1: 
              {
                AvatarFetchSpec avatarSpec = (AvatarFetchSpec) spec;
                ReferenceCounted photo = router.imageCache.loadPhoto(avatarSpec.accountId, avatarSpec.owner, AclType.Scope.USER, avatarSpec.dimension);
                if (photo == null)
                {
                  isCached = false;
                  break;
                }
                // A non-null photo counts as cached. Closing it drops the reference this check
                // took.
                photo.close();
                isCached = true;
                break;
              }
            default: 
              throw spec.getType().newUnhandledException();
            }
            if (!isCached) {
              return;
            }
          }
          // Marking the holder as waiting before the fetch keeps the next pass from starting the
          // same fetch. The result arrives on the main executor through a weak callback.
          holder.state = DocsThumbnailHolder.State.WAITING_FOR_THUMBNAIL;
          holder.pendingData = holder.fetchers.fetch(holder.fetchSpec);
          Futures.addCallback(holder.pendingData, new WeakThumbnailCallback(holder, holder.fetchSpec), MainThreadUtils.mainExecutor);
        }
      }
      else
      {
        // Off-screen positions have no view, so the spec comes from the data source and is only
        // prefetched.
        FetchSpec spec = scheduler.callback.getFetchSpec(position);
        if (spec == null) {
          return;
        }
        FetchRouter router = scheduler.fetcher;
        switch (spec.getType().ordinal())
        {
        case 0: 
          router.thumbnailFactory.prefetch((ThumbnailFetchSpec) spec);
          break;
        case 1: 
          {
            AvatarFetchSpec avatarSpec = (AvatarFetchSpec) spec;
            ContactPhotoLoader loader = router.imageCache;
            // Queued on the loader's background handler with the router's RELEASE_CALLBACK.
            ContactPhotoLoader.PhotoRequest task = loader.new PhotoRequest(avatarSpec.accountId, avatarSpec.owner, AclType.Scope.USER, avatarSpec.dimension, FetchRouter.RELEASE_CALLBACK);
            loader.backgroundHandler.post(task);
            break;
          }
        default: 
          String type = String.valueOf(spec.getType());
          throw new IllegalStateException("Unexpected type: " + type);
        }
      }
    }
    
    @Override
    public final void run()
    {
      // An empty range ends the chain without reposting, and only start() resumes it.
      ListRange range = scheduler.callback.getSource().getRange();
      if (range.size == 0) {
        return;
      }
      int first = range.start;
      int last = range.start + range.size - 1;
      int size = last - first + 1;
      // Example: start 10 and size 5 give first 10, last 14 and centre 12. Step 0 fetches 12, step
      // 1 fetches 13 and 11, and step 2 fetches 14 and 10.
      int center = first + size / 2;
      fetchAt(first, last, center + step);
      // Step 0 fetches the centre only once instead of twice.
      if (step > 0) {
        fetchAt(first, last, center - step);
      }
      step = step + 1;
      // How far the current step reaches past both ends of the visible range.
      int overflow = Math.max(0, Math.min(first - (center - step), center + step - last));
      if (Phase.CACHED.equals(phase))
      {
        // In the example, after step 2 the step becomes 3 and overflow is min(1, 1) = 1. The sweep
        // then restarts from the centre in the uncached phase.
        if (overflow > 0)
        {
          phase = Phase.UNCACHED;
          step = 0;
        }
      }
      else if (overflow > size)
      {
        // In the example's uncached phase, overflow equals step minus 2. The chain stops when step
        // reaches 8, after covering positions 5 through 19.
        return;
      }
      // Each run fetches at most two positions, then waits 50 ms in the cached phase or 100 ms in
      // the uncached one.
      MainThreadUtils.mainHandler.postDelayed(this, phase.delayMs);
    }
  }
}
