/*
 * Dagger factory that builds a new ImpressionsTracker on each get call, taking every dependency
 * from its provider at that moment. The account tracker provider is wrapped with DoubleCheck.lazy,
 * so SyncAccountTracker is requested only when the Lazy is first used, and that one instance is
 * reused afterwards. In the tracker this happens only when SessionLoader needs a default account
 * for an Editors UI session.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Map;
import java.util.Set;

public final class ImpressionsTrackerFactory implements Factory {

    private Provider<FlagStore> flagsProvider;

    private Provider<Context> contextProvider;

    private Provider<Integer> clientIdProvider;

    private Provider<Map<Tracker.TrackerSessionType, Integer>> sessionTypeIdsProvider;

    private Provider<Set<ExecutorHolder>> impressionHooksProvider;

    private Provider<GclConfig> clientInfoProvider;

    private Provider<SyncAccountTracker> accountSupplierProvider;

    public ImpressionsTrackerFactory(
          Provider<FlagStore> flagsProvider,
          Provider<Context> contextProvider,
          Provider<Integer> clientIdProvider,
          Provider<Map<Tracker.TrackerSessionType, Integer>> sessionTypeIdsProvider,
          Provider<Set<ExecutorHolder>> impressionHooksProvider,
          Provider<GclConfig> clientInfoProvider,
          Provider<SyncAccountTracker> accountSupplierProvider) {
        this.flagsProvider = flagsProvider;
        this.contextProvider = contextProvider;
        this.clientIdProvider = clientIdProvider;
        this.sessionTypeIdsProvider = sessionTypeIdsProvider;
        this.impressionHooksProvider = impressionHooksProvider;
        this.clientInfoProvider = clientInfoProvider;
        this.accountSupplierProvider = accountSupplierProvider;
    }

    @Override
    public final Object get() {
        return new ImpressionsTracker(
                this.flagsProvider.get(),
                this.contextProvider.get(),
                this.clientIdProvider.get().intValue(),
                this.sessionTypeIdsProvider.get(),
                this.impressionHooksProvider.get(),
                this.clientInfoProvider.get(),
                DoubleCheck.lazy(this.accountSupplierProvider));
    }

}
