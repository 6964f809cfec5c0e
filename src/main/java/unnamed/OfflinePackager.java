/*
 * Contract for exposing a downloaded file as a URI for offline viewing and later revoking that
 * URI.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public interface OfflinePackager {
    Uri packageForOffline(File file, LegacyEntry entry);

    void revokeAccess(Uri uri);
}
