package unnamed;

import com.google.android.apps.docs.doclist.thumbnail.ThumbnailSource;

/**
 * A thumbnail listener for views that show whatever loads and need no word of it: it ignores
 * every event.
 */
public final class NoOpThumbnailListener implements ThumbnailSourceListener {
  @Override
  public void onThumbnailLoaded(ThumbnailSource source, boolean success) {
  }
}
