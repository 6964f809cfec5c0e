/*
 * Version policy that compares the installed version code with a minimum read from a flag, and
 * shows the version-check dialog when the app is older than that minimum.
 */
package unnamed;

import android.support.v4.app.DialogFragment;

import com.google.android.apps.docs.version.VersionCheckDialogFragment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class MinVersionCheckPolicy implements VersionCheckPolicy {
    private static Flags.FlagReader<Integer> minVersionFlag = Flags.intFlag("minVersion", 0).asReader();
    private FlagStore flags;

    @Inject
    public MinVersionCheckPolicy(FlagStore flagStore) {
        this.flags = flagStore;
    }

    @Override
    public final void show(FragmentManager2 fragmentManager) {
        if (!isUpToDate()) {
            ((DialogFragment) new VersionCheckDialogFragment()).show(fragmentManager, "VersionCheck");
        }
    }

    @Override
    public final boolean isUpToDate() {
        int versionCode = PackageInfoHelper.getVersionCode();
        int minVersion = minVersionFlag.read(this.flags).intValue();
        // A negative code counts as up to date. With the default minimum of 0 every non-negative
        // code passes, while code 5 against a minimum of 10 fails.
        return versionCode < 0 || versionCode >= minVersion;
    }
}
