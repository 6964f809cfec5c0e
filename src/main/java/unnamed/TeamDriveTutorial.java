/*
 * Defines the team drive tutorial as a singleton TutorialBase. Static initialization builds its
 * feature tag, three host filters and two steps once per class. The constructor adds three
 * conditions per instance, one of them the injected TeamDrivePredicate, and passes all of these,
 * the shared identifier from TutorialIds and the value 500 to the superclass.
 */
package unnamed;

import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.drive.tutorials.teamdrivetutorial.TeamDrivesAvailableStep;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class TeamDriveTutorial extends TutorialBase {

    private static SimpleFeature tutorialTag;
    private static ImmutableList<TutorialFilter> predicates;
    private static ImmutableList<TutorialController> steps;

    static {
        tutorialTag = FeatureConditions.flagOrExperimental("tutorials.teamdrive");

        Object[] predicateArray = {
                new ExcludedAccountPredicate(),
                new MyDriveFilterPredicate(DriveEntriesFilter.MY_DRIVE),
                new TutorialKeyAbsentFilter("create_sheet")};
        // Each element is null-checked with its index before the array is wrapped. The wrapper is
        // given the same count, 3, as the array length.
        for (int index = 0; index < 3; index++) {
            ArrayUtils2.checkElementNotNull(predicateArray[index], index);
        }
        predicates = new RegularImmutableList<>(predicateArray, 3);

        // The list keeps array order, so TeamDrivesAvailableStep comes before NavDrawerStep.
        Object[] stepArray = {
                new TeamDrivesAvailableStep(),
                new NavDrawerStep()};
        for (int index = 0; index < 2; index++) {
            ArrayUtils2.checkElementNotNull(stepArray[index], index);
        }
        steps = new RegularImmutableList<>(stepArray, 2);
    }

    @Inject
    public TeamDriveTutorial(TeamDrivePredicate teamDrivePredicate) {
        super(TutorialIds.identifier, 500, tutorialTag, steps, createFilters(teamDrivePredicate), predicates);
    }


    /**
     * These conditions are built per instance because they include the injected predicate. The
     * result lists the not-viewed, team drive and viewed conditions in that order.
     */
    private static ImmutableList createFilters(TeamDrivePredicate teamDrivePredicate) {
        Object[] filters = ArrayUtils2.checkElementsNotNull(new Object[]{
                        new TutorialNotViewedCondition(TutorialIds.identifier),
                        teamDrivePredicate,
                        new TutorialViewedCondition()
                }, 3);
        int length = filters.length;
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList<>(filters, length);
    }
}
