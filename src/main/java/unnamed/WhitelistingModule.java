/*
 * Dagger bindings for third-party app access. One adds a sync listener to the set of
 * account-change listeners; the other builds the singleton policy enforcer with a policy version
 * string chosen from a flag.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.Lazy;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import javax.inject.Singleton;

public final class WhitelistingModule {

    private static Flags.FlagReader<Integer> appAccessVersionFlag =
            Flags.intFlag("security.whitelisting_app_access_version", 2).asReader();

    @Provides
    @IntoSet
    public static AccountChangeListener provideSyncListener(
            FeatureChecker flags, Lazy<WhitelistingPolicyChecker> checkerLazy, Tracker tracker) {
        return new WhitelistingSyncListener(flags, checkerLazy, tracker);
    }

    @Provides
    @Singleton
    public static PolicyEnforcer providePolicyManager(Context context, FlagStore flags) {
        String policyVersionFlagValue = null;
        // The flag defaults to 2, which gives v1.1beta1; 1 gives v1, and any other value leaves
        // the version null.
        switch (appAccessVersionFlag.read(flags).intValue()) {
            case 1:
                policyVersionFlagValue = "v1";
                break;
            case 2:
                policyVersionFlagValue = "v1.1beta1";
                break;
        }
        return new PolicyEnforcer(context, policyVersionFlagValue);
    }
}
