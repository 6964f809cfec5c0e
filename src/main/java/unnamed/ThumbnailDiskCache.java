/*
 * Disk cache for images kept in a FileStore directory. SafeKeyGenerator maps keys to file-safe
 * names, and each write goes through a temp file that is handed to the store once encoded. The
 * nested factory builds a single cache lazily and returns that same instance to every caller.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class ThumbnailDiskCache implements ImageDiskCache {

    public final FileStore cacheDir;

    private SafeKeyGenerator keyGenerator;

    ThumbnailDiskCache(FileStore cacheDir) {
        this.cacheDir = cacheDir;
        this.keyGenerator = new SafeKeyGenerator();
    }

    @Override
    public final File get(final DataKey key) {
        final String safeKey = keyGenerator.getSafeKey(key);
        return cacheDir.get(safeKey);
    }

    /**
     * Encodes into a temp file in the store's temp directory first, so the key receives a file
     * only after encoding succeeds. On IOException the temp file is deleted and the error is not
     * rethrown. It is logged only when LogConfig.level is at most 6.
     */
    @Override
    public final void put(final DataKey dataKey, final ImageDiskCache.Writer writer) {
        File tempFile = null;
        try {
            tempFile = File.createTempFile("tmp", "", cacheDir.tempDir);
            writer.encoder.encode(writer.data, tempFile, writer.options);
            this.cacheDir.put(keyGenerator.getSafeKey(dataKey), tempFile);
        } catch (final IOException e) {
            if (tempFile != null) {
                tempFile.delete();
            }
            if (6 >= LogConfig.level) {
                Log.e("GlideThumbnailDiskCache", "Failed to put file in cache.", e);
            }
        }
    }

    public static final class ThumbnailDiskCacheFactory implements ImageDiskCache.Factory {
        private Context context;
        private long cacheSize;
        private ThumbnailDiskCache cache;

        ThumbnailDiskCacheFactory(Context context, long cacheSize) {
            this.context = context;
            this.cacheSize = cacheSize;
        }

        @Override
        public final ImageDiskCache build() {
            return this.getOrCreateCache();
        }

        /**
         * Synchronized lazy creation: concurrent callers wait and all get the one cache, made on
         * the first call under the docs_glide name with the configured size. An IOException during
         * creation is wrapped in RuntimeException.
         */
        public final ThumbnailDiskCache getOrCreateCache() {
            synchronized (this) {
                if (this.cache == null) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        this.cache = new ThumbnailDiskCache(new FileStore(
                                context, "docs_glide", this.cacheSize));
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
                return this.cache;
            }
        }
    }
}
