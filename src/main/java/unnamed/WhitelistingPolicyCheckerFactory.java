package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds a WhitelistingPolicyChecker from the four providers. Each get() call creates a new
 * instance and pulls each dependency fresh.
 */
public final class WhitelistingPolicyCheckerFactory implements Factory {
    private Provider2<Context> contextProvider;
    private Provider2<FeatureChecker> flagsProvider;
    private Provider2<FlagStore> configProvider;
    private Provider2<PolicyEnforcer> policyManagerProvider;

    public WhitelistingPolicyCheckerFactory(
            Provider2<Context> contextProvider,
            Provider2<FeatureChecker> flagsProvider,
            Provider2<FlagStore> configProvider,
            Provider2<PolicyEnforcer> policyManagerProvider) {
        this.contextProvider = contextProvider;
        this.flagsProvider = flagsProvider;
        this.configProvider = configProvider;
        this.policyManagerProvider = policyManagerProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the constructor: context, flags, flag store, policy
        // enforcer.
        return new WhitelistingPolicyChecker(contextProvider.get(), flagsProvider.get(),
                configProvider.get(), policyManagerProvider.get());
    }
}
