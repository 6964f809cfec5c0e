/*
 * Used for remote downloads. Success goes to notifySuccess just as with ErrorCallback, but failure
 * goes to retryFetch, so the download can be restarted before any listener hears of it.
 */
package unnamed;

import java.util.concurrent.Executor;

final class RetryingCallback extends FileLoadCallback {
    private FileLoaderImpl loader;

    RetryingCallback(FileLoaderImpl loader, Executor executor) {
        super(executor);
        this.loader = loader;
    }

    @Override
    public final void onSuccess(String url, FileResult result, String mimeType) {
        this.loader.notifySuccess(url, result, mimeType);
    }

    @Override
    public final void onFailure(String url) {
        this.loader.retryFetch(url);
    }
}
