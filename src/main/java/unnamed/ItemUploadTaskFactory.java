package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new ZeroStateSearchViewModule on each get(), taking one value from
 * each provider in constructor order.
 */
public final class ItemUploadTaskFactory implements Factory {
    private Provider2<ZeroStateSearchAdapter.ZeroStateSearchAdapterParams> firstProvider;
    private Provider2<ActivityTracker2> secondProvider;

    public ItemUploadTaskFactory(Provider2<ZeroStateSearchAdapter.ZeroStateSearchAdapterParams> firstProvider, Provider2<ActivityTracker2> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        return new ZeroStateSearchViewModule(firstProvider.get(), secondProvider.get());
    }
}
