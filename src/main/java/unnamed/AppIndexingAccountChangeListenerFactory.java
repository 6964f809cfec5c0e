/*
 * Dagger factory that builds a new listener on each get(). It reads each of its three providers
 * once per call and passes the results in constructor order: criterion factory, entry store,
 * operations.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class AppIndexingAccountChangeListenerFactory implements Factory {
    private Provider<CriterionFactory> criterionProviderProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider;
    private Provider<AppIndexingOperations> operationsProvider;

    public AppIndexingAccountChangeListenerFactory(Provider<CriterionFactory> provider, Provider<EntryRepository<EntrySpec>> provider2, Provider<AppIndexingOperations> provider3) {
        this.criterionProviderProvider = provider;
        this.entrySpecStoreProvider = provider2;
        this.operationsProvider = provider3;
    }

    @Override
    public final Object get() {
        return new AppIndexingAccountChangeListener(this.criterionProviderProvider.get(), this.entrySpecStoreProvider.get(), this.operationsProvider.get());
    }
}
