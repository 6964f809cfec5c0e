/*
 * Dagger factory that creates a SharingController with its no-argument constructor and then runs
 * the members injector on it. Each get() therefore yields a new, fully injected instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SharingControllerFactory implements Factory {
    private MembersInjector<SharingController> injector;

    public SharingControllerFactory(MembersInjector<SharingController> membersInjector) {
        this.injector = membersInjector;
    }

    @Override
    public final Object get() {
        MembersInjector membersInjector = this.injector;
        SharingController sharingController = new SharingController();
        membersInjector.injectMembers(sharingController);
        return sharingController;
    }
}
