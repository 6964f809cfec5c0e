package unnamed;

import android.os.StatFs;

import java.io.File;

/**
 * Tells how much room is left on the storage that holds the app's content, so a migration can
 * check that a copy fits before making it.
 */
public final class FreeSpaceChecker {
    private NetworkMonitor storage;

    public FreeSpaceChecker(NetworkMonitor storage) {
        this.storage = storage;
    }

    /**
     * The bytes available to the app on the content storage, or -1 when they cannot be told.
     */
    public final long getFreeBytes() {
        File dir = this.storage.getStorageDir();
        try {
            return new StatFs(dir.getAbsolutePath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return -1L;
        }
    }
}
