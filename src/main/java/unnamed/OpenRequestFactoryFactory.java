/*
 * Dagger factory for OpenRequestFactory. It holds one Provider per constructor dependency and, on
 * each get() call, pulls a value from every provider and builds a new OpenRequestFactory. It does
 * no caching of its own, so whether the result is shared depends on how this factory is wrapped.
 * The providers are kept in the same positional order as the target constructor's parameters.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class OpenRequestFactoryFactory implements Factory {
    private Provider<DocumentIdCrypter> bundleFactoryProvider;
    private Provider<SyncMoreLoader> bundleSourceProvider;
    private Provider<EntryActionPolicy> accountSettingsProvider;
    private Provider<TeamDriveSyncManager> fileSpecsProvider;
    private Provider<ProviderStore> transformPolicyProvider;
    private Provider<Connectivity> connectivityProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecProvider;

    public OpenRequestFactoryFactory(final Provider<EntryRepository<EntrySpec>> entrySpecProvider, final Provider<TeamDriveSyncManager> fileSpecsProvider, final Provider<DocumentIdCrypter> bundleFactoryProvider, final Provider<SyncMoreLoader> bundleSourceProvider, final Provider<EntryActionPolicy> accountSettingsProvider, final Provider<ProviderStore> transformPolicyProvider, final Provider<Connectivity> connectivityProvider) {
        this.entrySpecProvider = entrySpecProvider;
        this.fileSpecsProvider = fileSpecsProvider;
        this.bundleFactoryProvider = bundleFactoryProvider;
        this.bundleSourceProvider = bundleSourceProvider;
        this.accountSettingsProvider = accountSettingsProvider;
        this.transformPolicyProvider = transformPolicyProvider;
        this.connectivityProvider = connectivityProvider;
    }

    /**
     * Static entry point that forwards the seven providers unchanged to the constructor. The order
     * is repository, sync manager, crypter, loader, policy, store, connectivity, matching
     * OpenRequestFactory's parameter order.
     */
    public static Factory<OpenRequestFactory> create(final Provider<EntryRepository<EntrySpec>> provider, final Provider<TeamDriveSyncManager> provider2, final Provider<DocumentIdCrypter> provider3, final Provider<SyncMoreLoader> provider4, final Provider<EntryActionPolicy> provider5, final Provider<ProviderStore> provider6, final Provider<Connectivity> provider7) {
        return new OpenRequestFactoryFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    @Override
    public final Object get() {
        // Creates a fresh instance on every call and asks each provider for its value in
        // constructor-argument order.
        return new OpenRequestFactory(this.entrySpecProvider.get(), this.fileSpecsProvider.get(), this.bundleFactoryProvider.get(), this.bundleSourceProvider.get(), this.accountSettingsProvider.get(), this.transformPolicyProvider.get(), this.connectivityProvider.get());
    }
}
