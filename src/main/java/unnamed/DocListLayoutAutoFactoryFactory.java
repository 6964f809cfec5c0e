/*
 * Dagger Factory that builds a new DocListLayoutAutoFactory on every get call, handing over its
 * five providers unresolved. Because nothing is looked up here, each dependency is fetched only
 * when users of the created object call the providers. The providers go to the target constructor
 * in the target's parameter order, whatever order the fields are declared in.
 */
package unnamed;

import dagger.internal.Factory;

public final class DocListLayoutAutoFactoryFactory implements Factory {
    private Provider<DocListRowAdapterFactory> viewStateFactoryProvider;
    private Provider<SharedWithMeChecker> dimensionCalculatorProvider;
    private Provider<SelectionViewStateFactory> selectionViewStateFactoryProvider;
    private Provider<Optional<DocListViewAdapterDelegate<?, ?>>> selectionProvider;
    private Provider<EntryAdapterDelegateFactory> entryDataFactoryProvider;

    /**
     * Stores the providers without checks. A null one is caught later by
     * DocListLayoutAutoFactory.checkNotNull when get builds the target, and the error names that
     * argument's index.
     */
    public DocListLayoutAutoFactoryFactory(final Provider<EntryAdapterDelegateFactory> entryDataFactoryProvider, final Provider<DocListRowAdapterFactory> viewStateFactoryProvider, final Provider<Optional<DocListViewAdapterDelegate<?, ?>>> selectionProvider, final Provider<SelectionViewStateFactory> selectionViewStateFactoryProvider, final Provider<SharedWithMeChecker> dimensionCalculatorProvider) {
        super();
        this.entryDataFactoryProvider = entryDataFactoryProvider;
        this.viewStateFactoryProvider = viewStateFactoryProvider;
        this.selectionProvider = selectionProvider;
        this.selectionViewStateFactoryProvider = selectionViewStateFactoryProvider;
        this.dimensionCalculatorProvider = dimensionCalculatorProvider;
    }

    @Override
    public final Object get() {
        return new DocListLayoutAutoFactory(this.entryDataFactoryProvider, this.viewStateFactoryProvider, this.selectionProvider, this.selectionViewStateFactoryProvider, this.dimensionCalculatorProvider);
    }
}
