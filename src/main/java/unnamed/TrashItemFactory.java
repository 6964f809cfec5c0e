/*
 * Describes the drawer entry that lists trashed entries in collection mode, with its own title and
 * icon resources.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

/** The drawer's Trash item. */
final class TrashItemFactory extends NavigationFilterItemFactory {
  /**
   * Made once at class load; the private constructor keeps it the only instance.
   */
  static final TrashItemFactory instance = new TrashItemFactory();

  private TrashItemFactory() {
    super(NavigationPathElement.Mode.COLLECTION, DriveEntriesFilter.TRASH, R.string.navigation_items_builder_trash, R.drawable.navigation_items_builder_trash_item);
  }
}
