/*
 * A Dagger factory that builds a TeamDriveTutorial from a newly obtained TeamDrivePredicate and
 * then runs the members injector on it before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class TeamDriveTutorialFactory implements Factory<TeamDriveTutorial> {
    private Provider<TeamDrivePredicate> filterProvider;

    private MembersInjector<TeamDriveTutorial> membersInjector;

    public TeamDriveTutorialFactory(MembersInjector<TeamDriveTutorial> membersInjector,
                                    Provider<TeamDrivePredicate> teamDrivePredicateProvider) {
        this.membersInjector = membersInjector;
        this.filterProvider = teamDrivePredicateProvider;
    }

    @Override
    public TeamDriveTutorial get() {
        TeamDriveTutorial tutorial = new TeamDriveTutorial(this.filterProvider.get());
        // Injection runs after the constructor, so the constructor cannot rely on injected
        // members. Each get() returns a new instance.
        this.membersInjector.injectMembers(tutorial);
        return tutorial;
    }
}
