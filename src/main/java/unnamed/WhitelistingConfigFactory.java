/*
 * Dagger factory that builds the policy enforcer by calling
 * WhitelistingModule.providePolicyManager with fresh context and flag-store values from its
 * providers on each get(), and rejects a null result as required for a @Provides method.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class WhitelistingConfigFactory implements Factory<PolicyEnforcer> {

    private Provider<Context> contextProvider;
    private Provider<FlagStore> configProvider;

    public WhitelistingConfigFactory(Provider<Context> contextProvider,
            Provider<FlagStore> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final PolicyEnforcer get() {
        PolicyEnforcer policyManager =
                WhitelistingModule.providePolicyManager(contextProvider.get(), configProvider.get());
        if (policyManager == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return policyManager;
    }
}
