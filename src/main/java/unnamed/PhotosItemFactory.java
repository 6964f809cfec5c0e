/*
 * Offers one shared drawer item that opens the Photos entries filter as a collection, with its own
 * label and icon.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

/** The drawer's Google Photos item. */
final class PhotosItemFactory extends NavigationFilterItemFactory {
  /**
   * The single shared instance, since the private constructor lets no other be made.
   */
  static final PhotosItemFactory instance = new PhotosItemFactory();

  private PhotosItemFactory() {
    super(NavigationPathElement.Mode.COLLECTION, DriveEntriesFilter.GOOGLE_PLUS_PHOTOS, R.string.navigation_items_builder_photos, R.drawable.navigation_items_builder_photos_item);
  }
}
