/*
 * Dagger factory that resolves the filter selection listener from the components reachable through
 * the provided context. A missing listener raises NullPointerException rather than returning null,
 * because the binding is not nullable.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.dialogs.FilterByDialogFragment;

import dagger.internal.Factory;

public final class FilterByDialogFactory implements Factory {
    private Provider<Context> contextProvider;

    public FilterByDialogFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        FilterByDialogFragment.FilterSelectionListener filterSelectionListener = ComponentLocator.findComponent(this.contextProvider.get(), FilterByDialogFragment.FilterSelectionListener.class, null);
        if (filterSelectionListener != null) {
            return filterSelectionListener;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
