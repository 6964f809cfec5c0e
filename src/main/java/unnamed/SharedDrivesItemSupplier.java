package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

/** The drawer's Team Drives item: the list of the account's team drives. */
final class SharedDrivesItemSupplier implements Functions2.Supplier<ListItem> {
  private final NavigationItemsBuilder builder;

  SharedDrivesItemSupplier(NavigationItemsBuilder builder) {
    this.builder = builder;
  }

  @Override
  public ListItem get() {
    return builder.itemFactory.createItem(NavigationPathElement.Mode.TEAM_DRIVE_ROOTS,
        DriveEntriesFilter.TEAM_DRIVES, builder.context.getString(R.string.navigation_items_builder_team_drives),
        builder.context.getResources().getDrawable(R.drawable.navigation_items_builder_team_drives_item), null);
  }
}
