/*
 * Filter registry preloaded with every DriveEntriesFilter value. They are collected once into a
 * static immutable list, which the injectable no-argument constructor hands to the base registry.
 */
package unnamed;

import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

import javax.inject.Inject;

public final class DriveFilterRegistry extends EntriesFilterRegistry {
    private static ImmutableList<? extends EntriesFilter> driveFilters;


    static {

        driveFilters = ImmutableList.copyOf(DriveEntriesFilter.values());
    }

    @Inject
    public DriveFilterRegistry() {
        super(driveFilters);
    }
}
