/*
 * Runnable that gets the injected ContentSyncLauncher through a Dagger Lazy when run and calls
 * start on it.
 */
package unnamed;

import dagger.Lazy;

import javax.inject.Inject;

public final class LazyTaskRunnable implements Runnable {
    private Lazy<ContentSyncLauncher> launcherLazy;

    @Inject
    public LazyTaskRunnable(Lazy<ContentSyncLauncher> lazy) {
        launcherLazy = lazy;
    }

    @Override
    public final void run() {
        launcherLazy.get().start();
    }
}
