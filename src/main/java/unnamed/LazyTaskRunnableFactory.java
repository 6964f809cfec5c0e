/*
 * Dagger factory that builds a new LazyTaskRunnable on every get; DoubleCheck.lazy makes each
 * runnable fetch the launcher from the provider at most once.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class LazyTaskRunnableFactory implements Factory {
    private Provider<ContentSyncLauncher> launcherProvider;

    public LazyTaskRunnableFactory(Provider<ContentSyncLauncher> launcherProvider) {
        this.launcherProvider = launcherProvider;
    }

    @Override
    public final Object get() {
        return new LazyTaskRunnable(DoubleCheck.lazy(launcherProvider));
    }
}
