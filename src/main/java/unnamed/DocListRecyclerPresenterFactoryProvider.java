/*
 * A Dagger Factory that builds a new DocListRecyclerPresenterFactory on each get call from the
 * eight providers given to its constructor. The providers are stored here without checks, so a
 * null one only surfaces as a NullPointerException from the factory's constructor when get runs.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class DocListRecyclerPresenterFactoryProvider implements Factory {
    private Provider<Context> contextProvider;
    private Provider<DocListFilterProvider> docListFilterProviderProvider;
    private Provider<EntryViewBinderFactory> entryViewBinderFactoryProvider;
    private Provider<EntryViewBinderWithFolderColorFactory> entryViewBinderWithCmrFactoryProvider;
    private Provider<DocListRowAdapterFactory> sectionAdapterFactoryProvider;
    private Provider<Optional<DocListViewAdapterDelegate<?, ?>>> bindersProvider;
    private Provider<SelectionViewStateFactory> dropTargetProviderProvider;
    private Provider<Integer> integerProvider;

    /**
     * Parameters come in the same order as the factory constructor's, because get forwards them by
     * position.
     */
    public DocListRecyclerPresenterFactoryProvider(Provider<Context> contextProvider, Provider<DocListFilterProvider> docListFilterProviderProvider, Provider<EntryViewBinderFactory> entryViewBinderFactoryProvider, Provider<EntryViewBinderWithFolderColorFactory> entryViewBinderWithCmrFactoryProvider, Provider<DocListRowAdapterFactory> sectionAdapterFactoryProvider, Provider<Optional<DocListViewAdapterDelegate<?, ?>>> bindersProvider, Provider<SelectionViewStateFactory> dropTargetProviderProvider, Provider<Integer> integerProvider) {
        super();
        this.contextProvider = contextProvider;
        this.docListFilterProviderProvider = docListFilterProviderProvider;
        this.entryViewBinderFactoryProvider = entryViewBinderFactoryProvider;
        this.entryViewBinderWithCmrFactoryProvider = entryViewBinderWithCmrFactoryProvider;
        this.sectionAdapterFactoryProvider = sectionAdapterFactoryProvider;
        this.bindersProvider = bindersProvider;
        this.dropTargetProviderProvider = dropTargetProviderProvider;
        this.integerProvider = integerProvider;
    }

    /**
     * The result is not cached: each call builds a new factory, though all such factories share
     * the same provider instances.
     */
    @Override
    public final Object get() {
        return new DocListRecyclerPresenterFactory(this.contextProvider, this.docListFilterProviderProvider, this.entryViewBinderFactoryProvider, this.entryViewBinderWithCmrFactoryProvider, this.sectionAdapterFactoryProvider, this.bindersProvider, this.dropTargetProviderProvider, this.integerProvider);
    }
}
