/*
 * Defines the drawer's Starred entry as one shared instance. It opens in collection mode with the
 * starred-entries filter, under its own label and icon.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

/** The drawer's Starred item. */
final class StarredItemFactory extends NavigationFilterItemFactory {
  static final StarredItemFactory instance = new StarredItemFactory();

  private StarredItemFactory() {
    super(NavigationPathElement.Mode.COLLECTION, DriveEntriesFilter.STARRED, R.string.navigation_items_builder_starred, R.drawable.navigation_items_builder_starred_item);
  }
}
