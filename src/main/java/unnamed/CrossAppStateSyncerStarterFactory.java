/*
 * Dagger factory returning a new CrossAppStateSyncerStarter on every get, with the current context
 * and the syncer provider wrapped in DoubleCheck.lazy, so the syncer is fetched only when a start
 * task runs and at most once per starter.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class CrossAppStateSyncerStarterFactory implements Factory {
  private Provider<Context> contextProvider;
  private Provider<CrossAppStateSyncer> syncerProvider;

  public CrossAppStateSyncerStarterFactory(Provider<Context> commonContextProvider, Provider<CrossAppStateSyncer> crossAppStateSyncerProvider) {
    this.contextProvider = commonContextProvider;
    this.syncerProvider = crossAppStateSyncerProvider;
  }

  @Override
  public final Object get() {
    return new CrossAppStateSyncerStarter(this.contextProvider.get(), DoubleCheck.lazy(this.syncerProvider));
  }
}
