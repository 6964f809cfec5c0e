/*
 * Upload source backed by a uri whose MIME type is worked out on demand through a fixed chain. A
 * file-name extension match in EXTENSION_MIME_TYPES replaces the declared type, and a
 * PANORAMA_MIME_TYPES entry remaps the result. A null or wildcard type is replaced by the
 * resolver's type for the uri. A type that is null or rejected by FileExtensions.isAllowedName
 * falls back first to a guess from the uri string, then to DEFAULT_UPLOAD_MIME_TYPE. The resolved
 * type drives the thumbnail, the orientation and the item's mimeType. The constructor copies a
 * builder whose build() requires uri, name, thumbnail generator and resolver.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.net.URLConnection;
import java.util.Iterator;
import java.util.Locale;

final class MimeTypeDataSource implements UploadDataSource {
    private Uri uri;
    private String name;
    private String declaredType;
    private ThumbnailGenerator thumbnailFactory;
    private MimeTypeConstants typeResolver;

    MimeTypeDataSource(MimeTypeDataSourceBuilder builder) {
        this.uri = builder.uri;
        this.name = builder.name;
        this.declaredType = builder.type;
        this.thumbnailFactory = builder.thumbnailFactory;
        this.typeResolver = builder.typeResolver;
    }

    private final String resolveMimeType() {
        MimeTypeConstants mimeTypeConstants = this.typeResolver;
        Uri sourceUri = this.uri;
        String type = this.declaredType;
        String itemName = this.name;
        Iterator<String> it = MimeTypeConstants.EXTENSION_MIME_TYPES.keySet().iterator();
        String mimeType = type;
        // A known file extension overrides the declared type.
        while (it.hasNext()) {
            String next = it.next();
            // The loop does not stop at a match, so when several keys are suffixes of the name,
            // the last one in the map's iteration order wins.
            if (itemName.endsWith(next)) {
                mimeType = MimeTypeConstants.EXTENSION_MIME_TYPES.get(next);
                Object[] formatArgs = new Object[1];
                formatArgs[0] = mimeType;
                if (5 >= LogConfig.level) {
                    Log.w("MimeTypeHelper", String.format(Locale.US, "Hardcoding mimetype to %s", formatArgs));
                }
            }
        }
        // Applied after the extension step, so a type taken from an extension can also be
        // remapped.
        if (MimeTypeConstants.PANORAMA_MIME_TYPES.containsKey(mimeType)) {
            mimeType = MimeTypeConstants.PANORAMA_MIME_TYPES.get(mimeType);
        }

        if (mimeType == null || mimeType.endsWith("/*")) {
            String resolvedType = mimeTypeConstants.resolver.getType(sourceUri);
            Object[] inferenceArgs = new Object[3];
            inferenceArgs[0] = mimeType;
            inferenceArgs[1] = sourceUri;
            inferenceArgs[2] = resolvedType;
            if (5 >= LogConfig.level) {
                Log.w("MimeTypeHelper", String.format(Locale.US, "MIME type %s too generic; inferring from %s yields %s", inferenceArgs));
            }
            mimeType = resolvedType;
        }

        if (mimeType == null || !FileExtensions.isAllowedName(mimeTypeConstants.config, mimeType)) {
            // The guess is made from the full uri string, not from the display name.
            mimeType = URLConnection.guessContentTypeFromName(sourceUri.toString());
        }
        if (mimeType == null || !FileExtensions.isAllowedName(mimeTypeConstants.config, mimeType)) {
            // Final fallback; whatever DEFAULT_UPLOAD_MIME_TYPE holds in the config is returned
            // without the allowed-name check.
            mimeType = MimeTypeConstants.DEFAULT_UPLOAD_MIME_TYPE.read(mimeTypeConstants.config);
        }
        return mimeType;
    }

    @Override
    public final Bitmap getThumbnail(int i) {
        ThumbnailGenerator thumbnailGenerator = this.thumbnailFactory;
        Uri uri = this.uri;
        MimeTypeConstants mimeTypeConstants = this.typeResolver;
        Uri sourceUri = this.uri;
        String type = this.declaredType;
        String itemName = this.name;
        Iterator<String> it = MimeTypeConstants.EXTENSION_MIME_TYPES.keySet().iterator();
        String mimeType = type;
        while (it.hasNext()) {
            String next = it.next();
            if (itemName.endsWith(next)) {
                mimeType = MimeTypeConstants.EXTENSION_MIME_TYPES.get(next);
                Object[] formatArgs = new Object[1];
                formatArgs[0] = mimeType;
                if (5 >= LogConfig.level) {
                    Log.w("MimeTypeHelper", String.format(Locale.US, "Hardcoding mimetype to %s", formatArgs));
                }
            }
        }
        if (MimeTypeConstants.PANORAMA_MIME_TYPES.containsKey(mimeType)) {
            mimeType = MimeTypeConstants.PANORAMA_MIME_TYPES.get(mimeType);
        }

        if (mimeType == null || mimeType.endsWith("/*")) {
            String resolvedType = mimeTypeConstants.resolver.getType(sourceUri);
            Object[] inferenceArgs = new Object[3];
            inferenceArgs[0] = mimeType;
            inferenceArgs[1] = sourceUri;
            inferenceArgs[2] = resolvedType;
            if (5 >= LogConfig.level) {
                Log.w("MimeTypeHelper", String.format(Locale.US, "MIME type %s too generic; inferring from %s yields %s", inferenceArgs));
            }
            mimeType = resolvedType;
        }

        if (mimeType == null || !FileExtensions.isAllowedName(mimeTypeConstants.config, mimeType)) {
            mimeType = URLConnection.guessContentTypeFromName(sourceUri.toString());
        }
        if (mimeType == null || !FileExtensions.isAllowedName(mimeTypeConstants.config, mimeType)) {
            mimeType = MimeTypeConstants.DEFAULT_UPLOAD_MIME_TYPE.read(mimeTypeConstants.config);
        }
        return thumbnailGenerator.getThumbnail(uri, i, mimeType);
    }

    @Override
    public final ItemToUpload populateItem(ItemToUpload.ItemToUploadBuilder itemToUploadBuilder) {
        Uri uri = this.uri;
        String mimeType = this.resolveMimeType();

        ItemToUpload.ItemToUploadBuilder itemToUploadBuilder2 = itemToUploadBuilder;
        boolean pfdSourceUnset = itemToUploadBuilder.itemToUpload.pfdDataSource == null;
        if (!pfdSourceUnset) {
            throw new IllegalStateException();
        }
        boolean fileSourceUnset = itemToUploadBuilder2.itemToUpload.fileDataSource == null;
        if (!fileSourceUnset) {
            throw new IllegalStateException();
        }
        itemToUploadBuilder2.itemToUpload.fileDataSource = new UriDataSource(uri,
                itemToUploadBuilder2.contentResolver, itemToUploadBuilder2.mediaStoreUtilities);
        itemToUploadBuilder2.itemToUpload.mimeType = mimeType;
        int orientation = this.thumbnailFactory.getOrientation(this.uri, resolveMimeType());
        itemToUploadBuilder2.itemToUpload.orientation = orientation;
        return itemToUploadBuilder2.build();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Plain mutable holder. DataSourceHelper keeps one instance and reuses it, so values persist
     * between build() calls.
     */
    public static final class MimeTypeDataSourceBuilder {
        public Uri uri;
        public String name;
        public String type;
        public ThumbnailGenerator thumbnailFactory;
        public MimeTypeConstants typeResolver;

        public MimeTypeDataSourceBuilder() {
        }

        /**
         * uri, name, thumbnailFactory and typeResolver must be non-null, checked in that order, or
         * NullPointerException is thrown. type may stay null, which later sends resolution to the
         * resolver.
         */
        public final MimeTypeDataSource build() {
            if (this.uri == null) {
                throw new NullPointerException();
            } else if (this.name == null) {
                throw new NullPointerException();
            } else if (this.thumbnailFactory == null) {
                throw new NullPointerException();
            } else if (this.typeResolver != null) {
                return new MimeTypeDataSource(this);
            } else {
                throw new NullPointerException();
            }
        }
    }
}
