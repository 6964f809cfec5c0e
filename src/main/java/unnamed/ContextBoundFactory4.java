package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Each get creates a new BatteryStatusMonitor for the supplied context.
 */
public final class ContextBoundFactory4 implements Factory {
  private Provider2<Context> contextProvider;

  public ContextBoundFactory4(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new BatteryStatusMonitor(contextProvider.get());
  }
}
