package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

/**
 * Fills the fields declared on DaggerApplicationBase first, then the fields on DriveApplication.
 */
public final class DriveApplicationInjector
implements MembersInjector<DriveApplication> {
    private Provider2<ActivityVisibilityTracker> appStateProvider;
    private Provider2<CurrentActivityTracker> preferencesProvider;
    private Provider2<ProviderInstallerImpl> eventBusProvider;
    private Provider2<Tracker> trackerProvider;
    private Provider2<FeatureChecker> entryTypeProvider;
    private Provider2<AppIndexingOperations> taskSchedulerProvider;
    private Provider2<DispatchingAndroidInjector<Activity>> injectorProvider;
    private Provider2<FlagStore> localeProvider;
    private Provider2<GrouperFactory> activityStarterProvider;
    private Provider2<CriterionFactory> docListStateProvider;
    private Provider2<SyncAccountTracker> entrySyncProvider;
    private Provider2<StartupTimingTracker> featureManagerProvider;
    private Provider2<EntryRepository<EntrySpec>> entryCacheProvider;
    private Provider2<AccountSwitcher> accountSwitcherProvider;

    public DriveApplicationInjector(Provider2<ActivityVisibilityTracker> appStateProvider, Provider2<CurrentActivityTracker> preferencesProvider, Provider2<ProviderInstallerImpl> eventBusProvider, Provider2<Tracker> trackerProvider, Provider2<FeatureChecker> entryTypeProvider, Provider2<AppIndexingOperations> taskSchedulerProvider, Provider2<DispatchingAndroidInjector<Activity>> injectorProvider, Provider2<FlagStore> localeProvider, Provider2<GrouperFactory> activityStarterProvider, Provider2<CriterionFactory> docListStateProvider, Provider2<SyncAccountTracker> entrySyncProvider, Provider2<StartupTimingTracker> featureManagerProvider, Provider2<EntryRepository<EntrySpec>> entryCacheProvider, Provider2<AccountSwitcher> accountSwitcherProvider) {
        this.appStateProvider = appStateProvider;
        this.preferencesProvider = preferencesProvider;
        this.eventBusProvider = eventBusProvider;
        this.trackerProvider = trackerProvider;
        this.entryTypeProvider = entryTypeProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.injectorProvider = injectorProvider;
        this.localeProvider = localeProvider;
        this.activityStarterProvider = activityStarterProvider;
        this.docListStateProvider = docListStateProvider;
        this.entrySyncProvider = entrySyncProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.entryCacheProvider = entryCacheProvider;
        this.accountSwitcherProvider = accountSwitcherProvider;
    }

    @Override
    public final void injectMembers(DriveApplication application) {
        if (application == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((DaggerApplicationBase)application).activityVisibilityTracker = this.appStateProvider.get();
        ((DaggerApplicationBase)application).currentActivityTracker = this.preferencesProvider.get();
        ((DaggerApplicationBase)application).providerInstaller = this.eventBusProvider.get();
        ((DaggerApplicationBase)application).tracker = this.trackerProvider.get();
        ((DaggerApplicationBase)application).featureChecker = this.entryTypeProvider.get();
        // This get() is called only for its side effect; its result is not stored.
        this.taskSchedulerProvider.get();
        application.activityInjector = this.injectorProvider.get();
        application.flagStore = this.localeProvider.get();
        application.grouperFactory = this.activityStarterProvider.get();
        application.criterionFactory = this.docListStateProvider.get();
        application.syncAccountTracker = this.entrySyncProvider.get();
        // tracker is read a second time here, for the DriveApplication field, separately from the
        // base-class field above.
        application.tracker = this.trackerProvider.get();
        // The DoubleCheck wrapper defers creation until the first get() and then keeps returning
        // that same instance.
        application.startupTimingTracker = DoubleCheck.b(this.featureManagerProvider);
        application.entryRepository = DoubleCheck.b(this.entryCacheProvider);
        application.accountSwitcher = this.accountSwitcherProvider.get();
    }
}
