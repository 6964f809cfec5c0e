/*
 * Runnable that asks the viewer's openable provider to fetch the given authenticated URI. It links
 * the resulting future to the settable future it was given, so callbacks on that future receive
 * the fetched Openable.
 */
package unnamed;

import com.google.android.apps.viewer.client.AuthenticatedUri;

/**
 * Fetches subtitle data and forwards it to the given future.
 */
/* package */final class SubtitleFetchTask implements Runnable {
    private SubtitleUriCallback parent;

    private AuthenticatedUri uri;

    private Futures.SettableFuture result;

    /* package */SubtitleFetchTask(SubtitleUriCallback parent, AuthenticatedUri uri, Futures.SettableFuture result) {
        this.parent = parent;
        this.uri = uri;
        this.result = result;
    }

    @Override
    public void run() {
        ProgressFutures.addCallback(parent.viewer.openableProvider.fetch(uri, false), result);
    }
}
