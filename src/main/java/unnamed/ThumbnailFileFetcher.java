/*
 * Fetches a thumbnail for an entry at a given dimension and returns it as a read-only
 * AssetFileDescriptor. On the first call it builds one chained image fetcher and reuses it
 * afterwards. Each call starts a load, links the caller's CancellationSignal to the returned
 * future, and blocks until the result arrives. It then opens the reference-counted file and
 * releases its reference. Cancellation returns null, while I/O, interrupt and execution failures
 * become FileNotFoundException.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.apps.docs.utils.thumbnails.ChainedImageDownloadFetcher;
import com.google.android.libraries.docs.images.Dimension;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.inject.Inject;

public final class ThumbnailFileFetcher {
    private ChainedImageDownloadFetcher fetcher;
    private ChainedImageDownloadFetcher.Factory fetcherFactory;

    @Inject
    public ThumbnailFileFetcher(final ChainedImageDownloadFetcher.Factory factory) {
        this.fetcherFactory = factory;
    }

    public final AssetFileDescriptor fetchThumbnail(final LegacyEntry docEntry, final Dimension dimension, final CancellationSignal signal) throws FileNotFoundException {
        final Object[] logArgs = new Object[]{dimension, docEntry.getTitle()};
        try {
            final ThumbnailFetchSpec fetchSpec = ThumbnailFetchSpecs.forDocEntry(docEntry, dimension, null);
            // The fetcher is created lazily from the injected factory and kept in a field, so
            // later calls reuse the same fetcher.
            if (null == this.fetcher) {
                this.fetcher = this.fetcherFactory
                        .new Builder("storageApiThumbnail", ChainedImageDownloadFetcher.Factory.SmartThumbnails.ENABLED, true, 0)
                            .build();
            }

            final Future future = this.fetcher.imageFetcher.load(fetchSpec);

            if (null != signal) {
                // The listener is registered after the load has started, so a cancel request
                // reaches the in-flight future. A null signal simply means the load cannot be
                // cancelled.
                signal.setOnCancelListener(new ThumbnailCancelListener(docEntry, future));
            }

            // Blocks until the load finishes; if the listener cancelled the future, this throws
            // CancellationException, which the handler below turns into a null return.
            final ReferenceCounted referenceCountedFile = (ReferenceCounted) future.get();
            final ParcelFileDescriptor descriptor;
            try {
                File file;
                // The file is taken only while the shared reference count is non-zero and this
                // handle is not closed; otherwise null is what gets passed to open.
                if (referenceCountedFile.sharedState.refCount.get() == 0L) {
                    file = null;
                } else {
                    file = (File) referenceCountedFile.sharedState.value;
                }
                File liveFile;
                if (referenceCountedFile.closed.get()) {
                    liveFile = null;
                } else {
                    liveFile = file;
                }
                // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY
                descriptor = ParcelFileDescriptor.open(liveFile, 268435456);
            } catch (Throwable t4) {
                // On any failure to open, the handle is closed before the exception is rethrown,
                // so the reference is released on both the success path and the error path.
                referenceCountedFile.close();
                throw t4;
            }
            // The reference is released only after the descriptor has been opened.
            referenceCountedFile.close();
            // Offset 0 with length -1 (unknown length) exposes the whole file.
            return new AssetFileDescriptor(descriptor, 0L, -1L);
        } catch (CancellationException ex) {
            String title = String.valueOf(docEntry.getTitle());
            if (title.length() != 0) {
                "canceled fetch thumnbnail for ".concat(title);
            } else {
                new String("canceled fetch thumnbnail for ");
            }
            // Cancellation is reported as a null descriptor rather than an exception.
            return null;
        } catch (IOException ex2) {
            String title = String.valueOf(docEntry.getTitle());
            if (title.length() != 0) {
                "failed to fetch thumnbnail for ".concat(title);
            } else {
                new String("failed to fetch thumnbnail for ");
            }
            // Failures are reported as FileNotFoundException, the only checked exception this
            // method declares; the original exception is not attached.
            throw new FileNotFoundException();
        } catch (InterruptedException ex3) {
            String title = String.valueOf(docEntry.getTitle());
            if (title.length() != 0) {
                "failed to fetch thumnbnail for ".concat(title);
            } else {
                new String("failed to fetch thumnbnail for ");
            }
            throw new FileNotFoundException();
        } catch (ExecutionException ex4) {
            String title = String.valueOf(docEntry.getTitle());
            if (title.length() != 0) {
                "failed to fetch thumnbnail for ".concat(title);
            } else {
                new String("failed to fetch thumnbnail for ");
            }
            throw new FileNotFoundException();
        }
    }
}
