/*
 * A cache loader that, for an AccountId key, creates its value by calling createDrive on the
 * source's accountHelper.
 */
package unnamed;

import com.google.android.apps.docs.drive.projector.DriveFileInfoSource;

public final class FileInfoFunction extends CacheLoader2 {
    private DriveFileInfoSource source;

    public FileInfoFunction(DriveFileInfoSource source) { this.source = source; }

    @Override
    public final Object load(Object input) throws Exception {
        return source.accountHelper.createDrive((AccountId) input);
    }
}
