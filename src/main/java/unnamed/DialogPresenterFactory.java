/*
 * Dagger factory that looks up a sort selection listener among the components reachable from the
 * provided context and returns it.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class DialogPresenterFactory implements Factory {
    private Provider<Context> contextProvider;

    public DialogPresenterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        SortSelectionSheetPresenter.SortSelectionListener sortSelectionListener = ComponentLocator.findComponent(this.contextProvider.get(), SortSelectionSheetPresenter.SortSelectionListener.class, null);
        if (sortSelectionListener != null) {
            return sortSelectionListener;
        }
        // A missing listener throws NullPointerException because the binding is not declared
        // nullable.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
