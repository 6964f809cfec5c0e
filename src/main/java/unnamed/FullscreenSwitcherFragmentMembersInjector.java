/*
 * Injects the light-out host into the lightOutMode field of a FullscreenSwitcherFragment, taking a
 * new value from the provider on each injection.
 */
package unnamed;

import com.google.android.apps.docs.fragment.FullscreenSwitcherFragment;
import com.google.android.libraries.docs.device.LightOutMode;

import dagger.MembersInjector;

public final class FullscreenSwitcherFragmentMembersInjector implements MembersInjector {
    private Provider<LightOutMode.LightOutHost> lightOutModeProvider;

    public FullscreenSwitcherFragmentMembersInjector(Provider<LightOutMode.LightOutHost> lightOutModeProvider) {
        this.lightOutModeProvider = lightOutModeProvider;
    }

    @Override
    public final void injectMembers(Object target) {
        FullscreenSwitcherFragment instance = (FullscreenSwitcherFragment) target;
        // A null target fails with NullPointerException before the provider is read. A target of
        // any other type has already failed at the cast with ClassCastException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.lightOutMode = this.lightOutModeProvider.get();
    }
}
