/*
 * Dagger factory that returns a new DocListRowAdapterFactory from each get call and passes its
 * four providers on unchanged. No null checks happen here; the created factory's constructor
 * rejects null providers. Its parameter order matches that constructor's order even though the
 * fields are declared in a different order.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class DocListRowAdapterFactoryProvider implements Factory<Object> {
    private Provider<Context> contextProvider;
    private Provider<SortSelectionSheetPresenter.SortSelectionListener> sortSpecProvider;
    private Provider<FeatureConfig> settingsProvider;
    private Provider<FeatureChecker> featureProvider;

    @Override
    public final Object get() {
        return new DocListRowAdapterFactory(this.contextProvider, this.settingsProvider, this.featureProvider, this.sortSpecProvider);
    }

    public DocListRowAdapterFactoryProvider(Provider<Context> contextProvider, Provider<FeatureConfig> settingsProvider, Provider<FeatureChecker> featureProvider, Provider<SortSelectionSheetPresenter.SortSelectionListener> sortSpecProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.featureProvider = featureProvider;
        this.sortSpecProvider = sortSpecProvider;
    }
}
