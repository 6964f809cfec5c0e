/*
 * Holds the eight injected providers a doc list recycler presenter draws on. The constructor
 * checks each one with requireNonNullArgument, which throws a NullPointerException naming the
 * 1-based argument index of a null provider. Every field is final and public, so code that builds
 * presenters can read the providers directly.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public final class DocListRecyclerPresenterFactory {
    public final Provider<Context> contextProvider;
    public final Provider<DocListFilterProvider> docListFilterProviderProvider;
    public final Provider<EntryViewBinderFactory> entryViewBinderFactoryProvider;
    public final Provider<EntryViewBinderWithFolderColorFactory> entryViewBinderWithCmrFactoryProvider;
    public final Provider<DocListRowAdapterFactory> sectionAdapterFactoryProvider;
    public final Provider<Optional<DocListViewAdapterDelegate<?, ?>>> bindersProvider;
    public final Provider<SelectionViewStateFactory> dropTargetProviderProvider;
    public final Provider<Integer> integerProvider;

    @Inject
    DocListRecyclerPresenterFactory(Provider<Context> contextProvider, Provider<DocListFilterProvider> docListFilterProviderProvider, Provider<EntryViewBinderFactory> entryViewBinderFactoryProvider, Provider<EntryViewBinderWithFolderColorFactory> entryViewBinderWithCmrFactoryProvider, Provider<DocListRowAdapterFactory> sectionAdapterFactoryProvider, Provider<Optional<DocListViewAdapterDelegate<?, ?>>> bindersProvider, Provider<SelectionViewStateFactory> dropTargetProviderProvider, Provider<Integer> integerProvider) {
        super();
        this.contextProvider = DocListRecyclerPresenterFactory.requireNonNullArgument(contextProvider, 1);
        this.docListFilterProviderProvider = DocListRecyclerPresenterFactory.requireNonNullArgument(docListFilterProviderProvider, 2);
        this.entryViewBinderFactoryProvider = DocListRecyclerPresenterFactory.requireNonNullArgument(entryViewBinderFactoryProvider, 3);
        this.entryViewBinderWithCmrFactoryProvider = DocListRecyclerPresenterFactory.requireNonNullArgument(entryViewBinderWithCmrFactoryProvider, 4);
        this.sectionAdapterFactoryProvider = DocListRecyclerPresenterFactory.requireNonNullArgument(sectionAdapterFactoryProvider, 5);
        this.bindersProvider = DocListRecyclerPresenterFactory.requireNonNullArgument(bindersProvider, 6);
        this.dropTargetProviderProvider = DocListRecyclerPresenterFactory.requireNonNullArgument(dropTargetProviderProvider, 7);
        this.integerProvider = DocListRecyclerPresenterFactory.requireNonNullArgument(integerProvider, 8);
    }

    /**
     * Returns arg unchanged when it is non-null, so it can be used inline in assignments; on null
     * the message ends with index. The presized 93 is only a starting capacity for the
     * StringBuilder.
     */
    public static <T> T requireNonNullArgument(T arg, int index) {
        if (arg == null) {
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(index)
                    .toString());
        }

        return arg;
    }
}
