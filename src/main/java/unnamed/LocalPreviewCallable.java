/*
 * Background task that produces a local preview file for an image entry and offers it to a value
 * guard. When helper.allowNetwork is true, the image is decoded through ThumbnailDecoder at the
 * requested dimension and written as a bitmap. Otherwise the entry's default content is downloaded
 * through the helper's cache and its descriptor written out. Any entry whose doc info is not IMAGE
 * is rejected with UnsupportedOperationException naming its kind.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;
import com.google.android.libraries.docs.images.Dimension;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

final class LocalPreviewCallable implements Callable {
    private LegacyEntry entry;
    private FetchSpec fetchSpec;
    private ThumbnailDownloader helper;
    private FutureDependentValueGuard guard;

    LocalPreviewCallable(ThumbnailDownloader thumbnailDownloader, LegacyEntry entry, FetchSpec fetchSpec,
            FutureDependentValueGuard guard) {
        this.helper = thumbnailDownloader;
        this.entry = entry;
        this.fetchSpec = fetchSpec;
        this.guard = guard;
    }

    /**
     * The kind is read only for the error message. The file is offered to the guard before it is
     * returned, so the guard holds the same reference the caller gets.
     */
    private final ReferenceCounted<File> createLocalPreview() throws IOException, InterruptedException, ExecutionException {
        Kind entryKind = this.entry.getKind();
        DocInfoByMimeType entryType = this.entry.getDocInfo();
        if (DocInfoByMimeType.IMAGE.equals(entryType)) {
            Dimension dimension = this.fetchSpec.getDimension();
            ThumbnailDownloader helper = this.helper;
            LegacyEntry entry = this.entry;
            // get() blocks this worker thread until the download completes, and its
            // ExecutionException or InterruptedException propagates out of call.
            ReferenceCounted<File> localPreview = helper.allowNetwork
                    ? helper.writeBitmap(ThumbnailDecoder.decodeThumbnail(entry, helper.cache, dimension))
                    : helper.writeDescriptor(
                            helper.cache.download(entry, ContentKind.DEFAULT).get());
            this.guard.offer(localPreview);
            return localPreview;
        }
        String entryKindString = String.valueOf(entryKind);
        // The capacity 57 equals the length of the fixed message prefix, including its trailing
        // space.
        throw new UnsupportedOperationException(
                new StringBuilder(57 + String.valueOf(entryKindString).length())
                        .append("Creating local preview is unsupported for document kind: ")
                        .append(entryKindString).toString());
    }

    /**
     * Exceptions from the preview path escape through call, so the executor's future fails with
     * them.
     */
    @Override
    public final Object call() throws IOException, InterruptedException, ExecutionException {
        return createLocalPreview();
    }
}
