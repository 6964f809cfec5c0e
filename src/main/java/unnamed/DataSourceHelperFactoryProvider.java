/*
 * Dagger factory for DataSourceHelperFactory. Each get() builds a new factory around the four
 * providers themselves, not their values, so the helper's dependencies are resolved later, when
 * create() runs. No null check happens here; the factory's constructor performs it.
 */
package unnamed;

import com.google.android.apps.docs.utils.MediaStoreUtilities;

import dagger.internal.Factory;

public final class DataSourceHelperFactoryProvider implements Factory<DataSourceHelperFactory> {
    private Provider<FlagStore> flagsProvider;
    private Provider<ContextHolder> contextHolderProvider;
    private Provider<MediaStoreUtilities> mediaStoreUtilitiesProvider;
    private Provider<BitmapDecoder> bitmapDecoderProvider;

    public DataSourceHelperFactoryProvider(Provider<FlagStore> flagsProvider,
            Provider<ContextHolder> contextHolderProvider,
            Provider<MediaStoreUtilities> mediaStoreUtilitiesProvider,
            Provider<BitmapDecoder> bitmapDecoderProvider) {
        this.flagsProvider = flagsProvider;
        this.contextHolderProvider = contextHolderProvider;
        this.mediaStoreUtilitiesProvider = mediaStoreUtilitiesProvider;
        this.bitmapDecoderProvider = bitmapDecoderProvider;
    }

    @Override
    public final DataSourceHelperFactory get() {
        DataSourceHelperFactory dataSourceHelperFactory = new DataSourceHelperFactory(
                this.flagsProvider, this.contextHolderProvider, this.mediaStoreUtilitiesProvider,
                this.bitmapDecoderProvider);
        return dataSourceHelperFactory;
    }
}
