/*
 * A tutorial condition that holds only for a DiscussionToolbar host when the list-view team drive
 * feature is enabled and the host's account has team drive access; any other host fails.
 */
package unnamed;

import javax.inject.Inject;

public final class TeamDrivePredicate implements TutorialCondition {
    private TeamDriveFeatures permissionChecker;

    @Inject
    public TeamDrivePredicate(TeamDriveFeatures teamDriveFeatures) {
        this.permissionChecker = teamDriveFeatures;
    }

    @Override
    public boolean isSatisfied(HostActivity hostActivity) {
        if ((hostActivity instanceof DiscussionToolbar)) {
            AccountId accountId = ((DiscussionToolbar) hostActivity).getAccountId();
            // Because && short-circuits, hasTeamDriveAccess is never called when the feature is
            // disabled.
            return (this.permissionChecker.isFeatureEnabled(TeamDriveFeatures.listViewFeature))
                    && (this.permissionChecker.hasTeamDriveAccess(accountId));
        }
        return false;
    }
}
