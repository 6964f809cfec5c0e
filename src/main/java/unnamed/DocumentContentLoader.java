/*
 * Fetches document content for a fetch spec and stores it in the content cache under a key built
 * from the entry id and timestamp. The nested fetcher resolves the entry's export Uri, and that
 * fetcher is the Uri source of the network downloader built in the constructor. loadMultiple saves
 * the resulting temporary file into the cache for the account and returns the requested number of
 * references to the saved copy. isCached and getCachedValue rebuild the same key to check and read
 * that cache entry.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

public final class DocumentContentLoader extends AbstractStoringFetcher {
    /**
     * Cache shared by loadMultiple, isCached and getCachedValue, always addressed by account plus
     * the key from buildCacheKey.
     */
    private ContentCache cache;

    /**
     * Key-to-Uri step handed to the downloader. Every result it returns is an already completed
     * future, succeeded or failed, so no work runs asynchronously here.
     */
    static final class ContentFetcher implements KeyedLoader {
        private EntryRepository entrySpecs;
        private ExportLinkProvider contentLoader;

        ContentFetcher(EntryRepository entrySpecs, ExportLinkProvider contentLoader) {
            this.entrySpecs = entrySpecs;
            this.contentLoader = contentLoader;
        }

        private final ListenableFuture<Uri> fetchContent(ThumbnailFetchSpec spec) {
            LegacyEntry entry = (LegacyEntry) this.entrySpecs.getEntry(spec.entrySpec);
            // A missing entry does not throw; it falls through to a failed future carrying a
            // TransformException.
            if (entry != null) {
                try {
                    return Futures.immediateFuture(this.contentLoader.resolveEntryExportUri(entry, ContentKind.DEFAULT).uri);
                } catch (AuthenticatorException | IOException | AccountException e) {
                    // Authentication, I/O and account errors are wrapped so that callers see one
                    // FetchFailedException type, with the cause kept.
                    return Futures.immediateFailedFuture(new FetchFailedException("Failed to fetch document content.", e));
                }
            }
            (new Object[1])[0] = spec;
            return Futures.immediateFailedFuture(new TransformException("No entry for the content spec"));
        }

        @Override
        public final ListenableFuture load(Object key) {
            return fetchContent((ThumbnailFetchSpec) key);
        }
    }

    @Inject
    DocumentContentLoader(NetworkThumbnailDownloader.ThumbnailFetcherCreator params, ExportLinkProvider contentLoader, EntryRepository<EntrySpec> entrySpecs, ContentCache cache, FileMultiplexAllocator fileMultiplexAllocator) {
        // The downloader is built from the creator's fetcher, streamer, storage, temp files and
        // scheduler, with the content fetcher as its source of Uris.
        super(new NetworkThumbnailDownloader(params.fetcher, params.responseStreamer, params.storage, params.tempFiles, new ContentFetcher(entrySpecs, contentLoader), params.networkScheduler, fileMultiplexAllocator));
        this.cache = cache;
    }

    /**
     * Locale.US fixes the formatting locale. For entry id abc and timestamp 42 the key is
     * documentContent_abc_42, so a new timestamp gives a new key and the older entry is not
     * reused.
     */
    private static String buildCacheKey(FetchKey fetchKey) {
        String entryId = fetchKey.getEntryId();
        long timestamp = fetchKey.getTimestamp();
        Locale locale = Locale.US;
        Object[] objArr = new Object[2];
        objArr[0] = entryId;
        objArr[1] = Long.valueOf(timestamp);
        return String.format(locale, "documentContent_%s_%s", objArr);
    }

    @Override
    public final ImmutableList loadMultiple(Object fetchKey, Object fileBox, int consumerCount) throws FetchFailedException {
        FetchKey fetchKey2 = (FetchKey) fetchKey;
        ReferenceCounted temporary = (ReferenceCounted) fileBox;
        try {
            String cacheKey = buildCacheKey(fetchKey2);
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
            AccountId accountId = fetchKey2.getAccountId();
            // The file is saved under the account and the built key. If the temporary reference
            // was closed or emptied, null is what gets passed as the file.
            File copy = contentCache.save((File) file, accountId, cacheKey);
            // consumerCount is passed on as the number of references wanted to the saved copy.
            return ReferenceCounted.ofCopies(copy, consumerCount);
        } catch (IOException e) {
            // An IOException from the save is rethrown as FetchFailedException with the cause
            // kept.
            throw new FetchFailedException("Failed saving image to cache", e);
        } finally {
            temporary.close();
        }
    }

    @Override
    public final boolean isCached(Object fetchKey) {
        FetchKey fetchKey2 = (FetchKey) fetchKey;
        String cacheKey = buildCacheKey(fetchKey2);
        ContentCache contentCache = this.cache;
        AccountId accountId = fetchKey2.getAccountId();
        return contentCache.contains(accountId, cacheKey);
    }

    @Override
    public final Object getCachedValue(Object v) {
        FetchKey fetchKey = (FetchKey) v;
        String cacheKey = buildCacheKey(fetchKey);
        ContentCache contentCache = this.cache;
        AccountId accountId = fetchKey.getAccountId();
        return contentCache.get(accountId, cacheKey);
    }

    @Override
    public final Object getCacheKey(Object key) {
        return ((ThumbnailFetchSpec) key).cacheKey;
    }

    @Override
    protected final void releaseValue(Object v) {
        ((ReferenceCounted) v).close();
    }
}
