/*
 * Background job that copies an openable's stream into a file in the helper's download directory
 * and returns that File.
 */
package unnamed;

import com.google.android.apps.viewer.data.Openable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

final class DownloadFileFetcher implements ProgressFutures.BackgroundJob {

    private ViewerDownloadHelper helper;
    private String fileName;
    private Openable openable;

    DownloadFileFetcher(ViewerDownloadHelper helper,
            String fileName,
            Openable openable) {
        this.helper = helper;
        this.fileName = fileName;
        this.openable = openable;
    }

    @Override
    public Object doInBackground(CancelToken cancelToken) throws FileNotFoundException {
        ViewerDownloadHelper helper = this.helper;
        String fileName = this.fileName;
        // Slashes and backslashes are stripped, so "a/b.pdf" becomes "ab.pdf" and the file sits
        // directly in the download directory; a null name throws here.
        File file = new File(
                helper.downloadDir,
                fileName.replace("\\", "").replace("/", ""));
        // Any name whose parent still differs from the download directory is refused with a
        // SecurityException.
        if (file.getParentFile().equals(helper.downloadDir)) {
            IOUtils.copy(
                    this.openable.openWith(this.helper.contentResolverWrapper).openStream(),
                    new FileOutputStream(file));
            // The copy is first made readable by everyone and then locked against writes.
            file.setReadable(true, false);
            file.setReadOnly();
            return file;
        }
        throw new SecurityException("Permission denied");
    }
}
