/*
 * Dagger factory that builds an AppIndexingOperations on each get(). It wraps the two client
 * providers in DoubleCheck.lazy, so each client is fetched only when first used and at most once
 * per built instance. The feature checker is fetched eagerly.
 */
package unnamed;

import com.google.firebase.appindexing.FirebaseUserActions;

import com.google.firebase.appindexing.FirebaseAppIndex;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class AppIndexingOperationsFactory implements Factory {
    private Provider<FirebaseAppIndex> appIndexClientProvider;
    private Provider<FeatureChecker> flagsProvider;
    private Provider<FirebaseUserActions> userActionsClientProvider;

    public AppIndexingOperationsFactory(Provider<FirebaseAppIndex> provider, Provider<FirebaseUserActions> provider2, Provider<FeatureChecker> provider3) {
        this.appIndexClientProvider = provider;
        this.userActionsClientProvider = provider2;
        this.flagsProvider = provider3;
    }

    @Override
    public final Object get() {
        // Argument order must match the constructor: app index client, user actions client,
        // feature checker.
        return new AppIndexingOperations(DoubleCheck.lazy(this.appIndexClientProvider), DoubleCheck.lazy(this.userActionsClientProvider), this.flagsProvider.get());
    }
}
