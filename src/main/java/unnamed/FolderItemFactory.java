package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

/** The drawer's Computers item: the folders that desktop backup (photos sync) keeps for each computer; shown only for accounts on its whitelist. */
final class FolderItemFactory extends NavigationFilterItemFactory {
  static final FolderItemFactory instance = new FolderItemFactory();

  private FolderItemFactory() {
    super(NavigationPathElement.Mode.DEVICES, DriveEntriesFilter.DEVICES, R.string.navigation_items_builder_computers, R.drawable.navigation_items_builder_computers_item);
  }
}
