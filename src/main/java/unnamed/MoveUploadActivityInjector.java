/*
 * Aggregate injector interface. By extending many component, callback and injector interfaces, one
 * implementation can serve all of those injection points together. It also adds members-injection
 * methods for the move-entry and upload-menu activities.
 */
package unnamed;

import com.google.android.apps.docs.app.MoveEntryActivity;
import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.android.apps.docs.crossapp.promo.PhoneskyApplicationInstallerActivity;
import com.google.android.apps.docs.shareitem.UploadMenuActivity;

public interface MoveUploadActivityInjector extends
        AppInstalledDialogCallback,
        FragmentCallback,
        ActivityComponent,
        FragmentInjector,
        DocListComponent,
        DocumentOpenerInjector,
        NewMainProxyActivity.ActivityInjector,
        PhoneskyApplicationInstallerActivity.ActivityInjector,
        DownloadActivityInjector,
        com.google.android.apps.docs.tracker.service.OpenerTrackerService.Injector,
        ErrorNotificationComponent,
        FragmentVisitor,
        HelpActivityComponent,
        RequestAccessDialogCallback,
        PreviewComponent,
        UploadComponent,
        SharingDialogVisitor,
        SharingActivityComponent,
        TestFragmentInjector,
        OpenTrashedFileDialogActivityInjector,
        VersionCheckListener,
        PriorityDocsPromoListener {

    /**
     * Fills the injected fields of an already created MoveEntryActivity rather than creating one.
     */
    void injectMoveEntryActivity(MoveEntryActivity moveEntryActivity);

    void injectUploadMenuActivity(UploadMenuActivity uploadMenuActivity);
}
