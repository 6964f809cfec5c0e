/*
 * Runs a preview fetch through the loader with false as its flag and forwards the outcome into the
 * given SettableFuture.
 */
package unnamed;

import com.google.android.apps.viewer.client.AuthenticatedUri;

final class RemoteUriFetchTask
    implements Runnable
{

    RemoteUriFetchTask(FilmFetcher filmfetcher, AuthenticatedUri authenticateduri, Futures.SettableFuture settablefuture)
    {
        owner = filmfetcher;
        uri = authenticateduri;
        result = settablefuture;
    }

    @Override
    public final void run()
    {
        ProgressFutures.addCallback(owner.loader.fetch(uri, false), result);
    }

    private AuthenticatedUri uri;
    private Futures.SettableFuture result;
    private FilmFetcher owner;
}
