package unnamed;

import android.app.Activity;

import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.util.concurrent.TimeUnit;

/**
 * Bindings for the carousel.
 */
public final class CarouselModule {

  /** Flag denoting the suggestions refresh period. */
  private static Flags.ValueFlag<Duration> refreshPeriodFlag =
      Flags.durationFlag("apps_predict.carousel_predictions.auto_refresh_period", 60L, TimeUnit.SECONDS)
          .asValueFlag();

  /**
   * Adds the controller to the set binding.
   */
  @Provides
  @IntoSet
  static CarouselController provideControllerSet(CarouselController controller) {
    // Returned unchanged; the binding only adds it to the set.
    return controller;
  }

  /**
   * Runs the loader's pending tasks, then provides its data.
   */
  @Provides
  static CarouselData provideChips(CarouselInfoLoader carousel) {
    // Drains the queue on the calling thread until empty, so the data returned reflects every task
    // queued so far, including tasks those tasks queue.
    for (Runnable nextOperation = carousel.pendingTasks.poll(); nextOperation != null;
        nextOperation = carousel.pendingTasks.poll()) {
      nextOperation.run();
    }
    return carousel.carouselData;
  }

  /**
   * Provide an activity-scoped timer, cached through {@link SessionCache}.
   */
  @Provides
  static NonBlockingTokenSource provideActivityTimer(
      Activity activity, Provider<NonBlockingTokenSource> generatorProvider) {
    // One timer is kept per activity, so the throttling is shared by all consumers in that
    // activity.
    return SessionCache.getOrCreate(activity, NonBlockingTokenSource.class, generatorProvider);
  }

  /**
   * Provide a token bucket timer to throttle refreshing, with its period configured from a server
   * flag.
   */
  @Provides
  static NonBlockingTokenSource provideTimer(Clock clock, FlagStore flags, AccountId account) {
    // The period comes from a per-account flag with a default of 60 seconds; 60 seconds becomes
    // 60000 ms.
    Duration period = flags.getFlagValue(refreshPeriodFlag, account);
    // With a capacity of one token and one token per period, at most one refresh happens per
    // period.
    return new TokenBucket(
        clock, 1L, 1L, TimeUnit.MILLISECONDS.convert(period.amount, period.unit));
  }
}
