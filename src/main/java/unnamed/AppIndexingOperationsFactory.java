package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Wraps both client providers in DoubleCheck.lazy, so each client is created at most once per
 * instance.
 */
public final class AppIndexingOperationsFactory implements Factory {
    private Provider<lgl> appIndexClientProvider;
    private Provider<FeatureChecker> flagsProvider;
    private Provider<lgn> userActionsClientProvider;

    public AppIndexingOperationsFactory(Provider<lgl> provider, Provider<lgn> provider2, Provider<FeatureChecker> provider3) {
        this.appIndexClientProvider = provider;
        this.userActionsClientProvider = provider2;
        this.flagsProvider = provider3;
    }

    @Override
    public final Object get() {
        return new AppIndexingOperations(DoubleCheck.lazy(this.appIndexClientProvider), DoubleCheck.lazy(this.userActionsClientProvider), this.flagsProvider.get());
    }
}
