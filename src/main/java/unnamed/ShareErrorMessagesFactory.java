/*
 * Dagger factory that builds a new ShareErrorMessages on each get call, taking the context and
 * entry repository from their providers at that moment.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class ShareErrorMessagesFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<EntryRepository<EntrySpec>> entryLoaderProvider;

    public ShareErrorMessagesFactory(Provider<Context> contextProvider, Provider<EntryRepository<EntrySpec>> entryLoaderProvider) {
        this.contextProvider = contextProvider;
        this.entryLoaderProvider = entryLoaderProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached, so each call returns a separate instance.
        return new ShareErrorMessages(this.contextProvider.get(), this.entryLoaderProvider.get());
    }
}
