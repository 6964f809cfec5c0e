/*
 * Dagger factory that makes a new MemoryCachingLoader on each get call. It builds the loader on
 * one kind-aware loader taken from the provider and runs member injection after construction,
 * before returning.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MemoryCachingLoaderFactory implements Factory {
    private MembersInjector<MemoryCachingLoader> membersInjector;
    private Provider<KindAwareThumbnailLoader> loaderProvider;
    public MemoryCachingLoaderFactory(MembersInjector<MemoryCachingLoader> membersInjector, Provider<KindAwareThumbnailLoader> loaderProvider) {
        this.membersInjector = membersInjector;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public final Object get() {
        MembersInjector<MemoryCachingLoader> membersInjector = this.membersInjector;
        MemoryCachingLoader instance = new MemoryCachingLoader(this.loaderProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
