/*
 * Dagger factory that builds a new CriterionSetBuilder from three providers on each get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class CriterionSetBuilderFactory implements Factory {
    private Provider<CriterionFactory> criterionFactoryProvider;
    private Provider<DocListFilterProvider> docListFilterProvider;
    private Provider<EntriesFilter> sortSpecProvider;

    public CriterionSetBuilderFactory(Provider<CriterionFactory> provider, Provider<DocListFilterProvider> provider2, Provider<EntriesFilter> provider3) {
        this.criterionFactoryProvider = provider;
        this.docListFilterProvider = provider2;
        this.sortSpecProvider = provider3;
    }

    @Override
    public final Object get() {
        // Provider values are fetched on each get, in the constructor's argument order: criterion
        // factory, document list filter provider, entries filter.
        return new CriterionSetBuilder(this.criterionFactoryProvider.get(), this.docListFilterProvider.get(), this.sortSpecProvider.get());
    }
}
