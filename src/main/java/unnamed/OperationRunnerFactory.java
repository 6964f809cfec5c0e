package unnamed;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

/**
 * Builds a DriveFileOperations from three providers, each resolved afresh on every get call.
 */
public final class OperationRunnerFactory implements Factory {
    private Provider2<DriveFactory> accountProvider;
    private Provider2<DriveRequestExecutor> syncProvider;
    private Provider2<Connectivity> connectivityProvider;

    public OperationRunnerFactory(Provider2<DriveFactory> provider1, Provider2<DriveRequestExecutor> provider2, Provider2<Connectivity> provider3) {
        accountProvider = provider1;
        syncProvider = provider2;
        connectivityProvider = provider3;
    }

    @Override
    public final Object get() {
        // Argument order must match the DriveFileOperations constructor.
        return new DriveFileOperations(accountProvider.get(), syncProvider.get(),
                connectivityProvider.get());
    }
}
