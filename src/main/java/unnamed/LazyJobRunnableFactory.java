/*
 * Dagger factory that builds a new LazyJobRunnable on every get; DoubleCheck.lazy makes each
 * runnable fetch the refresher from the provider at most once.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class LazyJobRunnableFactory implements Factory {
    private Provider<CrossAppPromoRefresher> refresherProvider;

    public LazyJobRunnableFactory(Provider<CrossAppPromoRefresher> refresherProvider) {
        this.refresherProvider = refresherProvider;
    }

    @Override
    public final Object get() {
        return new LazyJobRunnable(DoubleCheck.lazy(refresherProvider));
    }
}
