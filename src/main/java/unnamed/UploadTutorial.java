/*
 * Defines the upload tutorial. Static initialization builds its feature tag once per class, along
 * with a list of one condition, a list of three host filters and a list of three steps. Every
 * instance passes these to TutorialBase together with this class's identifier and the value 1000.
 */
package unnamed;

import com.google.android.apps.docs.tutorial.impl.identifier.TutorialIdentifier;

import javax.inject.Inject;

public final class UploadTutorial extends TutorialBase {

    public static final TutorialIdentifier identifier = new TutorialIdentifier(1, 2);

    private static SimpleFeature tutorialTag;
    private static ImmutableList<TutorialCondition> filters;
    private static ImmutableList<TutorialFilter> predicates;
    private static ImmutableList<TutorialController> steps;

    static {
        tutorialTag = FeatureConditions.flagOrExperimental("tutorials.upload");

        // The condition is built from identifier. That field is declared above this block, and
        // static initializers run in textual order, so it is already set here.
        Object[] filterArray = {
                new TutorialNotViewedCondition(identifier)};
        ArrayUtils2.checkElementNotNull(filterArray[0], 0);
        filters = new RegularImmutableList<>(filterArray, 1);

        // This filter list differs from TeamDriveTutorial's only in ReadyEntryPredicate taking the
        // place of the My Drive filter. Both lists check the "create_sheet" key.
        Object[] predicateArray = {
                new ExcludedAccountPredicate(),
                new ReadyEntryPredicate(),
                new TutorialKeyAbsentFilter("create_sheet")};
        for (int index = 0; index < 3; index++) {
            ArrayUtils2.checkElementNotNull(predicateArray[index], index);
        }
        predicates = new RegularImmutableList<>(predicateArray, 3);

        // The list keeps array order: the resume highlight, then the create-sheet highlight, then
        // the completion sheet.
        Object[] stepArray = {
                new ResumeStep(),
                new CreateSheetStep(),
                new UploadCompleteStep()};
        for (int index = 0; index < 3; index++) {
            ArrayUtils2.checkElementNotNull(stepArray[index], index);
        }
        steps = new RegularImmutableList<>(stepArray, 3);
    }

    @Inject
    public UploadTutorial() {
        super(identifier, 1000, tutorialTag, steps, filters, predicates);
    }
}
