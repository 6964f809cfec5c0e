/*
 * Dagger members injector for ScanToDriveActivity. injectMembers first passes seven of its
 * thirteen providers to DocListActivityInjector.injectBaseActivity, then assigns the activity's
 * own fields from the providers. The PopupController provider is used twice: once for the base
 * injection and again for accountSelector, which ScanToDriveOpenTask uses to show error messages.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.shortcut.ScanToDriveActivity;

import dagger.MembersInjector;

public final class ScanToDriveActivityInjector implements MembersInjector {
    /**
     * Field names do not describe the provided types; for example, navigator supplies
     * UiEventTracker and tracker supplies WelcomeLauncher. injectMembers follows the field names,
     * so wire by type when changing them.
     */
    private Provider<ComponentModule> fieldsProvider;
    private Provider<DocumentUriResolver> scanHandler;
    private Provider<UiEventTracker> navigator;
    private Provider<EntryHelper> uiController;
    private Provider<AsyncTaskRunner> docInfoProvider;
    private Provider<PopupController> accountManager;
    private Provider<TrashOptionManager> entryProvider;
    private Provider<AccountAbsenceChecker> app;
    private Provider<ActionBarView> preferences;
    private Provider<ConstrainedEventBus> analytics;
    private Provider<FragmentTransactionSafeWatcher> remoteConfig;
    private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogFactory;
    private Provider<WelcomeLauncher> tracker;

    /**
     * Parameters come in a different order from the field declarations: the seven base-activity
     * providers first, then the activity-specific ones. Callers must pass them in this parameter
     * order.
     */
    public ScanToDriveActivityInjector(Provider<AccountAbsenceChecker> app, Provider<ActionBarView> preferences, Provider<ConstrainedEventBus> analytics, Provider<FragmentTransactionSafeWatcher> remoteConfig, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogFactory, Provider<PopupController> accountManager, Provider<WelcomeLauncher> tracker, Provider<ComponentModule> fieldsProvider, Provider<DocumentUriResolver> scanHandler, Provider<UiEventTracker> navigator, Provider<EntryHelper> uiController, Provider<AsyncTaskRunner> docInfoProvider, Provider<TrashOptionManager> entryProvider) {
        this.app = app;
        this.preferences = preferences;
        this.analytics = analytics;
        this.remoteConfig = remoteConfig;
        this.releaseDialogFactory = releaseDialogFactory;
        this.accountManager = accountManager;
        this.tracker = tracker;
        this.fieldsProvider = fieldsProvider;
        this.scanHandler = scanHandler;
        this.navigator = navigator;
        this.uiController = uiController;
        this.docInfoProvider = docInfoProvider;
        this.entryProvider = entryProvider;
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(Object o) {
        // An argument of another type fails this cast with ClassCastException. Null passes the
        // cast and is rejected by the explicit check.
        ScanToDriveActivity activity = (ScanToDriveActivity) o;
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The seven providers go to the base injection in this exact order. accountManager here is
        // the PopupController provider that is reused below for accountSelector.
        DocListActivityInjector.injectBaseActivity(activity, this.app, this.preferences, this.analytics, this.remoteConfig, this.releaseDialogFactory, this.accountManager, this.tracker);
        this.fieldsProvider.get();
        // entryConverter receives the DocumentUriResolver and tracker receives the UiEventTracker,
        // each obtained now, during injection.
        activity.entryConverter = this.scanHandler.get();
        activity.tracker = this.navigator.get();
        // errorNotifier is the EntryHelper whose handler ScanToDriveOpenTask uses to post toasts.
        activity.errorNotifier = this.uiController.get();
        // uploadStarter receives the AsyncTaskRunner.
        activity.uploadStarter = this.docInfoProvider.get();
        activity.accountSelector = this.accountManager.get();
        // flagStore (the TrashOptionManager) decides whether read-only entries may be opened in
        // ScanToDriveOpenTask.
        activity.flagStore = this.entryProvider.get();
    }
}
