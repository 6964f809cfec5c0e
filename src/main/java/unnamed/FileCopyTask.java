/*
 * Copies the content behind a URI into a local file path and records the outcome on a shared
 * FetchResult. On success it stores the target file; on an I/O failure it stores the URI string as
 * the error. Both streams are closed on every exit, and the completed flag is written before
 * anything else in the finally block. When the loader has an error callback,
 * FileLoaderImpl.verifyCompleted then runs with the path and the result.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

final class FileCopyTask implements Runnable {
    private FileLoaderImpl loader;
    private FileLoaderImpl.FetchResult request;
    private Uri uri;
    private String path;

    FileCopyTask(FileLoaderImpl fileLoaderImpl, String str, Uri uri, FileLoaderImpl.FetchResult saveRequest) {
        this.loader = fileLoaderImpl;
        this.path = str;
        this.uri = uri;
        this.request = saveRequest;
    }

    @Override
    public final void run() {
        File file = new File(this.path);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // Becomes true once the copy has run through or a copy failure has been recorded.
        boolean completed = false;
        try {
            try {
                inputStream = this.loader.context.getContentResolver().openInputStream(this.uri);
                outputStream = new FileOutputStream(this.path);
                // An interrupt seen here returns before copying; completed stays false, and the
                // finally block still records it and closes both streams.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                StreamCopier.copy(inputStream, outputStream);
                completed = true;
                // The file is set only after a full copy.
                this.request.file = file;
                Object[] objArr = new Object[]{this.uri, this.path};
            } catch (IOException e) {
                Object[] objArr = new Object[]{this.uri, this.path};
                if (5 >= LogConfig.level) {
                    Log.w("FileLoaderImpl", String.format(Locale.US, "Exception thrown while copying %s to %s", objArr), e);
                }
                completed = true;
                // The source URI string serves as the recorded error.
                this.request.error = this.uri.toString();
            }
        } finally {
            // The flag is false only after the interrupt return, or if an unchecked exception such
            // as SecurityException escapes the copy.
            this.request.completed = completed;
            try {
                // Either stream may be null if an open call threw before it was assigned.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                Object[] objArr = new Object[]{this.uri, this.path};
                if (5 >= LogConfig.level) {
                    Log.w("FileLoaderImpl", String.format(Locale.US, "Failed to close internal stream for %s or %s", objArr), e);
                }
            }
            Object[] objArr = new Object[]{this.uri, this.path};
            // Verification runs only when the loader has an error callback set.
            if (this.loader.errorCallback != null) {
                FileLoaderImpl.verifyCompleted(this.path, this.request);
            }
        }
    }
}
