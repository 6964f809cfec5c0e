/*
 * Injected factory that builds DataSourceHelper instances for a given Context. The four providers
 * are checked for null when the factory is constructed. On each create() call, the values they
 * hand out and the context are checked again, each tagged with its argument position, before being
 * passed to the DataSourceHelper constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.utils.MediaStoreUtilities;

import javax.inject.Inject;

public final class DataSourceHelperFactory {
    private Provider<FlagStore> flagsProvider;
    private Provider<ContextHolder> contextHolderProvider;
    private Provider<MediaStoreUtilities> mediaStoreUtilitiesProvider;
    private Provider<BitmapDecoder> bitmapDecoderProvider;

    @Inject
    DataSourceHelperFactory(
            Provider<FlagStore> flagsProvider,
            Provider<ContextHolder> contextHolderProvider,
            Provider<MediaStoreUtilities> mediaStoreUtilitiesProvider,
            Provider<BitmapDecoder> bitmapDecoderProvider) {
        this.flagsProvider = checkNotNull(flagsProvider, 1);
        this.contextHolderProvider = checkNotNull(contextHolderProvider, 2);
        this.mediaStoreUtilitiesProvider = checkNotNull(mediaStoreUtilitiesProvider, 3);
        this.bitmapDecoderProvider = checkNotNull(bitmapDecoderProvider, 4);
    }

    /**
     * Example: a null context in create() throws a NullPointerException whose message ends in
     * Argument index: 5.
     */
    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            StringBuilder sb = new StringBuilder(93);
            sb.append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ");
            sb.append(argumentIndex);
            throw new NullPointerException(sb.toString());
        }
        return reference;
    }

    /**
     * The providers are queried on every call, so each helper gets whatever values they return at
     * that moment.
     */
    final DataSourceHelper create(Context context) {
        DataSourceHelper dataSourceHelper = new DataSourceHelper(
                checkNotNull(this.flagsProvider.get(), 1),
                checkNotNull(this.contextHolderProvider.get(), 2),
                checkNotNull(this.mediaStoreUtilitiesProvider.get(), 3),
                checkNotNull(this.bitmapDecoderProvider.get(), 4),
                checkNotNull(context, 5));
        return dataSourceHelper;
    }
}
