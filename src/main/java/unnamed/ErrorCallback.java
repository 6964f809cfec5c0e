/*
 * Routes results of local-file and data-URL tasks back into FileLoaderImpl: success fans out to
 * the pending listeners, and failure ends the fetch at once with no retry, unlike
 * RetryingCallback.
 */
package unnamed;

import java.util.concurrent.Executor;

final class ErrorCallback extends FileLoadCallback {
    private FileLoaderImpl loader;

    ErrorCallback(FileLoaderImpl loader, Executor executor) {
        super(executor);
        this.loader = loader;
    }

    @Override
    public final void onSuccess(String url, FileResult result, String mimeType) {
        this.loader.notifySuccess(url, result, mimeType);
    }

    @Override
    public final void onFailure(String url) {
        this.loader.failFetch(url);
    }
}
