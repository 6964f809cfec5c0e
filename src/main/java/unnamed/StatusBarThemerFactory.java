/*
 * Creates a new StatusBarThemer on every get(). Its constructor registers it on the event bus, so
 * each call adds one more theme change subscriber. clockProvider supplies that ContextEventBus,
 * not a clock.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class StatusBarThemerFactory implements Factory {
  private Provider<ContextEventBus> clockProvider;
  private Provider<Activity> activityProvider;
  private Provider<ActionBarView> actionBarHelperProvider;

  public StatusBarThemerFactory(Provider<ContextEventBus> clockProvider, 
      Provider<Activity> activityProvider, 
      Provider<ActionBarView> actionBarHelperProvider) { 
    this.clockProvider = clockProvider;
    this.activityProvider = activityProvider;
    this.actionBarHelperProvider = actionBarHelperProvider;
  }

  @Override
  public final Object get() {
    return new StatusBarThemer(clockProvider.get(), 
        activityProvider.get(), 
        actionBarHelperProvider.get());
  }
}
