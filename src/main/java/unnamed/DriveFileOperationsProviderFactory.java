/*
 * Exposes the injected DriveFileOperations through GenoaModule.provideDriveFileOperations, which
 * returns its argument unchanged; each get() resolves the provider again and throws
 * NullPointerException when the result is null.
 */
package unnamed;

import dagger.internal.Factory;

public final class DriveFileOperationsProviderFactory implements Factory {
    private Provider<DriveFileOperations> driveFileOperationsProvider;

    public DriveFileOperationsProviderFactory(Provider<DriveFileOperations> driveFileOperationsProvider) {
        this.driveFileOperationsProvider = driveFileOperationsProvider;
    }

    @Override
    public final Object get() {
        DriveFileOperations driveFileOperations = GenoaModule.provideDriveFileOperations(this.driveFileOperationsProvider.get());
        if (driveFileOperations == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return driveFileOperations;
    }
}
