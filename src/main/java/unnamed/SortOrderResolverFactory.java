/*
 * Creates a new SortOrderResolver on each get call from four providers, one per constructor
 * argument, without keeping any instance itself.
 */
package unnamed;

import dagger.internal.Factory;

public final class SortOrderResolverFactory
implements Factory
{
    private Provider<AccountPreferencesFactory> accountIdProvider;
    private Provider<FilterRegistry> filterCategoryProvider;
    private Provider<ArrangementPreferences> preferenceProvider;
    private Provider<FeatureChecker> criterionPrefsProvider;

    public SortOrderResolverFactory(Provider<AccountPreferencesFactory> accountPreferencesFactoryProvider, Provider<FilterRegistry> entriesFilterCategoryProvider, Provider<ArrangementPreferences> arrangementPreferencesProvider, Provider<FeatureChecker> criterionPrefsProvider) {
        this.accountIdProvider = accountPreferencesFactoryProvider;
        this.filterCategoryProvider = entriesFilterCategoryProvider;
        this.preferenceProvider = arrangementPreferencesProvider;
        this.criterionPrefsProvider = criterionPrefsProvider;
    }

    @Override
    public final Object get() {
        // Values are passed in the resolver constructor's order: preferences factory, filter
        // registry, arrangement preferences, feature checker. The resolver keeps the first as
        // preferenceStore and the third as sortPreferences, both public.
        SortOrderResolver instance = new SortOrderResolver(this.accountIdProvider.get(), this.filterCategoryProvider.get(), this.preferenceProvider.get(), this.criterionPrefsProvider.get());
        return instance;
    }
}
