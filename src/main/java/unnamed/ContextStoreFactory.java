/*
 * Dagger factory that builds a new ContactPhotoLoader on every get() call. It passes a Context, a
 * ContactInfoProvider and a ContextHolder, taken from its three providers, in the loader's
 * constructor order.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextStoreFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<ContactInfoProvider> helperProvider;
    private Provider<ContextHolder> managerProvider;

    public ContextStoreFactory(Provider<Context> provider, Provider<ContactInfoProvider> provider2, Provider<ContextHolder> provider3) {
        this.contextProvider = provider;
        this.helperProvider = provider2;
        this.managerProvider = provider3;
    }

    @Override
    public final Object get() {
        return new ContactPhotoLoader(this.contextProvider.get(), this.helperProvider.get(), this.managerProvider.get());
    }
}
