/*
 * Declares the team-drive feature definitions and flags as static constants and answers, per
 * instance, whether they are enabled through the injected FeatureChecker. Every SimpleFeature
 * combines TEAM_DRIVES with its own flag-or-experimental condition, and some also require
 * NOT_EDITOR_APP. The three BooleanFeatures are checked per account and feed hasTeamDriveAccess.
 * isFeatureEnabled caches positive answers in an instance set, and isTeamDrive also goes through
 * it.
 */
package unnamed;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.feature.ClientMode;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This class contains features related to team drives.
 */
@Singleton
public class TeamDriveFeatures {

    /**
     * Read per account by TeamDriveEmptyViewFactory; an empty value hides the empty view's help
     * link.
     */
    public static final Flags.ValueFlag<String> memberPermissionContextFlag =
            Flags.stringFlag("td.member_permission_context", "team_drives").asValueFlag();

    /**
     * The value needs a %s slot, which EmptyViewLinkClickListener fills with the default locale's
     * language code.
     */
    public static final Flags.ValueFlag<String> memberPermissionUrlFlag =
            Flags.stringFlag("td.member_permission_url",
                    "https://support.google.com/drive?hl=%s&p=team_drives").asValueFlag();

    /**
     * allOf requires every listed condition, so this feature needs NOT_EDITOR_APP, TEAM_DRIVES and
     * its own flag-or-experimental condition together.
     */
    public static final SimpleFeature listViewFeature = FeatureConditions.allOf(
            FeatureConditions.NOT_EDITOR_APP, CommonFeature.TEAM_DRIVES,
            FeatureConditions.flagOrExperimental("td.list_view"));
    public static final SimpleFeature folderThemeFeature = FeatureConditions.allOf(
            FeatureConditions.NOT_EDITOR_APP, CommonFeature.TEAM_DRIVES,
            FeatureConditions.flagOrExperimental("td.folder_theme"));

    public static final SimpleFeature filePickerFeature = FeatureConditions.allOf(
            CommonFeature.TEAM_DRIVES, FeatureConditions.flagOrExperimental("td.ga.file_picker"));

    public static final SimpleFeature sharingMemberListFeature = FeatureConditions.allOf(
            CommonFeature.TEAM_DRIVES, FeatureConditions.flagOrExperimental("td.ga.sharing_member_list"));
    public static final SimpleFeature createItemsFeature = FeatureConditions.allOf(
            CommonFeature.TEAM_DRIVES, FeatureConditions.flagOrExperimental("td.ga.create_items"));
    public static final SimpleFeature manageMembersFeature = FeatureConditions.allOf(
            CommonFeature.TEAM_DRIVES, FeatureConditions.flagOrExperimental("td.ga.manage_members"));
    public static final SimpleFeature moveItemsFeature = FeatureConditions.allOf(
            CommonFeature.TEAM_DRIVES, FeatureConditions.flagOrExperimental("td.ga.move_items"));
    public static final SimpleFeature trashItemsFeature = FeatureConditions.allOf(
            CommonFeature.TEAM_DRIVES, FeatureConditions.flagOrExperimental("td.ga.trash_items"));
    public static final SimpleFeature searchWithinFeature = FeatureConditions.allOf(
            CommonFeature.TEAM_DRIVES, FeatureConditions.flagOrExperimental("td.ga.search_within_td"));
    public static final SimpleFeature searchAcrossCorporaFeature = FeatureConditions.allOf(
            CommonFeature.TEAM_DRIVES,
            FeatureConditions.flagOrExperimental("td.ga.search_across_all_corpora"));
    public static final SimpleFeature manageTrashFeature = FeatureConditions.allOf(
            FeatureConditions.NOT_EDITOR_APP, CommonFeature.TEAM_DRIVES,
            FeatureConditions.flagOrExperimental("td.ga.manage_trash"));

    public static final SimpleFeature createTeamDrivesFeature = FeatureConditions.allOf(
            FeatureConditions.NOT_EDITOR_APP, CommonFeature.TEAM_DRIVES,
            FeatureConditions.flagOrExperimental("td.ga.create_tds"));
    public static final SimpleFeature deleteTeamDrivesFeature = FeatureConditions.allOf(
            FeatureConditions.NOT_EDITOR_APP, CommonFeature.TEAM_DRIVES,
            FeatureConditions.flagOrExperimental("td.ga.delete_tds"));
    /**
     * Three per-account BooleanFeatures named after ExternalFlagTracker values, each built with
     * ClientMode.RELEASE and false; hasTeamDriveAccess combines them.
     */
    private static AccountFeature teamDrivesAltFlag = new BooleanFeature(
            ExternalFlagTracker.hasTeamDrives.toString(), ClientMode.RELEASE, false);
    public static final AccountFeature teamDrivesEnabledFlag = new BooleanFeature(
            ExternalFlagTracker.canCreateTeamDrives.toString(), ClientMode.RELEASE, false);
    private static AccountFeature teamDrivesCoreFlag = new BooleanFeature(
            ExternalFlagTracker.canInteractWithTeamDrives.toString(), ClientMode.RELEASE, false);
    public static final SimpleFeature emailMembersFeature = FeatureConditions.allOf(
            FeatureConditions.NOT_EDITOR_APP, CommonFeature.TEAM_DRIVES,
            FeatureConditions.flagOrExperimental("td.ga.email_members"));

    public final FeatureChecker featureChecker;

    @Inject
    public TeamDriveFeatures(FeatureChecker featureChecker) {
        this.featureChecker = featureChecker;
    }

    /**
     * Checks whether new Team Drives UI should be displayed <b>for the given account</b>.
     */
    public final boolean hasTeamDriveAccess(AccountId accountId) {
        // Core flag AND (enabled flag OR alt flag): core on, enabled off and alt on gives true.
        // With core off the result is false whatever the other two are, and the OR side is not
        // evaluated.
        return featureChecker.isEnabled(teamDrivesCoreFlag, accountId)
                && (featureChecker.isEnabled(teamDrivesEnabledFlag, accountId)
                || featureChecker.isEnabled(teamDrivesAltFlag, accountId));
    }

    /**
     * Whether the user holds a member-managing role on the team drive, with the manage-members
     * feature on.
     */
    public final boolean isTeamDrive(TeamDriveResult teamDrive) {
        // The feature check runs first and short-circuits, so teamDrive.editor is read only when
        // manageMembersFeature is enabled; the result then equals editor.canManageMembers.
        return isFeatureEnabled(manageMembersFeature) && teamDrive.editor.canManageMembers;
    }

    /** Features already found enabled; these are not checked again. */
    private Set<SimpleFeature> enabledFeatures = new HashSet<SimpleFeature>();


    /**
     * Only true answers are cached. A feature that was off is asked again on each call, while one
     * seen on stays true for this instance even if the checker later says otherwise.
     */
    public final boolean isFeatureEnabled(SimpleFeature feature) {
        if (enabledFeatures.contains(feature)) {
            return true;
        }

        if (featureChecker.isEnabled(feature)) {

            enabledFeatures.add(feature);

            return true;
        }

        return false;
    }
}
