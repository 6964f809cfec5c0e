/*
 * Builds a new BillingFlags on each get() by taking a feature checker, a flag store and a context
 * from its three providers and passing them to the constructor in that order. No members are
 * injected afterwards.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class BillingFlagsFactory implements Factory<BillingFlags>{
    private Provider<FeatureChecker> flagClientProvider;
    private Provider<FlagStore> settingsProvider;
    private Provider<Context> contextProvider;

    public BillingFlagsFactory(Provider<FeatureChecker> flagClientProvider,
                               Provider<FlagStore> settingsProvider,
                               Provider<Context> contextProvider)
    {
        this.flagClientProvider = flagClientProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public BillingFlags get() {
        return new BillingFlags(
                flagClientProvider.get(),
                settingsProvider.get(),
                contextProvider.get());
    }
}
