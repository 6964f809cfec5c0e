/*
 * Owns a wrapped ParcelFileDescriptor plus metadata built from the wrapper's size and a document
 * entry id. getWriteFd and getMetadata lend the descriptor while the holder is open. getReadFd
 * hands the descriptor over and closes the holder without closing the descriptor. close shuts the
 * wrapper and marks the holder closed, after which each getter throws IllegalStateException.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.IOException;

public final class ContentPfdHolder implements PipeHandle {
    private PfdWrapper pfdWrapper;
    private ContentRecord content;

    ContentPfdHolder(String documentEntryId, PfdWrapper pfdWrapper) {
        if (pfdWrapper == null) {
            throw new NullPointerException();
        }
        this.pfdWrapper = pfdWrapper;
        // The size is read from the wrapper once, here.
        this.content = new PartMetadataImpl(this.pfdWrapper.info.size, documentEntryId);
    }

    @Override
    public final ParcelFileDescriptor getReadFd() {
        boolean open = true;
        if (this.pfdWrapper == null) {
            open = false;
        }
        if (open) {
            open = this.pfdWrapper != null;
            if (open) {
                ParcelFileDescriptor parcelFileDescriptor = this.pfdWrapper.pfd;
                // Clearing the field first makes close() skip the wrapper, so the returned
                // descriptor stays open for the caller.
                this.pfdWrapper = null;
                close();
                return parcelFileDescriptor;
            }
            throw new IllegalStateException(String.valueOf("Cannot get Pfd after close()"));
        }
        throw new IllegalStateException(String.valueOf("Cannot detach after close()"));
    }

    @Override
    public final ParcelFileDescriptor getWriteFd() {
        boolean open = this.pfdWrapper != null;
        if (open) {
            return this.pfdWrapper.pfd;
        }
        throw new IllegalStateException(String.valueOf("Cannot get Pfd after close()"));
    }

    @Override
    public final ContentRecord getMetadata() {
        boolean open = this.pfdWrapper != null;
        if (open) {
            return this.content;
        }
        throw new IllegalStateException(String.valueOf("Cannot get content after close()"));
    }

    @Override
    public final void close() {
        Closeable closeable = this.pfdWrapper;
        if (closeable != null) {
            try {
                // An IOException on close is dropped, and the holder is marked closed anyway.
                closeable.close();
            } catch (IOException e) {
            }
        }
        this.pfdWrapper = null;
    }
}
