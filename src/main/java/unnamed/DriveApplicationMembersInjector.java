package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

public final class DriveApplicationMembersInjector implements MembersInjector {
    private lym<ActivityVisibilityTracker> analyticsProvider;
    private lym<CurrentActivityTracker> currentActivityTrackerProvider;
    private lym<ProviderInstallerImpl> providerInstallerProvider;
    private lym<Tracker> trackerProvider;
    private lym<FeatureChecker> featureCheckerProvider;
    private lym<AppIndexingOperations> appIndexingOperationsProvider;
    private lym<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    private lym<FlagStore> flagStoreProvider;
    private lym<GrouperFactory> grouperFactoryProvider;
    private lym<CriterionFactory> criterionFactoryProvider;
    private lym<SyncAccountTracker> syncAccountTrackerProvider;
    private lym<StartupTimingTracker> startupTimingTrackerProvider;
    private lym<EntryRepository<EntrySpec>> entrySpecProvider;
    private lym<AccountSwitcher> accountSwitcherProvider;
    private lym<InjectionHolder> holderProvider;

    public DriveApplicationMembersInjector(lym<ActivityVisibilityTracker> analyticsProvider, lym<CurrentActivityTracker> currentActivityTrackerProvider, lym<ProviderInstallerImpl> providerInstallerProvider, lym<Tracker> trackerProvider, lym<FeatureChecker> featureCheckerProvider, lym<AppIndexingOperations> appIndexingOperationsProvider, lym<DispatchingAndroidInjector<Activity>> activityInjectorProvider, lym<FlagStore> flagStoreProvider, lym<GrouperFactory> grouperFactoryProvider, lym<CriterionFactory> criterionFactoryProvider, lym<SyncAccountTracker> syncAccountTrackerProvider, lym<StartupTimingTracker> startupTimingTrackerProvider, lym<EntryRepository<EntrySpec>> entrySpecProvider, lym<AccountSwitcher> accountSwitcherProvider, lym<InjectionHolder> holderProvider) {
        this.analyticsProvider = analyticsProvider;
        this.currentActivityTrackerProvider = currentActivityTrackerProvider;
        this.providerInstallerProvider = providerInstallerProvider;
        this.trackerProvider = trackerProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.appIndexingOperationsProvider = appIndexingOperationsProvider;
        this.activityInjectorProvider = activityInjectorProvider;
        this.flagStoreProvider = flagStoreProvider;
        this.grouperFactoryProvider = grouperFactoryProvider;
        this.criterionFactoryProvider = criterionFactoryProvider;
        this.syncAccountTrackerProvider = syncAccountTrackerProvider;
        this.startupTimingTrackerProvider = startupTimingTrackerProvider;
        this.entrySpecProvider = entrySpecProvider;
        this.accountSwitcherProvider = accountSwitcherProvider;
        this.holderProvider = holderProvider;
    }

    @Override
    public final void injectMembers(Object instance) {
        DriveApplication2 driveApplication = (DriveApplication2) instance;
        if (driveApplication == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((DaggerApplicationBase) driveApplication).activityVisibilityTracker = this.analyticsProvider.get();
        ((DaggerApplicationBase) driveApplication).currentActivityTracker = this.currentActivityTrackerProvider.get();
        ((DaggerApplicationBase) driveApplication).providerInstaller = this.providerInstallerProvider.get();
        ((DaggerApplicationBase) driveApplication).tracker = this.trackerProvider.get();
        ((DaggerApplicationBase) driveApplication).featureChecker = this.featureCheckerProvider.get();
        // Resolved for its side effects only; the result is not stored.
        this.appIndexingOperationsProvider.get();
        ((DriveApplication) driveApplication).activityInjector = this.activityInjectorProvider.get();
        ((DriveApplication) driveApplication).flagStore = this.flagStoreProvider.get();
        ((DriveApplication) driveApplication).grouperFactory = this.grouperFactoryProvider.get();
        ((DriveApplication) driveApplication).criterionFactory = this.criterionFactoryProvider.get();
        ((DriveApplication) driveApplication).syncAccountTracker = this.syncAccountTrackerProvider.get();
        ((DriveApplication) driveApplication).appTracker = this.trackerProvider.get();
        ((DriveApplication) driveApplication).startupTimingTracker = DoubleCheck.b(this.startupTimingTrackerProvider);
        ((DriveApplication) driveApplication).entryRepository = DoubleCheck.b(this.entrySpecProvider);
        ((DriveApplication) driveApplication).accountSwitcher = this.accountSwitcherProvider.get();
        driveApplication.holder = this.holderProvider.get();
    }
}
