/*
 * Dagger factory that constructs a new BatteryStatusMonitor from the context provider's value on
 * every get call.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class BatteryStatusMonitorFactory implements Factory {
  private Provider<Context> contextProvider;

  public BatteryStatusMonitorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new BatteryStatusMonitor(contextProvider.get());
  }
}
