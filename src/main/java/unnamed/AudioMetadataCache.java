/*
 * Keeps audio metadata per content URI in a small synchronized map and builds a default entry from
 * string and drawable resources. The metadata loader falls back on that entry when a tag is
 * missing. The audio viewer fragment lazily creates the one shared instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.android.apps.viewer.client.AuthenticatedUri;

import java.util.Map;

/**
 * Caches audio metadata by URI and holds the default metadata used as fallback.
 */
public final class AudioMetadataCache {
  public static AudioMetadataCache instance;

  /**
   * Keyed by the plain Uri inside AuthenticatedUri, so lookups ignore the token source.
   */
  private Map<Uri, AudioMetadata> cache;
  public final AudioMetadata defaultMetadata;
  public Context context;

  public RealtimeStopwatch.CallbackBuilder eventLogger;

    AudioMetadataCache(Context context) {
        this.cache = new LruMetadataMap();

    this.context = context;
    this.defaultMetadata = new AudioMetadata(
        context.getString(R.string.audio_im_title),
        context.getString(R.string.audio_im_artist),
        context.getString(R.string.audio_im_album),
        null);
    defaultMetadata.bitmap = BitmapFactory.decodeResource(context.getResources(),
        R.drawable.ic_music);
  }

  final AudioMetadata getCachedMetadata(AuthenticatedUri uri) {
    synchronized (this) {
      return cache.get(uri.uri);
    }
  }

  final void putCachedMetadata(AuthenticatedUri uri, AudioMetadata metadata) {
    synchronized (this) {
      this.cache.put(uri.uri, metadata);
    }
  }

}
