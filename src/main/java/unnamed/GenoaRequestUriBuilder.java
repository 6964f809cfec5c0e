/*
 * Turns a Drive API request into a sync URI string without sending anything. A Drive client is
 * built over a transport that refuses to execute requests, and the subclass creates its request
 * from that client's factory. Only the request's URL is read, then wrapped together with the feed
 * type and settings.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;
import com.google.api.services.drive.Drive;

import java.io.IOException;

public abstract class GenoaRequestUriBuilder {
    public abstract DriveRequest2<?> createRequest(DriveRequestFactory driveRequestFactory);

    public final ImmutableSyncUriString buildUri(ImmutableSyncUriString.FeedType feedType, Messages.Settings settings) {
        try {
            // Never runs; it only keeps the IOException handler below legal.
            if (false) {
                throw (IOException) null;
            }
            Drive drive = new Drive.Builder(new UnsupportedRequestInitializer(), new JsonFactory(), null).build();
            DriveRequestFactory driveRequestFactory = new DriveRequestFactory(drive);
            DriveRequest2<?> request = createRequest(driveRequestFactory);
            String uri = request.buildHttpRequestUrl().build();
            ImmutableSyncUriString uriString;
            // A null URL gives a null result rather than a wrapped value.
            if (uri == null) {
                uriString = null;
            } else {
                uriString = new ImmutableSyncUriString(uri, feedType, settings);
            }
            return uriString;
        } catch (IOException e) {
            if (6 >= LogConfig.level) {
                Log.e("GenoaRequestUriBuilder", "Unexpected exception when constructing URI", e);
            }
            // An IOException is logged when the log level allows it, then rethrown as an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
