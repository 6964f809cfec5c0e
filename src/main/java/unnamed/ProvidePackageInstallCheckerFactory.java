/*
 * Factory that resolves the upstream PackageInstallChecker provider on each get and passes the
 * result through DriveModule.providePackageInstallChecker. A null result is rejected with
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidePackageInstallCheckerFactory implements Factory {
    private Provider<PackageInstallChecker> provider;

    public ProvidePackageInstallCheckerFactory(Provider<PackageInstallChecker> provider) {
        this.provider = provider;
    }

    /**
     * The DriveModule argument is ignored because the module method is static; only the provider
     * is kept.
     */
    public static Factory<PackageInstallChecker> create(DriveModule driveModule, Provider<PackageInstallChecker> provider) {
        return new ProvidePackageInstallCheckerFactory(provider);
    }

    @Override
    public final Object get() {
        PackageInstallChecker packageInstallChecker = DriveModule.providePackageInstallChecker(this.provider.get());
        if (packageInstallChecker != null) {
            return packageInstallChecker;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
