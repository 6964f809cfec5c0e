/*
 * Sets FragmentLauncher.fragmentManager from its provider, fetching a value on every call. A null
 * target raises NullPointerException with a message, and a target of another type fails the cast
 * first. getOrCreate needs this field set before use.
 */
package unnamed;

import dagger.MembersInjector;

public final class FragmentLauncherMembersInjector implements MembersInjector {

    private Provider<FragmentManager2> fragmentManagerProvider;

    public FragmentLauncherMembersInjector(Provider<FragmentManager2> fragmentManagerProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    @Override
    public final void injectMembers(Object arg0) {
        FragmentLauncher fragmentLauncher = (FragmentLauncher) arg0;
        if (fragmentLauncher == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        fragmentLauncher.fragmentManager = fragmentManagerProvider.get();
    }
}
