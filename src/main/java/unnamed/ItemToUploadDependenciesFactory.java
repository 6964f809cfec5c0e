/*
 * Dagger factory for ItemToUpload.ItemToUploadDependencies. Each get() call fetches the context,
 * the file utilities, the media store utilities and the temp file store from their providers and
 * wraps them in a new holder, so nothing is cached between calls.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.utils.MediaStoreUtilities;

import dagger.internal.Factory;

public final class ItemToUploadDependenciesFactory implements Factory {
    private Provider<Context> context;
    private Provider<FileUtils> fileUtilities;
    private Provider<MediaStoreUtilities> mediaStoreUtilities;
    private Provider<TempFileStore> tempFileStore;

    public ItemToUploadDependenciesFactory(Provider<Context> context2, Provider<FileUtils> fileUtilities2, Provider<MediaStoreUtilities> mediaStoreUtilities2, Provider<TempFileStore> tempFileStore2) {
        this.context = context2;
        this.fileUtilities = fileUtilities2;
        this.mediaStoreUtilities = mediaStoreUtilities2;
        this.tempFileStore = tempFileStore2;
    }

    @Override
    public final Object get() {
        // The provider values are passed in the same order as the holder constructor's parameters.
        return new ItemToUpload.ItemToUploadDependencies(this.context.get(), this.fileUtilities.get(), this.mediaStoreUtilities.get(), this.tempFileStore.get());
    }
}
