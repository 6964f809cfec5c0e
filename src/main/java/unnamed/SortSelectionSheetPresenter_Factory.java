package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger factory for the presenter.
 */
public final class SortSelectionSheetPresenter_Factory implements Factory {
    private Provider2<Context> context;
    private Provider2<FragmentManager2> fragmentManager;
    private Provider2<SortSelectionSheetPresenter.SortSelectionListener> listener;

    public SortSelectionSheetPresenter_Factory(Provider2<Context> provider2, Provider2<FragmentManager2> provider22, Provider2<SortSelectionSheetPresenter.SortSelectionListener> provider23) {
        this.context = provider2;
        this.fragmentManager = provider22;
        this.listener = provider23;
    }

    @Override
    public final Object get() {
        // The listener is passed as a provider so it is resolved on each use, not at construction.
        return new SortSelectionSheetPresenter(this.context.get(), this.fragmentManager.get(), this.listener);
    }
}
