/*
 * Supplies the activity-scoped refresh timer. Each get() takes the current Activity and hands the
 * still-unresolved timer provider to CarouselModule.provideActivityTimer, which looks the timer up
 * through SessionCache, and rejects a null result.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityTimerFactory implements Factory<NonBlockingTokenSource> {
  private Provider<Activity> activityProvider;

  private Provider<NonBlockingTokenSource> timerProvider;

  public ActivityTimerFactory(
      Provider<Activity> activityProvider, Provider<NonBlockingTokenSource> timerProvider) {
    this.activityProvider = activityProvider;
    this.timerProvider = timerProvider;
  }

  @Override
  public final NonBlockingTokenSource get() {
    // The timer provider is passed as a provider, not as a value, so this factory never builds a
    // timer itself and leaves that to SessionCache.
    NonBlockingTokenSource timer = CarouselModule.provideActivityTimer(activityProvider.get(), timerProvider);
    if (timer == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return timer;
  }
}
