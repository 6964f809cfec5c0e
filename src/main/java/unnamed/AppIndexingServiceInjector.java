/*
 * Injects members into an AppIndexingService: each call throws NullPointerException for a null
 * target, then sets the service's indexer field from a get() on the AppIndexingOperations provider
 * passed at construction.
 */
package unnamed;

import com.google.android.apps.docs.appindexing.AppIndexingService;

import dagger.MembersInjector;

public final class AppIndexingServiceInjector implements MembersInjector<AppIndexingService> {
    private Provider<AppIndexingOperations> storeProvider;

    public AppIndexingServiceInjector(Provider<AppIndexingOperations> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public final void injectMembers(AppIndexingService object) {
        AppIndexingService appIndexingService = object;
        if (appIndexingService == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        appIndexingService.indexer = this.storeProvider.get();
    }

}
