/*
 * Supplies a ShinyMigrator only when the EntryRepository optional is absent, and Absent otherwise.
 * This is the opposite condition to the one ContentManagerOptionalFactory uses to pick the
 * ShinyContentManager. The migrator provider is wrapped lazily, so it is called only on the absent
 * path.
 */
package unnamed;

import com.google.android.apps.docs.contentstore.ShinyMigrator;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ShinyMigratorOptionalFactory implements Factory<Optional<ShinyMigrator>> {

    private Provider<ShinyMigrator> migratorProvider;
    private Provider<Optional<EntryRepository>> accountProvider;

    public ShinyMigratorOptionalFactory(Provider<ShinyMigrator> migratorProvider,
                                        Provider<Optional<EntryRepository>> accountProvider) {
        this.migratorProvider = migratorProvider;
        this.accountProvider = accountProvider;
    }

    @Override
    public Optional<ShinyMigrator> get() {
        Lazy<ShinyMigrator> migrator = DoubleCheck.lazy(migratorProvider);
        Optional<EntryRepository> account = accountProvider.get();
        Optional<ShinyMigrator> result;

        // A present repository yields Absent, and the migrator is never built.
        if (account.isPresent()) {
            result = Absent.INSTANCE;
        } else {
            ShinyMigrator shinyMigrator = migrator.get();
            if (shinyMigrator == null) {
                throw new NullPointerException();
            }
            result = new PresentOptional(shinyMigrator);
        }
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
