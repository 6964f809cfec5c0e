package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

/** The drawer's My Drive item: the account's own files. */
final class MyDriveItemSupplier implements Functions2.Supplier<ListItem> {
  private final NavigationItemsBuilder builder;

  MyDriveItemSupplier(NavigationItemsBuilder builder) {
    this.builder = builder;
  }

  @Override
  public ListItem get() {
    return builder.itemFactory.createItem(NavigationPathElement.Mode.COLLECTION,
        DriveEntriesFilter.MY_DRIVE, builder.context.getString(R.string.navigation_items_builder_my_drive),
        builder.context.getResources().getDrawable(R.drawable.navigation_items_builder_my_drive_item), null);
  }
}
