package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Each get wraps the same four providers in a new factory.
 */
public final class DocListRowAdapterFactoryProvider implements Factory<Object> {
    private Provider2<Context> contextProvider;
    private Provider2<SortSelectionSheetPresenter.SortSelectionListener> sortSpecProvider;
    private Provider2<FeatureConfig> settingsProvider;
    private Provider2<FeatureChecker> featureProvider;

    @Override
    public final Object get() {
        return new DocListRowAdapterFactory(this.contextProvider, this.settingsProvider, this.featureProvider, this.sortSpecProvider);
    }

    /**
     * Stored without null checks; the factory constructor checks them.
     */
    public DocListRowAdapterFactoryProvider(Provider2<Context> contextProvider, Provider2<FeatureConfig> settingsProvider, Provider2<FeatureChecker> featureProvider, Provider2<SortSelectionSheetPresenter.SortSelectionListener> sortSpecProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.featureProvider = featureProvider;
        this.sortSpecProvider = sortSpecProvider;
    }
}
