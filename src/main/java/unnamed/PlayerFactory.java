/*
 * Creates a MediaPlayer for a URI asynchronously; PlayerLoadTask may pass null extras.
 */
package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;

import java.util.Map;

public interface PlayerFactory {
    ProgressFuture<MediaPlayer> createPlayer(Uri uri, Map<String, String> extras);
}
