/*
 * Holds the activity, MIME type registry, permission checker and download manager source that
 * ContentCacheFileOpener uses when copying content into Downloads, and picks unused file names
 * there.
 */
package unnamed;

import android.app.Activity;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public final class ContentUriIntentStarter {
    public final Activity activity;
    public final MimeTypeRegistry mimeTypeChecker;
    public final DataProvider permissionChecker;
    public final DownloadManagerProvider settings;

    @Inject
    public ContentUriIntentStarter(Activity activity, MimeTypeRegistry mimeTypeChecker, DataProvider permissionChecker, DownloadManagerProvider settings) {
        this.activity = activity;
        this.mimeTypeChecker = mimeTypeChecker;
        this.permissionChecker = permissionChecker;
        this.settings = settings;
    }

    // Creates a new file in the directory, inserting "-N" before the extension until the name is unused.
    static File createUniqueFile(File directory, String fileName) throws IOException {
        String base;
        // Splits at the last dot, so base gets the extension with its dot and fileName keeps the
        // rest; a.tar.gz gives a.tar and .gz.
        int dotPos = fileName.lastIndexOf(46);
        if (dotPos >= 0) {
            base = fileName.substring(dotPos);
            fileName = fileName.substring(0, dotPos);
        } else {
            // Names with no dot get no extension, so photo becomes photo-1, photo-2 and so on.
            base = "";
        }
        String ext = "";
        int index = 0;
        // createNewFile succeeds only if the file did not exist, so a returned name is never one
        // already taken; index 0 tries the bare name, then -1, -2 follow, and an IOException from
        // creation propagates.
        while (true) {
            if (index > 0) {
                ext = new StringBuilder(12).append("-").append(index).toString();
            }
            File file = new File(directory, new StringBuilder(String.valueOf(fileName).length() + String.valueOf(ext).length() + String.valueOf(base).length()).append(fileName).append(ext).append(base).toString());
            if (file.createNewFile()) {
                return file;
            }
            index++;
        }
    }
}
