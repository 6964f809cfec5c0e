/*
 * Loads thumbnail bitmaps for an entry at a requested size. It first checks the router's thumbnail
 * cache and converts a hit on the spot. On a miss, an entry marked as having a thumbnail has its
 * pixel data fetched and converted through BitmapCreator when the fetch completes; any other entry
 * gets an immediate null result. Every conversion closes the reference it was given.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.apps.docs.entry.ThumbnailStatus;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.data.RawPixelData;

import javax.inject.Inject;

import unnamed.MoreExecutors;

public final class ThumbnailProvider implements BitmapLoader {
    private FetchRouter pixelSource;

    @Inject
    ThumbnailProvider(FetchRouter pixelSource) {
        if (pixelSource == null) {
            throw new NullPointerException();
        }
        this.pixelSource = pixelSource;
    }

    static Bitmap bitmapFromPixelData(int width, int height, ReferenceCounted<RawPixelData> referenceCounted) {
        Bitmap createBitmap;
        try {
            ReferenceCounted.SharedState holder = referenceCounted.sharedState;
            // Pixel data is read only while the shared count is nonzero and this handle is not
            // closed; otherwise it stays null.
            RawPixelData rawPixelData = holder.refCount.get() == 0 ? null : (RawPixelData) holder.value;
            if (referenceCounted.closed.get()) {
                rawPixelData = null;
            }
            RawPixelData rawPixelData2 = rawPixelData;
            createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A null pixel buffer throws here and, like any other exception in this block, yields
            // a null bitmap instead of a failure.
            rawPixelData2.copyToBitmap(createBitmap);
            return createBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            // The reference is closed whether or not the conversion succeeds, so callers hand
            // their reference over to this method.
            if (referenceCounted != null) {
                referenceCounted.close();
            }
        }
    }

    public final ListenableFuture<Bitmap> loadBitmap(EntryFields entryFields, int width, int height) {
        ListenableFuture future;
        ThumbnailFetchSpec forDocEntry = ThumbnailFetchSpecs.forDocEntry(entryFields, new Dimension(width, height), null);
        boolean hasThumbnail = entryFields.getThumbnailStatus() == ThumbnailStatus.HAS_THUMBNAIL;
        FetchRouter fetchRouter = this.pixelSource;
        if (forDocEntry == null) {
            throw new NullPointerException();
        }
        // A cache hit skips fetching entirely and is converted on the calling thread.
        ReferenceCounted referenceCounted = fetchRouter.thumbnailFactory.getIfPresent(ThumbnailBitmapCache.cacheKeyOf(forDocEntry));
        if (referenceCounted != null) {
            future = Futures.immediateFuture(bitmapFromPixelData(width, height, referenceCounted));
        } else if (hasThumbnail) {
            // The direct executor runs the conversion on whichever thread completes the fetch.
            future = Futures.transform(this.pixelSource.fetch(forDocEntry), new BitmapCreator(width, height), MoreExecutors.DirectExecutor.INSTANCE);
        } else {
            future = Futures.immediateFuture((Object) null);
        }
        return future;
    }
}
