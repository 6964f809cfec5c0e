/*
 * Dagger factory that builds a new ContactInfoFetcher on each get() from the current Context and
 * ContextHolder providers.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ContactInfoFetcherFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<ContextHolder> contextHolderProvider;

    public ContactInfoFetcherFactory(Provider<Context> contextProvider, Provider<ContextHolder> contextHolderProvider) {
        this.contextProvider = contextProvider;
        this.contextHolderProvider = contextHolderProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached here, so each call also creates a new People client inside the
        // fetcher.
        return new ContactInfoFetcher(this.contextProvider.get(), this.contextHolderProvider.get());
    }
}
