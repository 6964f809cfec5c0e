/*
 * Guarded cache over the document content loader whose discarded file values are closed by
 * CloseOnValueListener. Its integer argument comes from a flag read at construction, which
 * defaults to 3.
 */
package unnamed;

import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;

import java.io.File;

import javax.inject.Inject;

public final class RetryingThumbnailFetcher extends GuardedCache<ThumbnailFetchSpec, ReferenceCounted<File>> {
    private static FutureDependentValueGuard.Listener<ReferenceCounted<File>> listener = new CloseOnValueListener();
    /**
     * Read once in each constructor call, so a changed flag value only reaches fetchers built
     * afterwards.
     */
    private static Flags.FlagReader<Integer> maxRetriesFlag = Flags.intFlag("fetchingMaxNumberOfDocumentDownloadRetries", 3).asReader();
    @Inject
    RetryingThumbnailFetcher(FlagStore config, DocumentContentLoader contentLoader, FileMultiplexAllocator fileMultiplexAllocator) {
        // The listener is one static instance shared by every fetcher of this class.
        super(contentLoader, maxRetriesFlag.read(config).intValue(), listener, fileMultiplexAllocator);
    }
}
