package unnamed;

import com.google.android.apps.docs.utils.MediaStoreUtilities;

import dagger.internal.Factory;

/**
 * Supplies a DataSourceHelperFactory. The providers themselves are passed through, so dependencies
 * are resolved only when create() runs.
 */
public final class DataSourceHelperFactoryProvider implements Factory<DataSourceHelperFactory> {
    private Provider2<FlagStore> flagsProvider;
    private Provider2<ContextHolder10> contextHolderProvider;
    private Provider2<MediaStoreUtilities> mediaStoreUtilitiesProvider;
    private Provider2<BitmapDecoder> bitmapDecoderProvider;

    public DataSourceHelperFactoryProvider(Provider2<FlagStore> flagsProvider,
            Provider2<ContextHolder10> contextHolderProvider,
            Provider2<MediaStoreUtilities> mediaStoreUtilitiesProvider,
            Provider2<BitmapDecoder> bitmapDecoderProvider) {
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
