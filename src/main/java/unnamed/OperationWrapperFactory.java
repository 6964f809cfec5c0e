/*
 * Dagger factory that produces an OperationWrapper from two providers; instances come only from
 * create, because the constructor is private.
 */
package unnamed;

import dagger.internal.Factory;

public final class OperationWrapperFactory implements Factory {
    private Provider<DriveFactory> apiProvider;
    private Provider<DriveRequestExecutor> storeProvider;

    private OperationWrapperFactory(Provider<DriveFactory> provider1, Provider<DriveRequestExecutor> provider2) {
        apiProvider = provider1;
        storeProvider = provider2;
    }

    @Override
    public final Object get() {
        // Each get builds a new wrapper from fresh provider values.
        return new OperationWrapper(apiProvider.get(), storeProvider.get());
    }

    public static Factory<OperationWrapper> create(Provider<DriveFactory> provider1, Provider<DriveRequestExecutor> provider2) {
        return new OperationWrapperFactory(provider1, provider2);
    }
}
