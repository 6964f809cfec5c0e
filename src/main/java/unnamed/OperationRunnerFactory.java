/*
 * Dagger factory that builds a new DriveFileOperations on each get call from the current values of
 * its three providers.
 */
package unnamed;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class OperationRunnerFactory implements Factory {
    private Provider<DriveFactory> accountProvider;
    private Provider<DriveRequestExecutor> syncProvider;
    private Provider<Connectivity> connectivityProvider;

    public OperationRunnerFactory(Provider<DriveFactory> provider1, Provider<DriveRequestExecutor> provider2, Provider<Connectivity> provider3) {
        accountProvider = provider1;
        syncProvider = provider2;
        connectivityProvider = provider3;
    }

    @Override
    public final Object get() {
        // The providers are read on every call, so each instance gets whatever they return at that
        // moment.
        return new DriveFileOperations(accountProvider.get(), syncProvider.get(),
                connectivityProvider.get());
    }
}
