/*
 * Builds a FeatureCheckerImpl from the injected providers, creating a new instance on every get.
 * Each such instance registers itself as a listener on the flag store it receives, and that flag
 * store is also where it reads its disable lists.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.feature.ClientMode;

import dagger.internal.Factory;

import java.util.Set;

public final class FeatureCheckerImplFactory implements Factory {
    private Provider<ClientMode> clientModeProvider;
    private Provider<Context> contextProvider;
    private Provider<SimpleFeature> dogfoodFeatureProvider;
    private Provider<AccountPreferencesFactory> ignoredProvider;
    private Provider<Set<FeatureOverride>> overridesProvider;
    private Provider<FlagStore> flagContextProvider;

    /**
     * Parameter order differs from FeatureCheckerImpl's constructor, which takes mode, flag store,
     * context, overrides and dogfood feature in that order.
     */
    public FeatureCheckerImplFactory(Provider<ClientMode> provider, Provider<FlagStore> provider2, Provider<Context> provider3, Provider<AccountPreferencesFactory> provider4, Provider<Set<FeatureOverride>> provider5, Provider<SimpleFeature> provider6) {
        this.clientModeProvider = provider;
        this.flagContextProvider = provider2;
        this.contextProvider = provider3;
        this.ignoredProvider = provider4;
        this.overridesProvider = provider5;
        this.dogfoodFeatureProvider = provider6;
    }

    @Override
    public final Object get() {
        ClientMode clientMode = this.clientModeProvider.get();
        FlagStore flagStore = this.flagContextProvider.get();
        Context context = this.contextProvider.get();
        this.ignoredProvider.get();
        return new FeatureCheckerImpl(clientMode, flagStore, context, this.overridesProvider.get(), this.dogfoodFeatureProvider.get());
    }
}
