/*
 * Exposes the injected EntriesSyncManager.SessionFactory through
 * GenoaModule.provideSearchPresenter, which returns it unchanged; each get() resolves the provider
 * again and throws NullPointerException with a fixed message when the result is null.
 */
package unnamed;

import dagger.internal.Factory;

public final class SearchPresenterProviderFactory implements Factory {
    private Provider<EntriesSyncManager.SessionFactory> searchPresenterProvider;

    public SearchPresenterProviderFactory(Provider<EntriesSyncManager.SessionFactory> searchPresenterProvider) {
        this.searchPresenterProvider = searchPresenterProvider;
    }

    @Override
    public final Object get() {
        EntriesSyncManager.SessionFactory provideSearchPresenter = GenoaModule.provideSearchPresenter(this.searchPresenterProvider.get());
        if (provideSearchPresenter == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provideSearchPresenter;
    }
}
