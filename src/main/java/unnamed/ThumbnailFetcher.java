/*
 * Guarded cache over a file loader and a count that the caller chooses. Discarded file values go
 * to the guard's default listener, which is one static instance shared by every ThumbnailFetcher.
 */
package unnamed;

import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;

import java.io.File;

public final class ThumbnailFetcher extends GuardedCache<ThumbnailFetchSpec, ReferenceCounted<File>> {
    private static FutureDependentValueGuard.Listener<ReferenceCounted<File>> listener = new FutureDependentValueGuard.DefaultListener<>();
    public ThumbnailFetcher(KeyedLoader<ThumbnailFetchSpec, ReferenceCounted<File>> delegate, int capacity, FileMultiplexAllocator fileMultiplexAllocator) {
        super(delegate, capacity, listener, fileMultiplexAllocator);
    }
}
