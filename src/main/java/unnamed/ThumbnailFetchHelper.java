package unnamed;

import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.entry.ThumbnailStatus;
import com.google.android.libraries.docs.images.Dimension;

import javax.inject.Inject;

/**
 * Helper class that fetches an entry's thumbnail URI given its resource id.
 */
public final class ThumbnailFetchHelper {

  private EntryRepository<EntrySpec> entryStore;
  private EntryExecutor metadataSyncer;
  private FifeUrlBuilder uriBuilder;

  @Inject
  public ThumbnailFetchHelper(EntryRepository<EntrySpec> entryStore,
      EntryExecutor syncer, FifeUrlBuilder uriBuilder) {
    this.entryStore = entryStore;
    this.metadataSyncer = syncer;
    this.uriBuilder = uriBuilder;
  }

  /**
   * Retrieves the thumbnail URI for a particular resource id.  If the thumbnail status for the
   * resource is unknown, the metadata is synced first.
   *
   * @param resourceSpec resource id of entry at which to fetch the thumbnail
   * @param size desired thumbnail size
   * @throws NoThumbnailException if no thumbnail is available for the entry
   */
  public Uri getThumbnailUri(ResourceSpec resourceSpec, Dimension size,
      boolean preferCache, boolean allowPlaceholder) throws NoThumbnailException {
    if (resourceSpec == null) {
      throw new NullPointerException();
    }
    if (size == null) {
      throw new NullPointerException();
    }
    // Stays false whenever the entry is missing, or its status is still unknown after syncing, so
    // those cases throw.
    boolean hasThumbnail = false;
    EntryFields entry = entryStore.getEntry(resourceSpec);
    if (entry != null) {
      ThumbnailStatus thumbnailStatus = entry.getThumbnailStatus();
      // An unknown status triggers a metadata sync, and the entry is read again because the sync
      // may change or remove it.
      if (ThumbnailStatus.UNKNOWN.equals(thumbnailStatus)) {
        metadataSyncer.requestEntrySync(entry.getEntrySpec());
        entry = entryStore.getEntry(resourceSpec);
        if (entry != null) {
          thumbnailStatus = entry.getThumbnailStatus();
          if (ThumbnailStatus.UNKNOWN.equals(thumbnailStatus)) {
            // A status still unknown after syncing is logged as a warning and treated as having no
            // thumbnail.
            if (LogConfig.level <= Log.WARN) {
              Log.w("ThumbnailFetchHelper",
                  "An entry thumbnail status is unknown after syncing metadata.");
            }
          } else {
            hasThumbnail = ThumbnailStatus.HAS_THUMBNAIL.equals(thumbnailStatus);
          }
        }
      } else {
        hasThumbnail = ThumbnailStatus.HAS_THUMBNAIL.equals(thumbnailStatus);
      }
    }
    if (hasThumbnail) {
      return uriBuilder.buildFifeUrl(
          resourceSpec.resourceId, size.width, size.height, preferCache, allowPlaceholder);
    } else {
      throw new NoThumbnailException();
    }
  }
}
