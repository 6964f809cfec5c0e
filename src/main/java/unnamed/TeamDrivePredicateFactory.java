package unnamed;

import dagger.internal.Factory;

/**
 * Creates a new predicate on each get() and pulls a fresh TeamDriveFeatures from the provider
 * each time.
 */
public final class TeamDrivePredicateFactory implements Factory<TeamDrivePredicate> {
    private Provider<TeamDriveFeatures> permissionCheckerProvider;

    public TeamDrivePredicateFactory(Provider<TeamDriveFeatures> permissionChecker) {
        this.permissionCheckerProvider = permissionChecker;
    }

    @Override
    public TeamDrivePredicate get() {
        return new TeamDrivePredicate(this.permissionCheckerProvider.get());
    }
}
