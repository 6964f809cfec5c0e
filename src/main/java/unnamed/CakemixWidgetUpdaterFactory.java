/*
 * Dagger factory that builds a new CakemixWidgetUpdater on each get() call, passing in the
 * WidgetUpdater from its provider.
 */
package unnamed;

import dagger.internal.Factory;

public final class CakemixWidgetUpdaterFactory implements Factory<CakemixWidgetUpdater> {
  private Provider<WidgetUpdater> updaterProvider;

  public CakemixWidgetUpdaterFactory(Provider<WidgetUpdater> updaterProvider) {
    this.updaterProvider = updaterProvider;
  }

  @Override
  public CakemixWidgetUpdater get() {
    return new CakemixWidgetUpdater(updaterProvider.get());
  }
}
