package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.IOException;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Retrieves the subtitle URL for videos from docs.google.com.
 *
 */
public final class VideoSubtitleFetcher {
    //@formatter:off
    private static Uri LIST_URI = Uri.parse("https://docs.google.com/timedtext"
        + "?fmts=1"
        + "&tlangs=1"
        + "&type=list"
        );

    private static Uri TRACK_URI = Uri.parse("https://docs.google.com/timedtext"
        + "?format=vtt"
        + "&type=track"
        );
    //@formatter:on

    private AuthenticatedHttpIssuer httpClient;

    @Inject
    public VideoSubtitleFetcher(AuthenticatedHttpIssuer httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Chooses the track flagged as default, else the first listed track; returns null when the
     * list is empty.
     */
    private TranscriptListParser.Track findDefaultTrack(ResourceSpec resourceSpec, String docId, String languageId)
            throws IOException, XmlPullParserException, AuthenticatorException, AccountException {

        Uri listUri = LIST_URI.buildUpon()
                .appendQueryParameter("v", resourceSpec.resourceId)
                .appendQueryParameter("vid", docId)
                .appendQueryParameter("hl", languageId)
                .build();

        try {
            // Retrieve the caption list.
            YahRequest request = new YahRequest(listUri);
            TranscriptListParser listParser =
                    TranscriptListParser.parse(httpClient.issueAuthenticated(
                            resourceSpec.accountId, request,
                            AuthConfig.forUri(Uri.parse(request.url))).getContent());

            for (TranscriptListParser.Track track : listParser.tracks) {
                if (track.isDefault) {
                    return track;
                }
            }

            // If the default track isn't found, use the first track.
            for (TranscriptListParser.Track track : listParser.tracks) {
                return track;
            }
        } finally {
            // The client is closed whichever way the request ends, including a parse failure.
            httpClient.close();
        }
        return null;
    }


    /**
     * Returns a URL to the subtitle/closed caption track for a document.
     *
     * @param docId The docid of the Video document.
     * @param languageId The language of the UI.
     * @return A URL that can be used to download the caption track text if found.
     */
    public Uri getTrackUrl(ResourceSpec resourceSpec, String docId, String languageId) {
        try {
            TranscriptListParser.Track track = findDefaultTrack(resourceSpec, docId, languageId);
            if (track == null) {
                return null;
            }
            return TRACK_URI.buildUpon()
                    .appendQueryParameter("v", resourceSpec.resourceId)
                    .appendQueryParameter("vid", docId)
                    .appendQueryParameter("hl", languageId)
                    .appendQueryParameter("lang", track.langCode)
                    .appendQueryParameter("name", track.name == null ? "" : track.name)
                    .appendQueryParameter("kind", track.kind == null ? "" : track.kind)
                    .build();
        } catch (Exception e) {
            if (6 >= LogConfig.level) {
                Log.e("VideoSubtitleFetcher", "Error creating subtitle uri", e);
            }
            return null;
        }
    }
}
