/*
 * Dagger members injector that fills the widget provider's widgetUpdater field from its provider,
 * and throws NullPointerException at once on a null target.
 */
package unnamed;

import com.google.android.apps.docs.widget.CakemixAppWidgetProvider;

import dagger.MembersInjector;

public final class CakemixAppWidgetProviderMembersInjector implements MembersInjector<CakemixAppWidgetProvider> {
  private Provider<WidgetUpdater> updaterProvider;

  public CakemixAppWidgetProviderMembersInjector(Provider<WidgetUpdater> updaterProvider) {
    this.updaterProvider = updaterProvider;
  }

  @Override
  public void injectMembers(CakemixAppWidgetProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection call, so whether widgets share one updater
    // depends on how that provider is bound.
    instance.widgetUpdater = updaterProvider.get();
  }
}
