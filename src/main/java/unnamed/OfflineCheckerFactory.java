package unnamed;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class OfflineCheckerFactory implements Factory {
    private Provider2<ContentManager> contentManagerProvider;
    private Provider2<Connectivity> connectivityProvider;
    private Provider2<DefaultEntryActionPolicy> entryStoreProvider;
    private Provider2<ContentKindResolver> mimetypeCacheProvider;

    public OfflineCheckerFactory(Provider2<ContentManager> provider, Provider2<Connectivity> provider2, Provider2<DefaultEntryActionPolicy> provider3, Provider2<ContentKindResolver> provider4) {
        this.contentManagerProvider = provider;
        this.connectivityProvider = provider2;
        this.entryStoreProvider = provider3;
        this.mimetypeCacheProvider = provider4;
    }

    @Override
    public final Object get() {
        // A new OfflineChecker is built per call from the four providers in constructor order.
        return new OfflineChecker(this.contentManagerProvider.get(), this.connectivityProvider.get(), this.entryStoreProvider.get(), this.mimetypeCacheProvider.get());
    }
}
