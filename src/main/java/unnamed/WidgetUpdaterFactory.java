/*
 * Dagger factory that creates a new WidgetUpdater on each get(), passing it the list of widget
 * actions from its provider.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.List;

public final class WidgetUpdaterFactory implements Factory<WidgetUpdater> {
  private Provider<List<WidgetAction>> actionsProvider;

  public WidgetUpdaterFactory(Provider<List<WidgetAction>> actionsProvider) {
    this.actionsProvider = actionsProvider;
  }

  @Override
  public WidgetUpdater get() {
    return new WidgetUpdater(actionsProvider.get());
  }
}
