/*
 * Dagger factory that creates a new ProprietaryExtensionHandler on each get(), passing it a
 * ContentUriResolver and a Context taken from their providers at that moment.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.storagebackend.ProprietaryExtensionHandler;

import dagger.internal.Factory;

public final class ProprietaryExtensionHandlerFactory implements Factory {
    private Provider<ContentUriResolver> resolverProvider;
    private Provider<Context> contextProvider;

    public ProprietaryExtensionHandlerFactory(Provider<ContentUriResolver> resolverProvider, Provider<Context> contextProvider) {
        this.resolverProvider = resolverProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new ProprietaryExtensionHandler(this.resolverProvider.get(), this.contextProvider.get());
    }
}
