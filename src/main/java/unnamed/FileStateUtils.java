package unnamed;

import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.client.FileFlag;

/**
 * Helper class for helping deal with the file state bundle.
 */
public final class FileStateUtils {

    public static void addActions(FileRecord file, FileAction... actions) {
        FileProperty<Long> actionsProperty = FileProperty.actionsEnabled;
        if (actionsProperty == null) {
            throw new NullPointerException();
        }
        // Actions are merged only when the bundle already holds an actions value; otherwise the
        // call does nothing.
        if (actionsProperty.readValue(file.bundle) != null) {
            FileProperty fileProperty = FileProperty.actionsEnabled;
            FileProperty<Long> localProperty = FileProperty.actionsEnabled;
            if (localProperty == null) {
                throw new NullPointerException();
            }
            // The getter returns a Long, so this unboxing relies on the earlier non-null check.
            long currentFlags = localProperty.readValue(file.bundle);
            long mavBitFlags = FileFlagType.withActions(currentFlags, actions);
            file.put(fileProperty, mavBitFlags);
        }
    }

    /**
     * Returns true if the given {@link FileRecord} has the given {@link FileFlag}.
     * <p>
     * @param flag the file flag to query for
     */
    public static boolean hasFlag(FileRecord file, FileFlag flag) {
        if (file == null) {
            throw new NullPointerException();
        }
        if (flag == null) {
            throw new NullPointerException();
        }
        FileProperty<Long> fp = FileProperty.fileFlags;
        if (fp == null) {
            throw new NullPointerException();
        }
        // Bit i of the flags value is FileFlag ordinal i, so reordering the enum changes the
        // meaning of stored flags. A bundle with no flags value has no flags set.
        Long flags = fp.readValue(file.bundle);
        if (flags == null) {
            return false;
        }
        return (flags & (1L << flag.ordinal())) != 0;
    }
}
