/*
 * Dagger factory that builds a new WhitelistingPolicyChecker on each get() from the current values
 * of its four providers. Because it implements the raw Factory type, get() returns the checker as
 * an Object.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class WhitelistingPolicyCheckerFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<FeatureChecker> flagsProvider;
    private Provider<FlagStore> configProvider;
    private Provider<PolicyEnforcer> policyManagerProvider;

    public WhitelistingPolicyCheckerFactory(
            Provider<Context> contextProvider,
            Provider<FeatureChecker> flagsProvider,
            Provider<FlagStore> configProvider,
            Provider<PolicyEnforcer> policyManagerProvider) {
        this.contextProvider = contextProvider;
        this.flagsProvider = flagsProvider;
        this.configProvider = configProvider;
        this.policyManagerProvider = policyManagerProvider;
    }

    @Override
    public final Object get() {
        // Argument order matches the constructor: context, feature checker, flag store, policy
        // enforcer.
        return new WhitelistingPolicyChecker(contextProvider.get(), flagsProvider.get(),
                configProvider.get(), policyManagerProvider.get());
    }
}
