/*
 * Dagger factory that builds a new release dialog launcher on each call from the current activity
 * and fragment manager providers. Nothing is cached, so two calls return two launchers.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;

import dagger.internal.Factory;

public final class InternalReleaseFactory implements Factory {
    private Provider<Activity> activityProvider;
    private Provider<FragmentManager2> fragmentManagerProvider;

    public InternalReleaseFactory(Provider<Activity> activityProvider, Provider<FragmentManager2> fragmentManagerProvider) {
        this.activityProvider = activityProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    @Override
    public final Object get() {
        return new InternalReleaseDialogFragment.ReleaseDialogLauncher(this.activityProvider.get(), this.fragmentManagerProvider.get());
    }
}
