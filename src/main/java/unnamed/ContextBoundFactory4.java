package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Each get creates a new BatteryStatusMonitor for the supplied context.
 */
public final class ContextBoundFactory4 implements Factory {
  private Provider<Context> contextProvider;

  public ContextBoundFactory4(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new BatteryStatusMonitor(contextProvider.get());
  }
}
