/*
 * Creates a new FragmentLauncher on each get call and then fills its fragmentManager field through
 * the members injector, because the constructor takes no arguments.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FragmentLauncherFactory implements Factory {

    private MembersInjector<FragmentLauncher> membersInjector;

    public FragmentLauncherFactory(MembersInjector<FragmentLauncher> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public final Object get() {
        FragmentLauncher fragmentLauncher = new FragmentLauncher();
        membersInjector.injectMembers(fragmentLauncher);
        return fragmentLauncher;
    }
}
