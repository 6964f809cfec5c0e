package unnamed;

import dagger.internal.Factory;

/**
 * Resolves all four providers on every get() and builds a new SyncerFactory.
 */
public final class SyncerFactoryProvider implements Factory {
    private Provider2<PlaceholderB> hacksProvider;
    private Provider2<AppMetadataManagerImpl> configProvider;
    private Provider2<SyncerDependencies> dependenciesProvider;
    private Provider2<DiscussionStateController> trackerFactoryProvider;

    public SyncerFactoryProvider(Provider2<PlaceholderB> hacksProvider, Provider2<AppMetadataManagerImpl> configProvider, Provider2<SyncerDependencies> dependenciesProvider, Provider2<DiscussionStateController> trackerFactoryProvider) {
        this.hacksProvider = hacksProvider;
        this.configProvider = configProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.trackerFactoryProvider = trackerFactoryProvider;
    }

    @Override
    public final Object get() {
        // The hacks provider is still resolved, although SyncerFactory ignores its value.
        return new SyncerFactory(this.hacksProvider.get(), this.configProvider.get(), this.dependenciesProvider.get(), this.trackerFactoryProvider.get());
    }
}
