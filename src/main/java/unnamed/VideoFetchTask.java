/*
 * Builds the DisplayData for a video once the main thread runs it, completing the caller's future
 * at once. It starts a request for the subtitle properties, pipes that through the converter into
 * a second future, and hands that still-pending future to VideoHttpOpenable. So the video result
 * never waits for subtitles, and subtitle errors surface only through the openable's future.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.data.VideoHttpOpenable;

final class VideoFetchTask
    implements Runnable
{

    VideoFetchTask(FilmFetcher filmfetcher, String fileId, Futures.Function function, 
            AuthenticatedUri authenticateduri, Bundle bundle, Futures.SettableFuture settablefuture, DisplayType displaytype, String displayName)
    {
        owner = filmfetcher;
        fileKey = fileId;
        converter = function;
        uri = authenticateduri;
        extras = bundle;
        result = settablefuture;
        type = displaytype;
        title = displayName;
    }

    @Override
    public final void run()
    {
        // Requests only the subtitle URI and type for this file, with false as the request flag.
        ProgressFuture future2 = owner.fileSet.requestFileInfo(fileKey, false, new FileProperty[] {
            FileProperty.videoSubtitlesUri, FileProperty.videoSubtitlesType
        });
        Futures.SettableFuture settablefuture = new Futures.SettableFuture();
        // The converter, a SubtitleUriResolver in fetch, turns the file info into the subtitle URI
        // or fails the subtitle future.
        ProgressFutures.addCallback(future2, converter, settablefuture);
        VideoHttpOpenable videohttpopenable = new VideoHttpOpenable(uri, settablefuture, extras);
        // The result is set before the subtitle request completes.
        result.set(new DisplayData(uri.uri, type, title, videohttpopenable));
    }

    private String fileKey;
    private Futures.Function converter;
    private AuthenticatedUri uri;
    private Bundle extras;
    private Futures.SettableFuture result;
    private DisplayType type;
    private String title;
    private FilmFetcher owner;
}
