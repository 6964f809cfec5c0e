/*
 * Dagger factory that builds a new SyncerFactory on each get(), resolving each of its four
 * providers at that moment.
 */
package unnamed;

import dagger.internal.Factory;

public final class SyncerFactoryProvider implements Factory {
    private Provider<PlaceholderB> hacksProvider;
    private Provider<AppMetadataManagerImpl> configProvider;
    private Provider<SyncerDependencies> dependenciesProvider;
    private Provider<DiscussionStateController> trackerFactoryProvider;

    public SyncerFactoryProvider(Provider<PlaceholderB> hacksProvider, Provider<AppMetadataManagerImpl> configProvider, Provider<SyncerDependencies> dependenciesProvider, Provider<DiscussionStateController> trackerFactoryProvider) {
        this.hacksProvider = hacksProvider;
        this.configProvider = configProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.trackerFactoryProvider = trackerFactoryProvider;
    }

    @Override
    public final Object get() {
        // Providers are called in constructor order, and none of their results is checked for null
        // here.
        return new SyncerFactory(this.hacksProvider.get(), this.configProvider.get(), this.dependenciesProvider.get(), this.trackerFactoryProvider.get());
    }
}
