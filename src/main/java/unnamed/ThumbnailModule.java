/*
 * Supplies the thumbnail pipeline: fetch-spec suppliers for avatar, uri and composite drawables,
 * plus the view creator, view params and pager factory built from a shared ThumbnailHolderBuilder.
 * The builder fixes once whether the Glide path is used. The holder creator and pager factory both
 * branch on that flag, so they stay on the same implementation. The view creator is wrapped in a
 * timing layer, and a background thread flushes its timings at a period read from a flag.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.doclist.thumbnail.impl.DocsThumbnailFetchScheduler;
import com.google.android.apps.docs.doclist.thumbnail.impl.DocsThumbnailHolder;
import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.Provides;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Provides the objects used to fetch thumbnail content and schedule it for display, either with the
 * default thumbnail holders or with the Glide based implementation.
 */
public final class ThumbnailModule {

  /**
   * Period in milliseconds at which createHolder schedules timing flushes, with a default of
   * 30000.
   */
  public static final Flags.FlagReader<Integer> ANALYTICS_DISPATCH_PERIOD =
      Flags.intFlag("THUMBNAIL_ANALYTICS_DISPATCH_PERIOD", 30000).asReader();

  @Provides
  @Singleton
  static ThumbnailImageHolder.ThumbnailViewCreator provideHolderFactory(ThumbnailHolderBuilder holderBuilder) {
    // Passes the builder's own flag, so the view creator always matches the pager factory chosen
    // below.
    return holderBuilder.createHolder(holderBuilder.useGlide);
  }

  @Provides
  @Singleton
  static DrawableSupplier<FetchSpec> provideUriFetcher() {
    // Only uri specs get a drawable from this supplier; the other known types get null.
    return new UriDrawableProvider(new CachedDrawableGenerator<>(
        new ErrorResultDrawableProvider(), 5));
  }

  @Provides
  @Singleton
  static DrawableSupplier<FetchSpec> provideAvatarFetcher(Context context) {
    // Only avatar specs yield a drawable; the owner is rendered by a string-based generator behind
    // a CachedDrawableGenerator.
    return new AvatarDrawableProvider(new CachedDrawableGenerator<>(
        new StringDrawableGenerator(context.getResources()), 5));
  }

  @Provides
  @Singleton
  static DrawableSupplier<FetchSpec> provideCompositeFetcher(
      Context context, DrawableSupplier<FetchSpec> avatarFetcher,
      DrawableSupplier<FetchSpec> uriFetcher) {
    // Untagged thumbnails share one icon generator behind a SingleValueDrawableCache. Tagged
    // thumbnails go through a CachedDrawableGenerator with argument 30. Both use the same
    // background color resource.
    SingleValueDrawableCache iconFetcher =
        new SingleValueDrawableCache<>(new ResourceDrawableGenerator(context.getResources(),
            context.getResources().getColor(2131493615)));
    return new CompositeThumbnailFetcher(avatarFetcher,
        new CachedDrawableGenerator<>(new ThumbnailDrawableProvider(context), 30),
        iconFetcher, uriFetcher);
  }

  @Provides
  @Singleton
  static DrawableSupplier<FetchSpec> provideFetcher(DrawableSupplier<FetchSpec> innerFetcher) {
    // Returns its argument unchanged, so a null argument makes the generated factory throw.
    return innerFetcher;
  }

  @Provides
  @Singleton
  static ThumbnailImageHolder.ThumbnailViewParams provideHolderInfo(ThumbnailHolderBuilder holderBuilder) {
    return new ThumbnailImageHolder.ThumbnailViewParams(holderBuilder);
  }

  @Provides
  @Singleton
  static ThumbnailPager.PagerFactory provideSchedulerFactory(
      ThumbnailHolderBuilder holderBuilder) {
    ThumbnailPager.PagerFactory factory;
    // The Glide path takes its fetcher from the cache service, which useGlide guarantees is
    // present. Otherwise, the builder's fetch router drives the default scheduler.
    if (holderBuilder.useGlide) {
      ThumbnailCacheService cacheService =
          holderBuilder.accountSupplier.get();
      factory = new ThumbnailPrefetcher.ThumbnailPrefetcherFactory(
          holderBuilder.context, cacheService.fetcher);
    } else {
      factory = new DocsThumbnailFetchScheduler.Factory2(
          holderBuilder.fetchScheduler);
    }
    return factory;
  }

  /**
   * Collects the dependencies needed to create thumbnail holders.
   */
  public static final class ThumbnailHolderBuilder {
    public final Context context;
    /**
     * Fixed at construction. It is true only when Glide thumbnails are enabled, the app is not the
     * editor app, and a cache service is present.
     */
    public final boolean useGlide;
    public final Optional<ThumbnailCacheService> accountSupplier;
    public final FetchRouter fetchScheduler;
    private FlagStore experimentFlags;
    private ThumbnailBitmapProvider thumbnailCache;
    private DrawableSupplier<FetchSpec> primaryFetcher;
    private DrawableSupplier<FetchSpec> secondaryFetcher;
    private DrawableSupplier<FetchSpec> tertiaryFetcher;
    private Tracker tracker;

    @Inject
    ThumbnailHolderBuilder(Context context, FlagStore experimentFlags,
        ThumbnailBitmapProvider thumbnailCache, FetchRouter fetchScheduler,
        DrawableSupplier<FetchSpec> primaryFetcher, DrawableSupplier<FetchSpec> secondaryFetcher,
        DrawableSupplier<FetchSpec> tertiaryFetcher, FeatureChecker features,
        Optional<ThumbnailCacheService> accountSupplier, Tracker tracker) {
      // Every dependency except features is null-checked in turn, so the first null throws
      // NullPointerException before later fields are set. A null features throws only when
      // useGlide is computed.
      if (context == null) {
        throw new NullPointerException();
      }
      this.context = context;
      if (experimentFlags == null) {
        throw new NullPointerException();
      }
      this.experimentFlags = experimentFlags;
      if (thumbnailCache == null) {
        throw new NullPointerException();
      }
      this.thumbnailCache = thumbnailCache;
      if (fetchScheduler == null) {
        throw new NullPointerException();
      }
      this.fetchScheduler = fetchScheduler;
      if (accountSupplier == null) {
        throw new NullPointerException();
      }
      this.accountSupplier = accountSupplier;
      if (primaryFetcher == null) {
        throw new NullPointerException();
      }
      this.primaryFetcher = primaryFetcher;
      if (secondaryFetcher == null) {
        throw new NullPointerException();
      }
      this.secondaryFetcher = secondaryFetcher;
      if (tertiaryFetcher == null) {
        throw new NullPointerException();
      }
      this.tertiaryFetcher = tertiaryFetcher;
      if (tracker == null) {
        throw new NullPointerException();
      }
      this.tracker = tracker;
      this.useGlide = features.isEnabled(CommonFeature.GLIDE_THUMBNAILS)
        && features.isEnabled(FeatureConditions.NOT_EDITOR_APP)
        && accountSupplier.isPresent();
    }

    /**
     * Creates the thumbnail view creator, wrapped so that thumbnail load timings are reported
     * periodically.
     */
    public ThumbnailImageHolder.ThumbnailViewCreator createHolder(boolean useGlide) {
      TimedThumbnailView.ThumbnailViewFactory factory;
      ThumbnailImageHolder.ThumbnailViewCreator holderFactory;
      // The flag comes from the caller, not the field, and true requires a present cache service.
      if (useGlide) {
        ThumbnailCacheService cacheService = accountSupplier.get();
        holderFactory =
            new GlideThumbnailHolder.DocThumbnailTargetFactory(cacheService.context,
                cacheService.fetcher, primaryFetcher, secondaryFetcher, tertiaryFetcher);
      } else {
        holderFactory =
            new DocsThumbnailHolder.Factory2(context, thumbnailCache, fetchScheduler);
      }
      TrackerSession session = TrackerSession.forSessionType(Tracker.TrackerSessionType.UI);
      // Metric names get a _GLIDE suffix on the Glide path, such as BATCHED_WAITING_TIME_GLIDE, so
      // the two implementations are reported separately.
      String waitingTimeName = "BATCHED_WAITING_TIME" + (useGlide ? "_GLIDE" : "");
      String requestCountName = "BATCHED_REQUEST_COUNT" + (useGlide ? "_GLIDE" : "");
      // The flag is read once per call, so a later flag change does not alter an already scheduled
      // period.
      long dispatchPeriod = ANALYTICS_DISPATCH_PERIOD.read(experimentFlags).intValue();
      TimingContext timingContext = new TimingContext(
          session, "THUMBNAIL_LOAD_TIME", waitingTimeName, requestCountName, tracker);

      ThreadFactoryBuilder threadFactoryBuilder = new ThreadFactoryBuilder();
      // Fails early on an invalid thread name format.
      String.format(Locale.ROOT, "BatchingAnalyticsTracker-%d", 0);
      threadFactoryBuilder.nameFormat = "BatchingAnalyticsTracker-%d";
      String nameFormat = threadFactoryBuilder.nameFormat;
      Boolean daemon = threadFactoryBuilder.daemon;
      ThreadFactory backingThreadFactory;
      if (threadFactoryBuilder.backingThreadFactory != null) {
        backingThreadFactory = threadFactoryBuilder.backingThreadFactory;
      } else {
        backingThreadFactory = Executors.defaultThreadFactory();
      }
      AtomicLong count;
      // A counter is created only when a name format is set, which is always the case here.
      if (nameFormat != null) {
        count = new AtomicLong(0L);
      } else {
        count = null;
      }
      ThreadFactory threadFactory =
          new FormattedThreadFactory(backingThreadFactory, nameFormat, count, daemon);
      // Each call starts a new single-thread scheduled pool. It flushes timings every
      // dispatchPeriod milliseconds after an initial delay of the same length, for example 30000
      // ms by default. The pool is not stored anywhere.
      Executors.newScheduledThreadPool(1, threadFactory).scheduleAtFixedRate(
          new TimingFlusher(timingContext),
          dispatchPeriod, dispatchPeriod, TimeUnit.MILLISECONDS);
      // The returned factory records load timings into the same context that the scheduled flusher
      // was given.
      factory = new TimedThumbnailView.ThumbnailViewFactory(timingContext, holderFactory);
      return factory;
    }
  }
}
