/*
 * Dagger factory that finds the edit-title listener among the components reachable from the
 * provided context. It throws NullPointerException when none is found because the binding is not
 * nullable.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.dialogs.EditTitleDialogFragment;

import dagger.internal.Factory;

public final class EditTitleDialogFactory implements Factory {
    private Provider<Context> contextProvider;

    public EditTitleDialogFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        EditTitleDialogFragment.Listener listener = ComponentLocator.findComponent(this.contextProvider.get(), EditTitleDialogFragment.Listener.class, null);
        if (listener != null) {
            return listener;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
