/*
 * Reads the whole persistent_log file in the app's internal files directory and returns its bytes.
 * If the file does not exist, an empty one is created first, so a fresh install yields an empty
 * array.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Callable;

public final class PersistentLogReader implements Callable {
    private OfflineStorage storage;

    public PersistentLogReader(OfflineStorage offlineStorage) {
        this.storage = offlineStorage;
    }

    @Override
    public final Object call() {
        try {
            File file = new File(this.storage.context.getFilesDir(), "persistent_log");
            if (!file.exists()) {
                file.createNewFile();
            }
            // readAllBytes closes this FileInputStream.
            return FileUtils.readAllBytes(new FileInputStream(file));
        } catch (Throwable th) {
            // Checked failures such as IOException are rethrown unchanged but undeclared, so a
            // future running this task fails with the original exception.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
