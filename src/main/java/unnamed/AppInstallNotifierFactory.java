package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Each get() builds a new notifier from the current provider values, with no caching.
 */
public final class AppInstallNotifierFactory implements Factory {
  private Provider2<Context> contextProvider;
  private Provider2<Clock> clockProvider;
  private Provider2<FlagStore> flagsProvider;

  public AppInstallNotifierFactory(Provider2<Context> contextProvider, Provider2<Clock> clockProvider, Provider2<FlagStore> flagsProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.flagsProvider = flagsProvider;
  }

  @Override
  public final Object get() {
    return new AppInstallNotifier(this.contextProvider.get(), this.clockProvider.get(), this.flagsProvider.get());
  }
}
