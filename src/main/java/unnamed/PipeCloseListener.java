/*
 * Reacts to the closing of a file descriptor by handing the close result to a new background
 * PipeCommitTask. It carries the shared editor reference, the entry and the owning
 * StorageFileReadWrite, and the task reads all three back from it.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

final class PipeCloseListener implements ParcelFileDescriptor.OnCloseListener {
    public final AtomicReference handleRef;
    public final LegacyEntry entry;
    public final StorageFileReadWrite owner;

    PipeCloseListener(StorageFileReadWrite storageFileReadWrite, AtomicReference atomicReference, LegacyEntry account3) {
        this.owner = storageFileReadWrite;
        this.handleRef = atomicReference;
        this.entry = account3;
    }

    public final void onClose(IOException iOException) {
        new PipeCommitTask(this, iOException).execute(new Void[0]);
    }
}
