package com.google.android.apps.docs.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.LogConfig;

/**
 * Utility methods to map media store URIs to their media store content URIs and file system
 * files.
 */
public final class MediaStoreUtilities {

  private static final String TAG = "MediaStoreUtilities";

  /**
   * Enumeration of media types we can query.
   */
  public enum MediaStoreType {
    /**
     * Each type keeps its content URI's path segments, computed once here, so prefix matching does
     * not parse them again on every call.
     */
    INTERNAL_PHOTOS(android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI),
    EXTERNAL_PHOTOS(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
    INTERNAL_VIDEOS(android.provider.MediaStore.Video.Media.INTERNAL_CONTENT_URI),
    EXTERNAL_VIDEOS(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

    private static MediaStoreType[] allTypes = {
      INTERNAL_PHOTOS, EXTERNAL_PHOTOS, INTERNAL_VIDEOS, EXTERNAL_VIDEOS,
    };

    public final Uri contentUri;
    public final List<String> pathSegments;

    MediaStoreType(Uri uri) {
      this.contentUri = uri;
      this.pathSegments = uri.getPathSegments();
    }
  }

  @Inject
  public MediaStoreUtilities() {
  }

  /**
   * Returns the content URI of the media store type whose path is a prefix of the given URI's
   * path, or null if no media store type matches.
   *
   * @param mediaUri A media URI.
   * @return The matching media store content URI, or null.
   */
  public static Uri toContentUri(Uri mediaUri) {
    for (MediaStoreType mediaStoreType : MediaStoreType.values()) {
      // This is a segment-wise prefix match, so a media URI with an item id after the collection
      // path, for example, matches its collection. The size check keeps subList in range. The
      // first match in declaration order wins.
      if (mediaUri.getPathSegments().size() >= mediaStoreType.pathSegments.size()
          && mediaStoreType.pathSegments
              .equals(mediaUri.getPathSegments().subList(0, mediaStoreType.pathSegments.size()))) {
        return mediaStoreType.contentUri;
      }
    }

    return null;
  }

  /**
   * Returns the file backing the given media store URI.
   *
   * @param contentResolver The content resolver.
   * @param mediaUri The media URI.
   *
   * @return The existing file for the media URI, or null if the URI is not a media store URI,
   * the query fails or the file does not exist.
   */
  public static File getFileForMediaUri(
      ContentResolver contentResolver, Uri mediaUri) {

    // Only URIs under a known media store collection are queried; any other URI returns null
    // without touching the resolver.
    Uri contentUri = toContentUri(mediaUri);
    if (contentUri != null) {
      String[] projection = new String[] {android.provider.MediaStore.MediaColumns.DATA};
      try {
        // The query uses the original media URI rather than the matched collection URI, so a
        // single-item URI selects just that row.
        try (Cursor cursor = contentResolver.query(mediaUri, projection, null, null, null)) {
          if (cursor == null) {
            return null;
          }
          int columnIndex = cursor.getColumnIndex(android.provider.MediaStore.MediaColumns.DATA);
          // Only the first row is read. An empty result falls through to return null, as does a
          // path that no longer exists on disk.
          if (cursor.moveToNext()) {
            String path = cursor.getString(columnIndex);
            File file = new File(path);
            return file.exists() ? file : null;
          }
        }
      } catch (RuntimeException e) {
        if (Log.WARN >= LogConfig.level) {
          Object[] objArray = new Object[] { mediaUri };
          Log.w(TAG, String.format(Locale.US, "Error querying file for media URI %s", objArray), e);
        }
      }
    }
    return null;
  }
}
