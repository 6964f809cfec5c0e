/*
 * Dependency injection factory that builds a new OfflineStorage on each get call from a context
 * and a file utility, both taken from their providers at that moment.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class OfflineStorageFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<FileUtils> fileUtilsProvider;

    public OfflineStorageFactory(Provider<Context> contextProvider, Provider<FileUtils> fileUtilsProvider) {
        this.contextProvider = contextProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    @Override
    public final Object get() {
        return new OfflineStorage(this.contextProvider.get(), this.fileUtilsProvider.get());
    }
}
