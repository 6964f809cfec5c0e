package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

/** The drawer's Team Drives item (accounts with team drive access): the account's team drives. */
final class TeamDrivesItemFactory extends NavigationFilterItemFactory {
  static final TeamDrivesItemFactory instance = new TeamDrivesItemFactory();

  private TeamDrivesItemFactory() {
    super(NavigationPathElement.Mode.TEAM_DRIVE_ROOTS, DriveEntriesFilter.TEAM_DRIVES, R.string.navigation_items_builder_team_drives, R.drawable.navigation_items_builder_team_drives_item);
  }
}
