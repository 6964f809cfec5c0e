/*
 * Runs a display fetch through the loader with true as its flag and forwards the outcome into the
 * given SettableFuture, which fetchRemoteUri transforms into DisplayData.
 */
package unnamed;

import com.google.android.apps.viewer.client.AuthenticatedUri;

final class RemoteUriRefreshTask
    implements Runnable
{

    RemoteUriRefreshTask(FilmFetcher filmfetcher, AuthenticatedUri authenticateduri, Futures.SettableFuture settablefuture)
    {
        owner = filmfetcher;
        uri = authenticateduri;
        result = settablefuture;
    }

    @Override
    public final void run()
    {
        ProgressFutures.addCallback(owner.loader.fetch(uri, true), result);
    }

    private AuthenticatedUri uri;
    private Futures.SettableFuture result;
    private FilmFetcher owner;
}
