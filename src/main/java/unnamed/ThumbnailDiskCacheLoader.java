/*
 * Saves downloaded thumbnail files into the content cache under a key built from a prefix, the
 * thumbnail's width and height, its entry id and its timestamp, and reads them back by that key.
 * loadMultiple closes the delegate's temporary file reference after saving the file for the
 * account, and returns the requested number of references to the saved copy. isCached and
 * getCachedValue rebuild the key with the same format string; if the three strings differ, saved
 * thumbnails are no longer found.
 */
package unnamed;

import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.libraries.docs.images.Dimension;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public final class ThumbnailDiskCacheLoader extends AbstractStoringFetcher {
    /**
     * Cache addressed by account plus the formatted key, in all three methods.
     */
    private ContentCache cache;
    /**
     * Leading part of every disk key, so loaders with different prefixes keep separate entries for
     * the same thumbnail.
     */
    private String cacheKeyPrefix;
    public ThumbnailDiskCacheLoader(ContentCache cache, String cacheKeyPrefix, KeyedLoader<ThumbnailFetchSpec, ReferenceCounted<File>> delegate) {
        super(delegate);
        // The cache and the prefix are both null-checked before they are stored.
        if (cache == null) {
            throw new NullPointerException();
        }
        this.cache = cache;
        if (cacheKeyPrefix == null) {
            throw new NullPointerException();
        }
        this.cacheKeyPrefix = cacheKeyPrefix;
    }

    @Override
    public final ImmutableList loadMultiple(Object fetchKey, Object fileBox, int consumerCount) throws FetchFailedException {
        FetchKey thumbnailKey = (FetchKey) fetchKey;
        ReferenceCounted temporary = (ReferenceCounted) fileBox;
        try {
            Dimension dimension = thumbnailKey.getDimension();
            String entryId = thumbnailKey.getEntryId();
            long timestamp = thumbnailKey.getTimestamp();
            String str = this.cacheKeyPrefix;
            Locale locale = Locale.US;
            Object[] objArr = new Object[5];
            objArr[0] = str;
            objArr[1] = Integer.valueOf(dimension.width);
            objArr[2] = Integer.valueOf(dimension.height);
            objArr[3] = entryId;
            objArr[4] = Long.valueOf(timestamp);
            // With prefix thumb, a 200 by 100 dimension, entry e1 and timestamp 7, the key is
            // thumb-200-100-d_downloaded_image_e1_7, so each size is stored separately. Locale.US
            // keeps the %d digits the same on every device.
            String cacheKey = String.format(locale, "%s-%d-%d-d_downloaded_image_%s_%s", objArr);
            ContentCache contentCache = this.cache;
            // An emptied share or a closed reference yields no file.
            ReferenceCounted.SharedState shared = temporary.sharedState;
            Object sharedValue;
            if (shared.refCount.get() == 0L) {
                sharedValue = null;
            } else {
                sharedValue = shared.value;
            }
            Object file = null;
            if (!temporary.closed.get()) {
                file = sharedValue;
            }
            // Saved under the key's account. A closed or emptied temporary reference passes null
            // as the file.
            File copyLocation = contentCache.save((File) file, thumbnailKey.getAccountId(), cacheKey);
            // consumerCount is passed on as the number of references wanted to the saved copy.
            return ReferenceCounted.ofCopies(copyLocation, consumerCount);
        } catch (IOException e) {
            // An IOException from the save is rethrown as FetchFailedException with the cause
            // kept.
            throw new FetchFailedException("An exception when saving image to cache", e);
        } finally {
            temporary.close();
        }
    }

    @Override
    public final boolean isCached(Object fetchKey) {
        // Builds the same key as loadMultiple and checks it within the same account.
        FetchKey thumbnailKey = (FetchKey) fetchKey;
        ContentCache contentCache = this.cache;
        AccountId accountId = thumbnailKey.getAccountId();
        Dimension dimension = thumbnailKey.getDimension();
        String entryId = thumbnailKey.getEntryId();
        long timestamp = thumbnailKey.getTimestamp();
        String str = this.cacheKeyPrefix;
        Locale locale = Locale.US;
        Object[] objArr = new Object[5];
        objArr[0] = str;
        objArr[1] = Integer.valueOf(dimension.width);
        objArr[2] = Integer.valueOf(dimension.height);
        objArr[3] = entryId;
        objArr[4] = Long.valueOf(timestamp);
        return contentCache.contains(accountId, String.format(locale, "%s-%d-%d-d_downloaded_image_%s_%s", objArr));
    }

    @Override
    public final Object getCachedValue(Object v) {
        // Reads with the same account and key that loadMultiple used when saving.
        FetchKey fetchKey = (FetchKey) v;
        AccountId accountId = fetchKey.getAccountId();
        Dimension dimension = fetchKey.getDimension();
        String entryId = fetchKey.getEntryId();
        long timestamp = fetchKey.getTimestamp();
        String str = this.cacheKeyPrefix;
        Locale locale = Locale.US;
        Object[] objArr = new Object[5];
        objArr[0] = str;
        objArr[1] = Integer.valueOf(dimension.width);
        objArr[2] = Integer.valueOf(dimension.height);
        objArr[3] = entryId;
        objArr[4] = Long.valueOf(timestamp);
        return this.cache.get(accountId, String.format(locale, "%s-%d-%d-d_downloaded_image_%s_%s", objArr));
    }

    @Override
    public final Object getCacheKey(Object key) {
        // The fetch-level key comes from the spec's own cache key, separate from the disk key.
        return ((ThumbnailFetchSpec) key).cacheKey;
    }

    @Override
    protected final void releaseValue(Object v) {
        ((ReferenceCounted) v).close();
    }
}
