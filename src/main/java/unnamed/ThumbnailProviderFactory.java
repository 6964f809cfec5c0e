/*
 * Dependency injection factory that builds a new ThumbnailProvider on each get call from the fetch
 * router its provider yields at that time.
 */
package unnamed;

import dagger.internal.Factory;

public final class ThumbnailProviderFactory implements Factory {
    private Provider<FetchRouter> fetchRouterProvider;

    public ThumbnailProviderFactory(Provider<FetchRouter> fetchRouterProvider) {
        this.fetchRouterProvider = fetchRouterProvider;
    }

    public final Object get() {
        return new ThumbnailProvider(this.fetchRouterProvider.get());
    }
}
