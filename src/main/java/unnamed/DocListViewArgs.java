/*
 * Holds three non-null providers for building a doc list view, stored unresolved so each value is
 * fetched only when needed.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

final class DocListViewArgs {
    public final Provider<Context> context;
    public final Provider<EntryAdapterDelegateFactory> fragmentFactory;
    public final Provider<SelectionViewStateFactory> selectionViewStateFactory;

    @Inject
    DocListViewArgs(Provider<Context> provider2, Provider<EntryAdapterDelegateFactory> provider22, Provider<SelectionViewStateFactory> provider23) {
        this.context = checkParameter(provider2, 1);
        this.fragmentFactory = checkParameter(provider22, 2);
        this.selectionViewStateFactory = checkParameter(provider23, 3);
    }

    /**
     * Returns a non-null argument as is. Otherwise it throws NullPointerException naming the
     * 1-based index, for example 3 for the selection view state factory provider.
     */
    static <T> T checkParameter(T t, int i) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(new StringBuilder(93)
                .append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ")
                .append(i).toString());
    }
}
