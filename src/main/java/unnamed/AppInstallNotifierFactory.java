/*
 * Dagger factory for AppInstallNotifier: each get() call reads the context, clock and flag store
 * from its providers and builds a new notifier from them.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class AppInstallNotifierFactory implements Factory {
  private Provider<Context> contextProvider;
  private Provider<Clock> clockProvider;
  private Provider<FlagStore> flagsProvider;

  public AppInstallNotifierFactory(Provider<Context> contextProvider, Provider<Clock> clockProvider, Provider<FlagStore> flagsProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.flagsProvider = flagsProvider;
  }

  @Override
  public final Object get() {
    return new AppInstallNotifier(this.contextProvider.get(), this.clockProvider.get(), this.flagsProvider.get());
  }
}
