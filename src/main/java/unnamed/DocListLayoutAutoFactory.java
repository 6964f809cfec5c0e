/*
 * Holds five dependency providers that are checked for null once at construction and then exposed
 * as public fields. The providers are stored, not resolved, so each dependency is looked up only
 * when a reader calls get on the field.
 */
package unnamed;

import javax.inject.Inject;

public final class DocListLayoutAutoFactory {
    public final Provider<EntryAdapterDelegateFactory> entryDataFactoryProvider;
    public final Provider<DocListRowAdapterFactory> viewStateFactoryProvider;
    public final Provider<Optional<DocListViewAdapterDelegate<?, ?>>> selectionProvider;
    public final Provider<SelectionViewStateFactory> selectionViewStateFactoryProvider;
    public final Provider<SharedWithMeChecker> dimensionCalculatorProvider;

    @Inject
    DocListLayoutAutoFactory(final Provider<EntryAdapterDelegateFactory> provider, final Provider<DocListRowAdapterFactory> provider2, final Provider<Optional<DocListViewAdapterDelegate<?, ?>>> provider3, final Provider<SelectionViewStateFactory> provider4, final Provider<SharedWithMeChecker> provider5) {
        super();
        this.entryDataFactoryProvider = checkNotNull(provider, 1);
        this.viewStateFactoryProvider = checkNotNull(provider2, 2);
        this.selectionProvider = checkNotNull(provider3, 3);
        this.selectionViewStateFactoryProvider = checkNotNull(provider4, 4);
        this.dimensionCalculatorProvider = checkNotNull(provider5, 5);
    }

    /**
     * Returns t unchanged when it is non-null. Otherwise it throws NullPointerException naming i,
     * which the constructor sets to the argument's 1-based position; index 3, for example, points
     * at the Optional provider.
     */
    public static <T> T checkNotNull(final T t, final int i) {
        if (t == null) {
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(i).toString());
        }
        return t;
    }
}
