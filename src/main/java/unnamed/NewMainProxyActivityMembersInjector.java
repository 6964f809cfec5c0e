/*
 * Fills the dependencies of a NewMainProxyActivity from providers given to the constructor, all of
 * them set directly on the activity's fields. Some fields get the value from Provider.get() at
 * injection time. Others get a DoubleCheck.lazy wrapper, computed on first use and then reused.
 * Two fields get the Provider itself, so each of their reads can produce a new value.
 */
package unnamed;

import com.google.android.apps.docs.app.MainProxyLogic;
import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class NewMainProxyActivityMembersInjector implements MembersInjector {
    /**
     * Each provider is set once in the constructor and read on every injectMembers call.
     */
    private Provider<SyncAccountTracker> syncAccountTrackerProvider;
    private Provider<MainProxyLogic> mainProxyLogicProvider;
    private Provider<EntryHelper> entryHelperProvider;
    private Provider<WelcomeLauncher> welcomeLauncherProvider;
    private Provider<DocumentCreator> documentCreatorProvider;
    private Provider<LazyJobRunnable> lazyJobRunnableProvider;
    private Provider<LazyTaskRunnable> lazyTaskRunnableProvider;
    private Provider<WelcomeIntentFactory> welcomeLauncher2Provider;
    private Provider<UiAnalyticsTracker> analyticsTrackerProvider;
    private Provider<Tracker> trackerProvider;
    private Provider<ActivityRecoveryHelper> entryPolicyProvider;
    private Provider<IntentAccountResolver> intentAccountResolverProvider;

    public NewMainProxyActivityMembersInjector(
            Provider<SyncAccountTracker> syncAccountTrackerProvider,
            Provider<MainProxyLogic> mainProxyLogicProvider,
            Provider<EntryHelper> entryHelperProvider,
            Provider<WelcomeLauncher> welcomeLauncherProvider,
            Provider<DocumentCreator> documentCreatorProvider,
            Provider<LazyJobRunnable> lazyJobRunnableProvider,
            Provider<LazyTaskRunnable> lazyTaskRunnableProvider,
            Provider<WelcomeIntentFactory> welcomeLauncher2Provider,
            Provider<UiAnalyticsTracker> analyticsTrackerProvider,
            Provider<Tracker> trackerProvider,
            Provider<ActivityRecoveryHelper> entryPolicyProvider,
            Provider<IntentAccountResolver> intentAccountResolverProvider) {
        this.syncAccountTrackerProvider = syncAccountTrackerProvider;
        this.mainProxyLogicProvider = mainProxyLogicProvider;
        this.entryHelperProvider = entryHelperProvider;
        this.welcomeLauncherProvider = welcomeLauncherProvider;
        this.documentCreatorProvider = documentCreatorProvider;
        this.lazyJobRunnableProvider = lazyJobRunnableProvider;
        this.lazyTaskRunnableProvider = lazyTaskRunnableProvider;
        this.welcomeLauncher2Provider = welcomeLauncher2Provider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.trackerProvider = trackerProvider;
        this.entryPolicyProvider = entryPolicyProvider;
        this.intentAccountResolverProvider = intentAccountResolverProvider;
    }

    @Override
    public final void injectMembers(Object o) {
        // The cast comes before the null check. Another type throws ClassCastException, while null
        // reaches the explicit NullPointerException.
        NewMainProxyActivity instance = (NewMainProxyActivity) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // These four fields receive DoubleCheck.lazy wrappers rather than instances, so the
            // activity resolves them itself on use.
            instance.accountManager = DoubleCheck.lazy(this.syncAccountTrackerProvider);
            // mainProxyLogic is built at injection time, unlike the lazy fields around it.
            instance.mainProxyLogic = this.mainProxyLogicProvider.get();
            instance.handlerProvider = DoubleCheck.lazy(this.entryHelperProvider);
            instance.welcomeLauncher = DoubleCheck.lazy(this.welcomeLauncherProvider);
            instance.newDocIntentProvider = DoubleCheck.lazy(this.documentCreatorProvider);
            // Unlike DoubleCheck.lazy, a raw Provider does no caching, so the activity gets
            // whatever each of its own get() calls returns.
            instance.launchTask = this.lazyJobRunnableProvider;
            instance.syncServiceTask = this.lazyTaskRunnableProvider;
            // The remaining fields are all resolved at injection time, in the order shown.
            instance.welcomeHelper = this.welcomeLauncher2Provider.get();
            instance.analyticsHelper = this.analyticsTrackerProvider.get();
            instance.tracker = this.trackerProvider.get();
            instance.startupHelper = this.entryPolicyProvider.get();
            instance.accountResolver = this.intentAccountResolverProvider.get();
        }
    }
}
