/*
 * Dagger factory that turns an optional migrator into a set of cleanup tasks: one element when the
 * migrator is present, empty when it is absent.
 */
package unnamed;

import com.google.android.apps.docs.contentstore.ShinyMigrator;

import dagger.internal.Factory;

import java.util.Collections;
import java.util.Set;

/**
 * A provider for a singleton set with the contents migrator, if applicable.
 */
public final class MigratorSetFactory implements Factory {
  private Provider<Optional<ShinyMigrator>> migratorProvider;

  public MigratorSetFactory(Provider<Optional<ShinyMigrator>> migratorProvider) {
    this.migratorProvider = migratorProvider;
  }

  @Override
  public final Object get() {
    Optional<ShinyMigrator> migratorOpt = migratorProvider.get();
    // The Optional is fetched fresh on each get, and the cast requires the migrator to also be a
    // CleanupTask.
    Set<CleanupTask> singletonSet =
        migratorOpt.isPresent() ? Collections.singleton((CleanupTask) migratorOpt.get())
            : Collections.<CleanupTask>emptySet();
    if (singletonSet == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
      return singletonSet;
  }
}
