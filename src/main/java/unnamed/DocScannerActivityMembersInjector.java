/*
 * Fills the injectable fields of a DocScannerActivity from ten providers kept since construction.
 * The first seven go to DocListActivityInjector.injectBaseActivity for the shared base-activity
 * fields. Four values are then fetched and stored on the scanner activity's own fields. The popup
 * controller provider is used twice, once for the base injection and once for the field named
 * shareHelper, so it is queried again on each injection.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.capture.DocScannerActivity;

import dagger.MembersInjector;

public final class DocScannerActivityMembersInjector implements MembersInjector {
    private Provider<AccountAbsenceChecker> accountStoreProvider;
    private Provider<ActionBarView> actionBarViewProvider;
    private Provider<ConstrainedEventBus> eventBusProvider;
    private Provider<FragmentTransactionSafeWatcher> docListProvider;
    private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
    private Provider<PopupController> popupControllerProvider;
    private Provider<WelcomeLauncher> welcomeLauncherProvider;
    private Provider<UiEventTracker> activityTrackerProvider;
    private Provider<DataProvider> dataProviderProvider;
    private Provider<LauncherShortcutContextHolder> contextHolderProvider;

    /**
     * Stores the providers only. Nothing is resolved until injectMembers runs.
     */
    public DocScannerActivityMembersInjector(Provider<AccountAbsenceChecker> accountStoreProvider, Provider<ActionBarView> actionBarViewProvider, Provider<ConstrainedEventBus> eventBusProvider, Provider<FragmentTransactionSafeWatcher> docListProvider, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, Provider<PopupController> popupControllerProvider, Provider<WelcomeLauncher> welcomeLauncherProvider, Provider<UiEventTracker> activityTrackerProvider, Provider<DataProvider> dataProviderProvider, Provider<LauncherShortcutContextHolder> contextHolderProvider) {
        this.accountStoreProvider = accountStoreProvider;
        this.actionBarViewProvider = actionBarViewProvider;
        this.eventBusProvider = eventBusProvider;
        this.docListProvider = docListProvider;
        this.releaseDialogProvider = releaseDialogProvider;
        this.popupControllerProvider = popupControllerProvider;
        this.welcomeLauncherProvider = welcomeLauncherProvider;
        this.activityTrackerProvider = activityTrackerProvider;
        this.dataProviderProvider = dataProviderProvider;
        this.contextHolderProvider = contextHolderProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        // An object of any other type fails the cast, and null is rejected with an explicit
        // NullPointerException.
        DocScannerActivity docScannerActivity = (DocScannerActivity) obj;
        if (docScannerActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DocListActivityInjector.injectBaseActivity(docScannerActivity, accountStoreProvider, actionBarViewProvider, eventBusProvider, docListProvider, releaseDialogProvider, popupControllerProvider, welcomeLauncherProvider);
        // All four values are fetched before any field is assigned, so a failing provider leaves
        // the activity's own fields unset.
        UiEventTracker activityTracker2 = activityTrackerProvider.get();
        DataProvider dataProvider = dataProviderProvider.get();
        PopupController shareHelper = popupControllerProvider.get();
        LauncherShortcutContextHolder contextHolder2 = contextHolderProvider.get();
        // The data provider becomes permissionHelper and the shortcut context holder becomes
        // scanHelper. DocScannerLauncher later reads shareHelper, eventLogger and scanHelper from
        // these fields.
        docScannerActivity.eventLogger = activityTracker2;
        docScannerActivity.permissionHelper = dataProvider;
        docScannerActivity.shareHelper = shareHelper;
        docScannerActivity.scanHelper = contextHolder2;
    }
}
