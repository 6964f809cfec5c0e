/*
 * Creates a runner on each get call. The task set provider is wrapped in DoubleCheck.lazy, so the
 * set is built only when first requested.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Set;

/**
 * Dagger factory for {@code CleanupTaskRunner}.
 */
public final class CleanupTaskRunnerFactory implements Factory {

  private Provider<Set<CleanupTask>> cleanupTasksProvider;

  public CleanupTaskRunnerFactory(Provider<Set<CleanupTask>> cleanupTasksProvider) {
    this.cleanupTasksProvider = cleanupTasksProvider;
  }

  @Override
  public Object get() {
    return new CleanupTaskRunner(DoubleCheck.lazy(cleanupTasksProvider));
  }
}
