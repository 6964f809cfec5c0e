/*
 * Dagger factory whose get() builds a new ZeroStateSearchViewModule from a
 * ZeroStateSearchAdapterParams and a UiEventTracker, each fetched fresh from its provider on every
 * call.
 */
package unnamed;

import dagger.internal.Factory;

public final class ItemUploadTaskFactory implements Factory {
    private Provider<ZeroStateSearchAdapter.ZeroStateSearchAdapterParams> firstProvider;
    private Provider<UiEventTracker> secondProvider;

    public ItemUploadTaskFactory(Provider<ZeroStateSearchAdapter.ZeroStateSearchAdapterParams> firstProvider, Provider<UiEventTracker> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        return new ZeroStateSearchViewModule(firstProvider.get(), secondProvider.get());
    }
}
