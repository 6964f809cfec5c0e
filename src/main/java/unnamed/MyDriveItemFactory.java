/*
 * Navigates the drawer in collection mode to the My Drive filter, with its own title and icon; the
 * private constructor leaves the static instance as the only one.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

/** The drawer's first item, My Drive: the account's own files. */
final class MyDriveItemFactory extends NavigationFilterItemFactory {
  static final MyDriveItemFactory instance = new MyDriveItemFactory();

  private MyDriveItemFactory() {
    super(NavigationPathElement.Mode.COLLECTION, DriveEntriesFilter.MY_DRIVE, R.string.navigation_items_builder_my_drive, R.drawable.navigation_items_builder_my_drive_item);
  }
}
