/*
 * Upload source that reads a content or file URI through a ContentResolver. getSource resolves the
 * URI to a File when it can, which lets ItemToUpload.prepare use the file directly. openStream
 * maps each failure to open the URI to a ChunkUploadException with its own code. getSize reads the
 * size from a read-only descriptor and falls back to -1.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;
import com.google.android.apps.docs.utils.MediaStoreUtilities;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class UriDataSource implements ItemToUpload.ItemToUploadDataSource {
    private ContentResolver contentResolver;
    private MediaStoreUtilities mediaStoreUtilities;
    private Uri uri;

    public UriDataSource(Uri uri2, ContentResolver contentResolver2, MediaStoreUtilities mediaStoreUtilities2) {
        if (uri2 != null) {
            this.uri = uri2;
            if (contentResolver2 != null) {
                this.contentResolver = contentResolver2;
                if (mediaStoreUtilities2 != null) {
                    this.mediaStoreUtilities = mediaStoreUtilities2;
                    return;
                }
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    @Override
    public final Object getSource() {
        if ("file".equals(this.uri.getScheme())) {
            return new File(this.uri.getPath());
        }
        // URIs that MediaStoreUtilities recognises as content URIs are resolved to a backing file;
        // every other URI yields null, so prepare copies the stream instead.
        if (MediaStoreUtilities.toContentUri(this.uri) != null) {
            return MediaStoreUtilities.getFileForMediaUri(this.contentResolver, this.uri);
        }
        return null;
    }

    @Override
    public final InputStream openStream() {
        try {
            InputStream inputStream;
            try {
                // Codes tell the failures apart: 40 for a missing file, 41 for denied access, 42
                // for any other runtime failure, 43 for a null stream. All of them carry IO_ERROR
                // status.
                inputStream = this.contentResolver.openInputStream(this.uri);
            } catch (FileNotFoundException e) {
                throw new ChunkUploadException("Shared item not found.", 40, ContentSyncDetailStatus.IO_ERROR, e);
            } catch (SecurityException e2) {
                throw new ChunkUploadException("Shared item not found.", 41, ContentSyncDetailStatus.IO_ERROR, e2);
            } catch (RuntimeException e3) {
                Object[] objArr = {this.uri};
                throw new ChunkUploadException("Shared item not found.", 42, ContentSyncDetailStatus.IO_ERROR, e3);
            }
            if (inputStream == null) {
                throw new ChunkUploadException("Failed to open input stream.", 43, ContentSyncDetailStatus.IO_ERROR);
            }
            return inputStream;
        } catch (Throwable th) {
            // Rethrows the ChunkUploadException unchanged, even though openStream declares no
            // checked exceptions.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final long getSize() {
        // -1 stands for an unknown size; it remains when the descriptor cannot be opened or the
        // resolver returns null.
        long i = -1;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = this.contentResolver.openFileDescriptor(this.uri, "r");
            if (parcelFileDescriptor != null) {
                i = parcelFileDescriptor.getStatSize();
            }
        } catch (FileNotFoundException e) {
            if (5 >= LogConfig.level) {
                Log.w("ItemToUpload.UriDataSource", "Error opening file to obtain size.");
            }
        } finally {
            // The descriptor is opened only to read its size, so it is closed on every path; a
            // failure to close is logged, and any size already read is still returned.
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    if (5 >= LogConfig.level) {
                        Log.w("ItemToUpload.UriDataSource", "Error closing file opened to obtain size.");
                    }
                }
            }
        }
        return i;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.uri);
        return new StringBuilder(12 + String.valueOf(valueOf).length()).append("DataSource: ").append(valueOf).toString();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
