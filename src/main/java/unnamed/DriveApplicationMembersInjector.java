/*
 * Dagger members injector for DriveApplication2. It fills fields declared on
 * DaggerApplicationBase, DriveApplication and DriveApplication2 from fifteen stored providers.
 * Most fields receive a value at injection time. The startup timing tracker and entry repository
 * are instead wrapped with DoubleCheck.lazy, so their providers are called only on the first get()
 * of each Lazy, and later gets return that value. The tracker provider is read twice, once for
 * tracker and once for appTracker.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

public final class DriveApplicationMembersInjector implements MembersInjector {
    /**
     * Providers are kept for the injector's lifetime and read again on every injectMembers call.
     */
    private Provider<ActivityVisibilityTracker> analyticsProvider;
    private Provider<CurrentActivityTracker> currentActivityTrackerProvider;
    private Provider<ProviderInstallerImpl> providerInstallerProvider;
    private Provider<Tracker> trackerProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<AppIndexingOperations> appIndexingOperationsProvider;
    private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    private Provider<FlagStore> flagStoreProvider;
    private Provider<GrouperFactory> grouperFactoryProvider;
    private Provider<CriterionFactory> criterionFactoryProvider;
    private Provider<SyncAccountTracker> syncAccountTrackerProvider;
    private Provider<StartupTimingTracker> startupTimingTrackerProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecProvider;
    private Provider<AccountSwitcher> accountSwitcherProvider;
    private Provider<InjectionHolder> holderProvider;

    /**
     * Only stores the providers; nothing is requested until injectMembers runs.
     */
    public DriveApplicationMembersInjector(Provider<ActivityVisibilityTracker> analyticsProvider, Provider<CurrentActivityTracker> currentActivityTrackerProvider, Provider<ProviderInstallerImpl> providerInstallerProvider, Provider<Tracker> trackerProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<AppIndexingOperations> appIndexingOperationsProvider, Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider, Provider<FlagStore> flagStoreProvider, Provider<GrouperFactory> grouperFactoryProvider, Provider<CriterionFactory> criterionFactoryProvider, Provider<SyncAccountTracker> syncAccountTrackerProvider, Provider<StartupTimingTracker> startupTimingTrackerProvider, Provider<EntryRepository<EntrySpec>> entrySpecProvider, Provider<AccountSwitcher> accountSwitcherProvider, Provider<InjectionHolder> holderProvider) {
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
        // Casting null succeeds, so a null argument still reaches the explicit
        // NullPointerException below; an object of another type fails here with
        // ClassCastException.
        DriveApplication2 driveApplication = (DriveApplication2) instance;
        if (driveApplication == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((DaggerApplicationBase) driveApplication).activityVisibilityTracker = this.analyticsProvider.get();
        ((DaggerApplicationBase) driveApplication).currentActivityTracker = this.currentActivityTrackerProvider.get();
        ((DaggerApplicationBase) driveApplication).providerInstaller = this.providerInstallerProvider.get();
        ((DaggerApplicationBase) driveApplication).tracker = this.trackerProvider.get();
        ((DaggerApplicationBase) driveApplication).featureChecker = this.featureCheckerProvider.get();
        // The value is not stored in any field; the call only makes the provider create or fetch
        // it.
        this.appIndexingOperationsProvider.get();
        ((DriveApplication) driveApplication).activityInjector = this.activityInjectorProvider.get();
        ((DriveApplication) driveApplication).flagStore = this.flagStoreProvider.get();
        ((DriveApplication) driveApplication).grouperFactory = this.grouperFactoryProvider.get();
        ((DriveApplication) driveApplication).criterionFactory = this.criterionFactoryProvider.get();
        ((DriveApplication) driveApplication).syncAccountTracker = this.syncAccountTrackerProvider.get();
        ((DriveApplication) driveApplication).appTracker = this.trackerProvider.get();
        ((DriveApplication) driveApplication).startupTimingTracker = DoubleCheck.lazy(this.startupTimingTrackerProvider);
        ((DriveApplication) driveApplication).entryRepository = DoubleCheck.lazy(this.entrySpecProvider);
        ((DriveApplication) driveApplication).accountSwitcher = this.accountSwitcherProvider.get();
        // The only field declared on DriveApplication2 itself, set after all inherited fields.
        driveApplication.holder = this.holderProvider.get();
    }
}
