/*
 * Sets the navigation item's mode, filter, label string and icon once, in a single instance built
 * when the class loads; the private constructor keeps it the only one.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

/** The drawer's Shared with me item. */
final class SharedWithMeItemFactory extends NavigationFilterItemFactory {
  static final SharedWithMeItemFactory instance = new SharedWithMeItemFactory();

  private SharedWithMeItemFactory() {
    super(NavigationPathElement.Mode.COLLECTION, DriveEntriesFilter.SHARED_WITH_ME, R.string.navigation_items_builder_shared_with_me, R.drawable.navigation_items_builder_shared_with_me_item);
  }
}
