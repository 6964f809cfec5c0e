/*
 * Opens the file named after the "LOCALFILE:" prefix and reports through the loader's
 * errorCallback. A file that cannot be opened gives a failure; otherwise a stream-backed result is
 * reported with a MIME type guessed from the path's extension.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.InputStream;

final class LocalFileTask implements Runnable {
    private FileLoaderImpl loader;
    private String url;

    LocalFileTask(FileLoaderImpl loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public final void run() {
        String localFileUrl = this.url;
        if (localFileUrl == null || !localFileUrl.startsWith("LOCALFILE:")) {
            throw new IllegalArgumentException();
        }
        // For example "LOCALFILE:/sdcard/a.png" becomes the path "/sdcard/a.png".
        String localFilePath = localFileUrl.substring("LOCALFILE:".length());
        InputStream file = FileLoaderImpl.openLocalFile(localFilePath);
        FileResult fileResult = file != null ? new FileResult(file) : null;
        if (fileResult == null) {
            FileLoadCallback callback = this.loader.errorCallback;
            String url = this.url;
            callback.executor.execute(new FailureNotifier(callback, url));
        } else {
            FileLoadCallback callback = this.loader.errorCallback;
            String url = this.url;
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(localFilePath);
            // A missing or unrecognised extension leaves the type null, and success is reported
            // anyway.
            String type = fileExtension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension) : null;
            callback.executor.execute(new SuccessNotifier(callback, url, fileResult, type));
        }
    }
}
