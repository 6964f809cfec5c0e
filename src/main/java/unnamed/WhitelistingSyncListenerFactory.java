/*
 * Dagger factory that builds a new sync listener on each get(). It passes the feature checker and
 * tracker values and wraps the checker provider in DoubleCheck.lazy, so each listener fetches the
 * checker at most once, and only when it is first needed.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class WhitelistingSyncListenerFactory implements Factory<AccountChangeListener> {

    private Provider<FeatureChecker> flagsProvider;
    private Provider<WhitelistingPolicyChecker> checkerProvider;
    private Provider<Tracker> trackerProvider;

    public WhitelistingSyncListenerFactory(
            Provider<FeatureChecker> flagsProvider,
            Provider<WhitelistingPolicyChecker> checkerProvider,
            Provider<Tracker> trackerProvider) {
        this.flagsProvider = flagsProvider;
        this.checkerProvider = checkerProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final AccountChangeListener get() {
        return WhitelistingModule.provideSyncListener(
                flagsProvider.get(), DoubleCheck.lazy(checkerProvider), trackerProvider.get());
    }
}
