/*
 * Dagger factory that resolves the account pick listener from the components reachable through the
 * provided context. A missing listener raises NullPointerException rather than returning null,
 * because the binding is not nullable.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.dialogs.PickAccountDialogFragment;

import dagger.internal.Factory;

public final class PickAccountDialogFactory implements Factory {
    private Provider<Context> contextProvider;

    public PickAccountDialogFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        PickAccountDialogFragment.AccountPickListener accountPickListener = ComponentLocator.findComponent(this.contextProvider.get(), PickAccountDialogFragment.AccountPickListener.class, null);
        if (accountPickListener != null) {
            return accountPickListener;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
