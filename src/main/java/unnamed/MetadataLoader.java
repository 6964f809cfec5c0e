/*
 * Background job that builds the AudioMetadata for one URI. It checks the cache again; on a miss
 * it reads the tags with MediaMetadataRetriever, fills gaps from the fallback title and the
 * cache's defaults, then stores and returns the result. It marks steps on the cache's eventLogger,
 * which the fragment sets just before submitting the job.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

import com.google.android.apps.viewer.client.AuthenticatedUri;

final class MetadataLoader implements ProgressFutures.BackgroundJob {
  private AuthenticatedUri uri;
  private String fallbackTitle;
  private AudioMetadataCache owner;

    MetadataLoader(AudioMetadataCache owner, AuthenticatedUri uri,
        String fallbackTitle) {
    this.owner = owner;
    this.uri = uri;
    this.fallbackTitle = fallbackTitle;
  }

  @Override
  public final Object doInBackground(CancelToken token) {
    String str;
    AudioMetadata metaData;
    AudioMetadataCache audioMetadataCache = this.owner;
    AuthenticatedUri uri = this.uri;
    str = this.fallbackTitle;
    audioMetadataCache.eventLogger.mark("Load");
    // Metadata must not be read on the main thread.
    if (MainThreadUtils.isMainThread()) {
      throw new IllegalStateException();
    }
    // Checked again because another load may have cached this URI after the fragment looked.
    metaData = audioMetadataCache.getCachedMetadata(uri);
    if (metaData != null) {
      audioMetadataCache.eventLogger.mark("In cache").toString();
    }
    else {
      AudioMetadata metaData1;
      MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
      try {
      // HTTP and HTTPS URIs are read with the authentication headers; every other scheme is opened
      // through the cache's context.
      if ((uri.uri.getScheme().equals("http")) || (uri.uri.getScheme()
          .equals("https"))) {
        mediaMetadataRetriever.setDataSource(uri.uri.toString(), uri.getHeaders());
      }
      else {
        mediaMetadataRetriever.setDataSource(audioMetadataCache.context, uri.uri);
      }
      String title = mediaMetadataRetriever.extractMetadata(7);
      // An empty title counts as missing, so the item name comes next and then the default; an
      // empty tag with the name "track.mp3" gives "track.mp3".
      if (((title != null) && (!title.isEmpty()))) {
      }
      else if ((str != null) && (!str.isEmpty())) {
        title = str;
      }
      else {
        title = audioMetadataCache.defaultMetadata.title;
      }
      String artist = mediaMetadataRetriever.extractMetadata(2);
      // An empty artist or album string is kept; only null falls back to the default.
      if (artist == null) {
        artist = audioMetadataCache.defaultMetadata.artist;
      }
      String album = mediaMetadataRetriever.extractMetadata(1);
      if (album == null) {
        album = audioMetadataCache.defaultMetadata.album;
      }
      byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
      metaData1 = new AudioMetadata(title, artist, album, embeddedPicture);
      // Without embedded art the entry takes the default metadata's bitmap.
      if (embeddedPicture != null) {
      }
      else {
        metaData1.bitmap = audioMetadataCache.defaultMetadata.getBitmap();
      }
      }
      finally {
        try {
          // A failure in release is swallowed so it can't replace the result or an earlier
          // exception.
          mediaMetadataRetriever.release();
        }
        catch (Exception e) {
        }
      }
      audioMetadataCache.putCachedMetadata(uri, metaData1);
      audioMetadataCache.eventLogger.mark("Got Metadata").toString();
      metaData = metaData1;
    }
    return metaData;
  }
}
