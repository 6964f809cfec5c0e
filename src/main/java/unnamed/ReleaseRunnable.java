/*
 * Waits for the source's pendingPreparation result, closes it, and clears the field. Any exception
 * from waiting or closing is swallowed, which leaves the field as it was.
 */
package unnamed;

import com.google.android.apps.docs.drive.projector.DriveFileInfoSource;

public final class ReleaseRunnable implements Runnable {
    private DriveFileInfoSource source;

    public ReleaseRunnable(DriveFileInfoSource source) { this.source = source; }

    @Override
    public final void run() {
        try {
            DriveFileInfoSource.awaitResult(source.pendingPreparation).close();
            source.pendingPreparation = null;
        } catch (Exception e) {
        }
    }
}
