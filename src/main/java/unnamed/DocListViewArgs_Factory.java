package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Creates a fresh DocListViewArgs per call, passing the providers through unresolved.
 */
public final class DocListViewArgs_Factory implements Factory {
    private Provider2<Context> context;
    private Provider2<FragmentFactory> fragmentFactory;
    private Provider2<SelectionViewStateFactory> selectionViewStateFactory;

    public DocListViewArgs_Factory(Provider2<Context> provider2, Provider2<FragmentFactory> provider22, Provider2<SelectionViewStateFactory> provider23) {
        this.context = provider2;
        this.fragmentFactory = provider22;
        this.selectionViewStateFactory = provider23;
    }

    @Override
    public final Object get() {
        return new DocListViewArgs(this.context, this.fragmentFactory, this.selectionViewStateFactory);
    }
}
