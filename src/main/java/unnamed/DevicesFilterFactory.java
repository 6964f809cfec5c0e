package unnamed;

import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

import dagger.internal.Factory;

// Provides the {@link ArrangementModeKey} pairing the devices filter with the devices grid.
public final class DevicesFilterFactory implements Factory {
  public static final DevicesFilterFactory INSTANCE = new DevicesFilterFactory();

  @Override
  public final Object get() {
    // Maps the devices filter to the devices grid, so that filter is shown with this arrangement.
    return new ArrangementModeKey(
        DriveEntriesFilter.DEVICES, ArrangementMode.DEVICES_GRID);
  }
}
