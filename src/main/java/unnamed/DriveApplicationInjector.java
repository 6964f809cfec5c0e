/*
 * Fills the application's injected fields from providers. Fields declared on DaggerApplicationBase
 * are set first through casts, then the fields of DriveApplication itself. Most values are
 * resolved eagerly during the call; the startup timing tracker and the entry repository are
 * wrapped as lazy handles that build their value on first get() and return that same value
 * afterwards. Provider field names don't match their types; the generic types show what each
 * supplies.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

public final class DriveApplicationInjector
implements MembersInjector<DriveApplication> {
    private Provider<ActivityVisibilityTracker> appStateProvider;
    private Provider<CurrentActivityTracker> preferencesProvider;
    private Provider<ProviderInstallerImpl> eventBusProvider;
    private Provider<Tracker> trackerProvider;
    private Provider<FeatureChecker> entryTypeProvider;
    private Provider<AppIndexingOperations> taskSchedulerProvider;
    private Provider<DispatchingAndroidInjector<Activity>> injectorProvider;
    private Provider<FlagStore> localeProvider;
    private Provider<GrouperFactory> activityStarterProvider;
    private Provider<CriterionFactory> docListStateProvider;
    private Provider<SyncAccountTracker> entrySyncProvider;
    private Provider<StartupTimingTracker> featureManagerProvider;
    private Provider<EntryRepository<EntrySpec>> entryCacheProvider;
    private Provider<AccountSwitcher> accountSwitcherProvider;

    public DriveApplicationInjector(Provider<ActivityVisibilityTracker> appStateProvider, Provider<CurrentActivityTracker> preferencesProvider, Provider<ProviderInstallerImpl> eventBusProvider, Provider<Tracker> trackerProvider, Provider<FeatureChecker> entryTypeProvider, Provider<AppIndexingOperations> taskSchedulerProvider, Provider<DispatchingAndroidInjector<Activity>> injectorProvider, Provider<FlagStore> localeProvider, Provider<GrouperFactory> activityStarterProvider, Provider<CriterionFactory> docListStateProvider, Provider<SyncAccountTracker> entrySyncProvider, Provider<StartupTimingTracker> featureManagerProvider, Provider<EntryRepository<EntrySpec>> entryCacheProvider, Provider<AccountSwitcher> accountSwitcherProvider) {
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
        // A null target throws NullPointerException before any provider is touched.
        if (application == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((DaggerApplicationBase)application).activityVisibilityTracker = this.appStateProvider.get();
        ((DaggerApplicationBase)application).currentActivityTracker = this.preferencesProvider.get();
        ((DaggerApplicationBase)application).providerInstaller = this.eventBusProvider.get();
        ((DaggerApplicationBase)application).tracker = this.trackerProvider.get();
        ((DaggerApplicationBase)application).featureChecker = this.entryTypeProvider.get();
        this.taskSchedulerProvider.get();
        application.activityInjector = this.injectorProvider.get();
        application.flagStore = this.localeProvider.get();
        application.grouperFactory = this.activityStarterProvider.get();
        application.criterionFactory = this.docListStateProvider.get();
        application.syncAccountTracker = this.entrySyncProvider.get();
        // The tracker provider is called a second time for the DriveApplication-typed reference
        // after the base-class assignment; whether both get one instance depends on that
        // provider's scoping.
        application.tracker = this.trackerProvider.get();
        // DoubleCheck.lazy defers creation until first use and then caches, so the startup timing
        // tracker isn't built during injection; AppStartSubscriber reaches it through get().
        application.startupTimingTracker = DoubleCheck.lazy(this.featureManagerProvider);
        application.entryRepository = DoubleCheck.lazy(this.entryCacheProvider);
        application.accountSwitcher = this.accountSwitcherProvider.get();
    }
}
