package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

public final class AliasManagerFactory implements Factory {
    private Provider2<Context> contextProvider;
    private Provider2<PackageManager> packageManagerProvider;
    private Provider2<AliasConfig> configProvider;

    public AliasManagerFactory(Provider2<Context> contextProvider, Provider2<PackageManager> packageManagerProvider, Provider2<AliasConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.packageManagerProvider = packageManagerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        return new AliasManager(this.contextProvider.get(), this.packageManagerProvider.get(), this.configProvider.get());
    }
}
