package unnamed;

import android.preference.PreferenceManager;

import java.io.File;
import java.io.IOException;

import javax.crypto.SecretKey;
import javax.inject.Inject;

/**
 * Creates and deletes cache files in their own randomized directories and provides the key
 * for pin encryption.
 */
public final class SecureFileManager {
    public final LegacyEntryStore account;
    public final NetworkMonitor storage;

    @Inject
    SecureFileManager(LegacyEntryStore account, NetworkMonitor storage) {
        this.account = account;
        this.storage = storage;
    }

    /**
     * Creates an empty file with the given name inside a new, randomly named directory in the
     * internal or external cache directory. If the name is null, the new directory itself is
     * returned. External files and their directory are made world-readable.
     */
    public File createRandomizedFile(String filename, boolean internal) throws IOException {
        // Loops until an unused random name is found. Another process creating that name before
        // mkdir makes mkdir fail with an IOException.
        File parentDirectory = internal ? storage.getInternalDir() : storage.getExternalDir();
        File randomizedDir;
        do {
            randomizedDir = new File(parentDirectory, IdGenerator.generateId());
        } while (randomizedDir.exists());
        if (!randomizedDir.mkdir()) {
            throw new IOException("Error creating randomized directory");
        }
        // Others need both read and execute permission to reach the file inside the directory.
        if (!internal) {
            if (!randomizedDir.setReadable(true, false)) {
                throw new IOException("Error making randomized directory world-readable");
            }
            if (!randomizedDir.setExecutable(true, false)) {
                throw new IOException("Error making randomized directory world-readable");
            }
        }
        if (filename == null) {
            return randomizedDir;
        }
        File file = new File(randomizedDir, FileUtils.sanitizeFileName(filename));
        // The return value is ignored, so an existing file of the same name is used as is.
        file.createNewFile();
        if (!internal) {
            if (!file.setReadable(true, false)) {
                throw new IOException("Error making file world-readable");
            }
        }
        return file;
    }
    /**
     * Returns null when pin encryption is turned off; it is on by default.
     */
    public SecretKey createPinKey() {
        if (PreferenceManager.getDefaultSharedPreferences(storage.context).getBoolean("enable_pin_encryption", true)) {
            if (HashUtils.AesKeyHolder.keyGenerator == null) {
                // Not declared by this method, so it is thrown unchecked.
                throw sneakyThrow(new EncryptionException("KeyGenerator not initialized."));
            }
            return HashUtils.AesKeyHolder.keyGenerator.generateKey();
        } else {
            return null;
        }
    }
    /**
     * For a plain file, also removes its randomized parent directory. The result is false if any
     * deletion failed.
     */
    public boolean deleteFileTree(File file) {
        boolean deleteSuccess = true;

        if (file.isDirectory()) {
            deleteSuccess = FileUtils.deleteRecursively(file);
        } else {
            deleteSuccess = file.delete();

            File parent = file.getParentFile();
            if (parent != null) {
                boolean inDroidGuardDir = false;
                try {
                    inDroidGuardDir = parent.equals(storage.getInternalDir());
                } catch (IOException ignore) {
                }
                // Remove the randomized parent directory as well, unless it is the root or the
                // internal directory.
                boolean keepParent = parent.equals(storage.getRootDir()) || inDroidGuardDir;
                if (!keepParent) {
                    deleteSuccess &= parent.delete();
                }
            }
        }
        return deleteSuccess;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
