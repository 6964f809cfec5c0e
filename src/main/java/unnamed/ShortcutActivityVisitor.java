/*
 * Injection interface that combines the listed component and injector interfaces and adds one
 * handle overload for each of three shortcut activities. The static type of the argument picks the
 * overload at compile time, so callers must hold the concrete activity type.
 */
package unnamed;

import com.google.android.apps.docs.doclist.fastscroll.FastScrollView;
import com.google.android.apps.docs.shortcut.CreateDocumentScanShortcutActivity;
import com.google.android.apps.docs.shortcut.CreateShortcutActivity;
import com.google.android.apps.docs.shortcut.ScanToDriveActivity;
import com.google.android.apps.docs.view.ThumbnailView;

public interface ShortcutActivityVisitor extends DocListActivityComponent, MoveUploadActivityInjector, DetailInjector, FastScrollView.FastScrollViewListener, ThumbnailView.ThumbnailClickListener, PickerActivityInjector, PrintActivityComponent, SharingDialogVisitor, SharingActivityComponent, TestFragmentInjector {
    void handle(CreateDocumentScanShortcutActivity createDocumentScanShortcutActivity);

    void handle(CreateShortcutActivity createShortcutActivity);

    void handle(ScanToDriveActivity scanToDriveActivity);
}
