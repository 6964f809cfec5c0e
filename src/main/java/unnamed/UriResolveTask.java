/*
 * Runs on the main thread after ConvertCallback posts it, fetching the authenticated URI through
 * the fetcher's loader. The fetch's outcome goes into the future that the waiting
 * ContentTypeResolver is attached to.
 */
package unnamed;

import com.google.android.apps.viewer.client.AuthenticatedUri;

final class UriResolveTask implements Runnable {
    private AuthenticatedUri authUri;
    private ConvertCallback callback;
    private Futures.SettableFuture result;

    UriResolveTask(ConvertCallback convertCallback, AuthenticatedUri authenticatedUri, Futures.SettableFuture settableFuture) {
        this.callback = convertCallback;
        this.authUri = authenticatedUri;
        this.result = settableFuture;
    }

    @Override
    public final void run() {
        // The true flag is passed straight to the loader's fetch call.
        ProgressFuture load = this.callback.task.fetcher.loader.fetch(this.authUri, true);
        ProgressFutures.addCallback(load, this.result);
    }
}
