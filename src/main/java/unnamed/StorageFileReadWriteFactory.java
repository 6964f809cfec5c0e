/*
 * Dagger factory that builds a new StorageFileReadWrite on each get call, taking the content
 * manager, preview checker, upload scheduler and feature checker from their providers in
 * constructor order. Nothing is cached, so each call also creates a new download thread pool
 * inside the constructor.
 */
package unnamed;

import com.google.android.apps.docs.contentstore.ContentManager;

import dagger.internal.Factory;

public final class StorageFileReadWriteFactory implements Factory {
    private Provider<ContentManager> contentManagerProvider;
    private Provider<DocumentPreviewChecker> contentStreamFactoryProvider;
    private Provider<EntryUploadScheduler> updaterProvider;
    private Provider<FeatureChecker> featureFlagsProvider;

    public StorageFileReadWriteFactory(Provider<ContentManager> provider, Provider<DocumentPreviewChecker> provider2, Provider<EntryUploadScheduler> provider3, Provider<FeatureChecker> provider4) {
        this.contentManagerProvider = provider;
        this.contentStreamFactoryProvider = provider2;
        this.updaterProvider = provider3;
        this.featureFlagsProvider = provider4;
    }

    @Override
    public final Object get() {
        return new StorageFileReadWrite(this.contentManagerProvider.get(), this.contentStreamFactoryProvider.get(), this.updaterProvider.get(), this.featureFlagsProvider.get());
    }
}
