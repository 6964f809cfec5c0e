/*
 * Defines one shared navigation item factory that gives its base class collection mode, the
 * OPENED_BY_ME entries filter, and a label and icon resource.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

/** The drawer's Recent item: the files the user opened lately. */
final class RecentItemFactory extends NavigationFilterItemFactory {
  /**
   * The constructor is private, so callers must use this one instance.
   */
  static final RecentItemFactory instance = new RecentItemFactory();

  private RecentItemFactory() {
    super(NavigationPathElement.Mode.COLLECTION, DriveEntriesFilter.OPENED_BY_ME, R.string.navigation_items_builder_recent, R.drawable.navigation_items_builder_recent_item);
  }
}
