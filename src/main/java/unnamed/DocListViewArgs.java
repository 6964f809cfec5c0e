package unnamed;

import android.content.Context;

/**
 * Provider bundle for the doc list view; a null provider fails with its one-based index.
 */
final class DocListViewArgs {
    public final Provider2<Context> context;
    public final Provider2<FragmentFactory> fragmentFactory;
    public final Provider2<SelectionViewStateFactory> selectionViewStateFactory;

    @Inject
    DocListViewArgs(Provider2<Context> provider2, Provider2<FragmentFactory> provider22, Provider2<SelectionViewStateFactory> provider23) {
        this.context = checkParameter(provider2, 1);
        this.fragmentFactory = checkParameter(provider22, 2);
        this.selectionViewStateFactory = checkParameter(provider23, 3);
    }

    static <T> T checkParameter(T t, int i) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(new StringBuilder(93)
                .append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ")
                .append(i).toString());
    }
}
