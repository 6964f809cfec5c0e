package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.apps.docs.utils.thumbnails.ChainedImageDownloadFetcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The last link of the preview image chain: the image file that the download chain gives for a
 * spec is decoded into a bitmap of at most the preview memory budget's pixels, on the decode pool
 * (which serves the specs nearest the page shown first). The file is let go once decoded.
 */
final class FetcherChain implements KeyedLoader<ThumbnailFetchSpec, Bitmap> {
    private final PreviewMemoryBudget memoryBudget;
    private final QueueSubmitter decodePool;
    private final ChainedImageDownloadFetcher fetcher;

    FetcherChain(PreviewMemoryBudget memoryBudget, QueueSubmitter decodePool, ChainedImageDownloadFetcher fetcher) {
        this.memoryBudget = memoryBudget;
        this.decodePool = decodePool;
        this.fetcher = fetcher;
    }

    @Override
    public final ListenableFuture<Bitmap> load(final ThumbnailFetchSpec spec) {
        return Futures.transformAsync(fetcher.imageFetcher.load(spec),
            new AsyncFunction<ReferenceCounted<File>, Bitmap>() {
                @Override
                public ListenableFuture<Bitmap> apply(final ReferenceCounted<File> file) {
                    return decodePool.submit(spec, new Callable<Bitmap>() {
                        @Override
                        public Bitmap call() {
                            try {
                                return decode(file.sharedState.value);
                            } finally {
                                file.close();
                            }
                        }
                    });
                }
            }, MoreExecutors.directExecutor());
    }

    private Bitmap decode(final File file) {
        BitmapSource source = new BitmapSource() {
            @Override
            public ParcelFileDescriptor getDescriptor() throws IOException {
                try {
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                } catch (FileNotFoundException e) {
                    throw new IOException(e);
                }
            }

            /** Each call opens a fresh descriptor; the decoder closes the ones it got. */
            @Override
            public boolean isSeekable() {
                return true;
            }
        };
        return SampledBitmapDecoder.decodeBitmap(Resources.getSystem().getDisplayMetrics().densityDpi,
            memoryBudget.maxPixels, null, source);
    }
}
