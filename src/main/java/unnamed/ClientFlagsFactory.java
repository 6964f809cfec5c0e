package unnamed;

import android.content.Context;

import com.google.android.apps.docs.feature.ClientMode;

import dagger.internal.Factory;

/**
 * Dagger factory calling provideClientFlags; providers must be passed in the order context, client
 * mode, parser, feature.
 */
public final class ClientFlagsFactory implements Factory {

    private Provider2<FlagsFileReader> flagParser;

    private Provider2<Context> context;

    private Provider2<ClientMode> clientMode;

    private Provider2<SimpleFeature> flagSource;

    public ClientFlagsFactory(Provider2 provider2, Provider2 provider22, Provider2 provider23, Provider2 provider24) {
        this.context = provider2;
        this.clientMode = provider22;
        this.flagParser = provider23;
        this.flagSource = provider24;
    }

    @Override
    public final Object get() {
        return ClientFlagsModule.provideClientFlags((Context) this.context.get(), (ClientMode) this.clientMode.get(), (FlagsFileReader) this.flagParser.get(), (SimpleFeature) this.flagSource.get());
    }
}
