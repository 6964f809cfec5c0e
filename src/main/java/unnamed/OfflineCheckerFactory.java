/*
 * Dagger factory that builds an OfflineChecker from its four providers. It passes a
 * ContentManager, Connectivity, DefaultEntryActionPolicy and ContentKindResolver in the
 * constructor's order.
 */
package unnamed;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class OfflineCheckerFactory implements Factory {
    private Provider<ContentManager> contentManagerProvider;
    private Provider<Connectivity> connectivityProvider;
    private Provider<DefaultEntryActionPolicy> entryStoreProvider;
    private Provider<ContentKindResolver> mimetypeCacheProvider;

    public OfflineCheckerFactory(Provider<ContentManager> provider, Provider<Connectivity> provider2, Provider<DefaultEntryActionPolicy> provider3, Provider<ContentKindResolver> provider4) {
        this.contentManagerProvider = provider;
        this.connectivityProvider = provider2;
        this.entryStoreProvider = provider3;
        this.mimetypeCacheProvider = provider4;
    }

    @Override
    public final Object get() {
        // Each call asks every provider again and constructs a new instance; this factory keeps no
        // instance between calls.
        return new OfflineChecker(this.contentManagerProvider.get(), this.connectivityProvider.get(), this.entryStoreProvider.get(), this.mimetypeCacheProvider.get());
    }
}
