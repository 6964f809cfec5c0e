/*
 * Fills a DocumentOpenerActivityDelegate with collaborators taken from twenty providers. The first
 * seven providers go to the shared base-activity injection. Each of the rest fills one field on
 * the delegate, and one more is resolved but not stored. The field names here often differ from
 * the provided types, and so do the delegate's field names, so the constructor's parameter types
 * are the reliable guide to what ends up where.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivityDelegate;
import com.google.android.apps.docs.sync.filemanager.GarbageCollector;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;

public final class DocumentOpenerActivityDelegate_MembersInjector
    implements MembersInjector
{
    private Provider<AsyncTaskRunner> asyncTaskRunnerProvider;
    /**
     * The field names do not describe the provided types, here or below; for example, this
     * provider supplies an AccountAbsenceChecker. Follow the constructor's parameter types when
     * tracing a dependency.
     */
    private Provider<AccountAbsenceChecker> accountStoreProvider;
    private Provider<PopupController> popupControllerProvider;
    private Provider<FilterRegistry> filterRegistryProvider;
    private Provider<ContentResolverHelper> contentResolverHelperProvider;
    private Provider<GarbageCollector> garbageCollectorProvider;
    private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogFactoryProvider;
    private Provider<TrashOptionManager> trackerSessionFactoryProvider;
    private Provider<ActionBarView> actionBarViewProvider;
    private Provider<IntentStateFactory> intentStateFactoryProvider;
    private Provider<UrlParser> urlParserProvider;
    private Provider<ConstrainedEventBus> contextEventBusProvider;
    private Provider<BrowserIntentFactory> browserIntentFactoryProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<UiEventTracker> activityTrackerProvider;
    private Provider<FragmentTransactionSafeWatcher> docListProviderProvider;
    private Provider<Connectivity> connectivityProvider;
    private Provider<DocumentOpenerFragment> documentOpenerFragmentProvider;
    private Provider<WelcomeLauncher> welcomeLauncherProvider;
    private Provider<ChangeStore> changeStoreProvider;

    /**
     * Providers are stored by position. Each has a distinct type argument, so passing two in the
     * wrong order fails to compile instead of silently injecting the wrong object.
     */
    public DocumentOpenerActivityDelegate_MembersInjector(Provider<AccountAbsenceChecker> paramProvider, Provider<ActionBarView> paramProvider1, Provider<ConstrainedEventBus> paramProvider2, Provider<FragmentTransactionSafeWatcher> paramProvider3, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> paramProvider4, Provider<PopupController> paramProvider5, Provider<WelcomeLauncher> paramProvider6, Provider<ChangeStore> paramProvider7, Provider<DocumentOpenerFragment> paramProvider8, Provider<GarbageCollector> paramProvider9, Provider<Connectivity> paramProvider10, Provider<ContentResolverHelper> paramProvider11, Provider<FilterRegistry> paramProvider12, Provider<BrowserIntentFactory> paramProvider13, Provider<UrlParser> paramProvider14, Provider<AsyncTaskRunner> paramProvider15, Provider<UiEventTracker> paramProvider16, Provider<IntentStateFactory> paramProvider17, Provider<FeatureChecker> paramProvider18, Provider<TrashOptionManager> paramProvider19)
    {
        this.accountStoreProvider = paramProvider;
        this.actionBarViewProvider = paramProvider1;
        this.contextEventBusProvider = paramProvider2;
        this.docListProviderProvider = paramProvider3;
        this.releaseDialogFactoryProvider = paramProvider4;
        this.popupControllerProvider = paramProvider5;
        this.welcomeLauncherProvider = paramProvider6;
        this.changeStoreProvider = paramProvider7;
        this.documentOpenerFragmentProvider = paramProvider8;
        this.garbageCollectorProvider = paramProvider9;
        this.connectivityProvider = paramProvider10;
        this.contentResolverHelperProvider = paramProvider11;
        this.filterRegistryProvider = paramProvider12;
        this.browserIntentFactoryProvider = paramProvider13;
        this.urlParserProvider = paramProvider14;
        this.asyncTaskRunnerProvider = paramProvider15;
        this.activityTrackerProvider = paramProvider16;
        this.intentStateFactoryProvider = paramProvider17;
        this.featureCheckerProvider = paramProvider18;
        this.trackerSessionFactoryProvider = paramProvider19;
    }

    /**
     * The argument is cast first, so a non-delegate object fails with ClassCastException. Null
     * passes the cast and is caught by the explicit check.
     */
    public final void injectMembers(Object paramObject)
    {
        DocumentOpenerActivityDelegate localDocumentOpenerActivityDelegate = (DocumentOpenerActivityDelegate)paramObject;
        if (localDocumentOpenerActivityDelegate == null)
            throw new NullPointerException("Cannot inject members into a null reference");
        // Base-activity fields are filled before the delegate's own fields. The seven providers
        // passed here are not read again in this method.
        DocListActivityInjector.injectBaseActivity(localDocumentOpenerActivityDelegate, this.accountStoreProvider, this.actionBarViewProvider, this.contextEventBusProvider, this.docListProviderProvider, this.releaseDialogFactoryProvider, this.popupControllerProvider, this.welcomeLauncherProvider);
        // Resolved but not stored.
        this.changeStoreProvider.get();
        // Every get below runs once per injection; whether each returns a new or a shared instance
        // depends on that provider's binding.
        localDocumentOpenerActivityDelegate.componentFactory = this.documentOpenerFragmentProvider.get();
        localDocumentOpenerActivityDelegate.garbageCollector = this.garbageCollectorProvider.get();
        localDocumentOpenerActivityDelegate.connectivity = this.connectivityProvider.get();
        localDocumentOpenerActivityDelegate.documentTypeResolver = this.contentResolverHelperProvider.get();
        // The FilterRegistry lands in viewerCache. OpenEntryCallback calls getFilter on it to
        // build the My Drive list intent.
        localDocumentOpenerActivityDelegate.viewerCache = this.filterRegistryProvider.get();
        // kindResolver holds the BrowserIntentFactory and openerRegistry holds the UrlParser.
        // OpenEntryCallback uses them together to parse a form's download path and build its view
        // intent.
        localDocumentOpenerActivityDelegate.kindResolver = this.browserIntentFactoryProvider.get();
        localDocumentOpenerActivityDelegate.openerRegistry = this.urlParserProvider.get();
        // activityState receives the UiEventTracker, and intentStateFactory creates the events it
        // tracks when a form is opened.
        localDocumentOpenerActivityDelegate.openerQueue = this.asyncTaskRunnerProvider.get();
        localDocumentOpenerActivityDelegate.activityState = this.activityTrackerProvider.get();
        localDocumentOpenerActivityDelegate.intentStateFactory = this.intentStateFactoryProvider.get();
        // errorReporter holds the FeatureChecker. LaunchIntentRunnable asks it whether chooser
        // tracking is enabled.
        localDocumentOpenerActivityDelegate.errorReporter = this.featureCheckerProvider.get();
        // The TrashOptionManager becomes trackerSessionFactory, which OpenEntryCallback passes to
        // IntentFactory.createIntent for non-root entries.
        localDocumentOpenerActivityDelegate.trackerSessionFactory = this.trackerSessionFactoryProvider.get();
    }
}
