/*
 * Extracts the subtitle URI from file info fetched for a video, failing when the URI or its MIME
 * type is missing.
 */
package unnamed;

import com.google.android.apps.viewer.client.AuthenticatedUri;

final class SubtitleUriResolver
    implements Futures.Function
{

    @Override
    public final Object apply(Object obj)
    {
        FileItem fileitem = (FileItem)obj;
        // Both properties must be present; either null makes the subtitle future fail with
        // NullPointerException instead of yielding a URI.
        AuthenticatedUri authenticateduri = FileProperty.videoSubtitlesUri.readValue(fileitem.bundle);
        String s = FileProperty.videoSubtitlesType.readValue(fileitem.bundle);
        if(authenticateduri == null)
            throw new NullPointerException("URL for subtitles not available");
        if(s == null)
            throw new NullPointerException("MIME type for subtitles file not available");
        else
            return FileProperty.videoSubtitlesUri.readValue(fileitem.bundle);
    }
}
