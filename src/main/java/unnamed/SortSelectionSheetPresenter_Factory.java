/*
 * Creates a new SortSelectionSheetPresenter on each get, resolving the context and fragment
 * manager immediately but passing the listener provider itself. The listener is therefore fetched
 * only when a sort option is clicked, not when the presenter is built.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class SortSelectionSheetPresenter_Factory implements Factory {
    private Provider<Context> context;
    private Provider<FragmentManager2> fragmentManager;
    private Provider<SortSelectionSheetPresenter.SortSelectionListener> listener;

    public SortSelectionSheetPresenter_Factory(Provider<Context> provider2, Provider<FragmentManager2> provider22, Provider<SortSelectionSheetPresenter.SortSelectionListener> provider23) {
        this.context = provider2;
        this.fragmentManager = provider22;
        this.listener = provider23;
    }

    @Override
    public final Object get() {
        return new SortSelectionSheetPresenter(this.context.get(), this.fragmentManager.get(), this.listener);
    }
}
