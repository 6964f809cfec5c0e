/*
 * Dagger factory that looks up the retry listener of the document opener error dialog from the
 * provided context. Unlike the sibling factories, it returns the lookup result without a null
 * check, so a null result passes through.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerErrorDialogFragment;

import dagger.internal.Factory;

public final class DocumentOpenerErrorDialogFactory implements Factory {
    private Provider<Context> contextProvider;

    public DocumentOpenerErrorDialogFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return ComponentLocator.findComponent(this.contextProvider.get(), DocumentOpenerErrorDialogFragment.RetryListener.class, null);
    }
}
