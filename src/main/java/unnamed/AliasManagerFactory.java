/*
 * Dagger factory that builds an AliasManager from context, package manager and alias config
 * providers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

public final class AliasManagerFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<PackageManager> packageManagerProvider;
    private Provider<AliasConfig> configProvider;

    public AliasManagerFactory(Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider, Provider<AliasConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.packageManagerProvider = packageManagerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new manager from fresh provider values, in the constructor's order:
        // context, package manager, config.
        return new AliasManager(this.contextProvider.get(), this.packageManagerProvider.get(), this.configProvider.get());
    }
}
