/*
 * Exposes the TeamDriveTutorial provider as a Factory<TutorialBase>. Each get() returns what that
 * provider yields, upcast to the base type, and throws NullPointerException rather than returning
 * null.
 */
package unnamed;

import dagger.internal.Factory;

public final class TeamDriveTutorialProviderFactory implements Factory<TutorialBase> {

    public TeamDriveTutorialProviderFactory(Provider<TeamDriveTutorial> tutorialProvider) {
        teamDriveTutorialProvider = tutorialProvider;
    }

    private Provider<TeamDriveTutorial> teamDriveTutorialProvider;

    @Override
    public TutorialBase get() {
        TutorialBase tutorialBase = teamDriveTutorialProvider.get();
        if (tutorialBase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return tutorialBase;
    }
}
