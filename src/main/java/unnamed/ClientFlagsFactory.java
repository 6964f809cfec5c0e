/*
 * Dagger factory that resolves the context, client mode, flags-file reader and feature on every
 * get() and hands them to ClientFlagsModule.provideClientFlags.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.feature.ClientMode;

import dagger.internal.Factory;

public final class ClientFlagsFactory implements Factory {

    private Provider<FlagsFileReader> flagParser;

    private Provider<Context> context;

    private Provider<ClientMode> clientMode;

    private Provider<SimpleFeature> flagSource;

    /**
     * Raw providers are assigned by position (context, mode, reader, feature), matching the module
     * method's parameter order.
     */
    public ClientFlagsFactory(Provider provider2, Provider provider22, Provider provider23, Provider provider24) {
        this.context = provider2;
        this.clientMode = provider22;
        this.flagParser = provider23;
        this.flagSource = provider24;
    }

    @Override
    public final Object get() {
        return ClientFlagsModule.provideClientFlags(this.context.get(), this.clientMode.get(), this.flagParser.get(), this.flagSource.get());
    }
}
