/*
 * Runnable that gets the injected CrossAppPromoRefresher through a Dagger Lazy when run and calls
 * refresh on it.
 */
package unnamed;

import dagger.Lazy;

import javax.inject.Inject;

public final class LazyJobRunnable implements Runnable {
    private Lazy<CrossAppPromoRefresher> jobLazy;

    @Inject
    public LazyJobRunnable(Lazy<CrossAppPromoRefresher> lazy) {
        jobLazy = lazy;
    }

    @Override
    public final void run() {
        jobLazy.get().refresh();
    }
}
