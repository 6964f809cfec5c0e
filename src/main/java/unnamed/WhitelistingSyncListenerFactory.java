package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Builds the whitelisting account listener from its providers.
 */
public final class WhitelistingSyncListenerFactory implements Factory<AccountChangeListener> {

    private Provider2<FeatureChecker> flagsProvider;
    private Provider2<WhitelistingPolicyChecker> checkerProvider;
    private Provider2<Tracker> trackerProvider;

    public WhitelistingSyncListenerFactory(
            Provider2<FeatureChecker> flagsProvider,
            Provider2<WhitelistingPolicyChecker> checkerProvider,
            Provider2<Tracker> trackerProvider) {
        this.flagsProvider = flagsProvider;
        this.checkerProvider = checkerProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final AccountChangeListener get() {
        return WhitelistingModule.provideSyncListener(
                flagsProvider.get(), DoubleCheck.b(checkerProvider), trackerProvider.get());
    }
}
