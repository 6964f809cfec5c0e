/*
 * Dagger factory that makes a new TeamDriveActionWrapper on each get call. create takes the four
 * providers in constructor order, and get passes their values in that same order: DriveFactory,
 * EntryDatabase, EntryFetcher, then TeamDriveSyncManager.
 */
package unnamed;

import com.google.android.apps.docs.teamdrive.model.TeamDriveActionWrapper;

import dagger.internal.Factory;

public final class TeamDriveActionWrapperFactory implements Factory {
    private Provider<TeamDriveSyncManager> settingsProvider;
    private Provider<DriveFactory> operationProvider;
    private Provider<EntryDatabase> entryStoreProvider;
    private Provider<EntryFetcher> taskRunnerProvider;

    /**
     * The fourth provider is stored in settingsProvider and still passed last to the wrapper; keep
     * the field and argument order aligned when changing this.
     */
    private TeamDriveActionWrapperFactory(Provider<DriveFactory> provider1, Provider<EntryDatabase> provider2, Provider<EntryFetcher> provider3, Provider<TeamDriveSyncManager> provider4) {
        operationProvider = provider1;
        entryStoreProvider = provider2;
        taskRunnerProvider = provider3;
        settingsProvider = provider4;
    }

    @Override
    public final Object get() {
        // Each call reads all four providers again, so no wrapper is shared between calls.
        return new TeamDriveActionWrapper(operationProvider.get(), entryStoreProvider.get(),
                taskRunnerProvider.get(),
                settingsProvider.get());
    }

    public static Factory<TeamDriveActionWrapper> create(Provider<DriveFactory> provider1, Provider<EntryDatabase> provider2, Provider<EntryFetcher> provider3, Provider<TeamDriveSyncManager> provider4) {
        return new TeamDriveActionWrapperFactory(provider1, provider2, provider3, provider4);
    }
}
