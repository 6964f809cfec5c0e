/*
 * Dagger factory that returns a new DocListViewArgs on each get call and forwards its three stored
 * providers unresolved. Null providers are rejected by the DocListViewArgs constructor, not here.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class DocListViewArgs_Factory implements Factory {
    private Provider<Context> context;
    private Provider<EntryAdapterDelegateFactory> fragmentFactory;
    private Provider<SelectionViewStateFactory> selectionViewStateFactory;

    public DocListViewArgs_Factory(Provider<Context> provider2, Provider<EntryAdapterDelegateFactory> provider22, Provider<SelectionViewStateFactory> provider23) {
        this.context = provider2;
        this.fragmentFactory = provider22;
        this.selectionViewStateFactory = provider23;
    }

    @Override
    public final Object get() {
        return new DocListViewArgs(this.context, this.fragmentFactory, this.selectionViewStateFactory);
    }
}
