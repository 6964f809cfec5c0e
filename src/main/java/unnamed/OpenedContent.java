/*
 * Wraps a file manager content handle as readable content and opens the file on disk read-only at
 * construction. The descriptor field doubles as the open flag: while it is set, metadata and the
 * descriptor may be fetched. Once close() or getReadFd() clears it, those calls throw
 * IllegalStateException. close() releases both the descriptor and the handle and ignores
 * IOException from either.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.sync.filemanager.DocumentFileManager;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class OpenedContent implements PipeHandle {
    private ParcelFileDescriptor descriptor;
    private ContentRecord content;
    private DocumentFileManager.ContentHandle fileContent;

    OpenedContent(DocumentFileManager.ContentHandle contentHandle) throws FileNotFoundException {
        if (contentHandle == null) { throw new NullPointerException(); }
        fileContent = contentHandle;
        content = new DfmContent(contentHandle.getLength(), contentHandle.getSpec());

        // Throws FileNotFoundException if the file cannot be opened.
        descriptor = ParcelFileDescriptor.open(contentHandle.getFileOnDisk(), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public final ContentRecord getMetadata() {
        boolean open = this.descriptor != null;
        if (!open) {
            throw new IllegalStateException(String.valueOf("Cannot get content after close()"));
        }
        return this.content;
    }

    @Override
    public final ParcelFileDescriptor getReadFd() {
        boolean open = this.descriptor != null;
        if (!open) {
            throw new IllegalStateException(String.valueOf("Cannot detach after close()"));
        }
        ParcelFileDescriptor pfd = this.descriptor;
        // Cleared before close(), so the handle is released but the returned descriptor stays
        // open, now owned by the caller.
        this.descriptor = null;
        close();
        return pfd;
    }

    @Override
    public final ParcelFileDescriptor getWriteFd() {
        boolean open = this.descriptor != null;
        if (!open) {
            throw new IllegalStateException(String.valueOf("Cannot get Pfd after close()"));
        }
        // Returns the descriptor without detaching it, so it still closes with this object.
        return this.descriptor;
    }

    @Override
    public final void close() {
        if (this.descriptor != null) {
            try {
                this.descriptor.close();
            } catch (IOException e) {
            }
        }
        Closeable handle = this.fileContent;
        if (handle != null) {
            try {
                handle.close();
            } catch (IOException e) {
            }
        }
        this.descriptor = null;
    }

    @Override
    public final String toString() {
        String str = "DfmOpenedContent: ";
        String valueOf = String.valueOf(this.content);
        return new StringBuilder((str.length() + valueOf.length())).append(str).append(valueOf).toString();
    }
}
