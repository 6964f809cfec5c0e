package unnamed;

import android.content.Context;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Map;
import java.util.Set;

/**
 * Builds a new tracker on each get; scoping is left to the component.
 */
public final class ImpressionsTrackerFactory implements Factory {

    private Provider2<FlagStore> flagsProvider;

    private Provider2<Context> contextProvider;

    private Provider2<Integer> clientIdProvider;

    private Provider2<Map<Tracker.TrackerSessionType, Integer>> sessionTypeIdsProvider;

    private Provider2<Set<ExecutorHolder>> impressionHooksProvider;

    private Provider2<Settings5> clientInfoProvider;

    private Provider2<SyncAccountTracker> accountSupplierProvider;

    public ImpressionsTrackerFactory(
          Provider2<FlagStore> flagsProvider,
          Provider2<Context> contextProvider,
          Provider2<Integer> clientIdProvider,
          Provider2<Map<Tracker.TrackerSessionType, Integer>> sessionTypeIdsProvider,
          Provider2<Set<ExecutorHolder>> impressionHooksProvider,
          Provider2<Settings5> clientInfoProvider,
          Provider2<SyncAccountTracker> accountSupplierProvider) {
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
        // Unboxing the client id throws if the provider returns null.
        return new ImpressionsTracker(
                this.flagsProvider.get(),
                this.contextProvider.get(),
                this.clientIdProvider.get().intValue(),
                this.sessionTypeIdsProvider.get(),
                this.impressionHooksProvider.get(),
                this.clientInfoProvider.get(),
                DoubleCheck.b(this.accountSupplierProvider));
    }

}
