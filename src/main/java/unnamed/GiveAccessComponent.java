/*
 * Declares a single interface that extends ten injector, component and listener interfaces and
 * adds two injection methods, one taking the document ACL list activity and one taking the
 * give-access activity.
 */
package unnamed;

import com.google.android.apps.docs.doclist.fastscroll.FastScrollView;
import com.google.android.apps.docs.notification.guns.DocumentAclListActivity;
import com.google.android.apps.docs.notification.guns.GiveAccessActivity;
import com.google.android.apps.docs.view.ThumbnailView;

public interface GiveAccessComponent extends BaseInjector, MoveUploadActivityInjector, DetailInjector, FastScrollView.FastScrollViewListener, ThumbnailView.ThumbnailClickListener, CommonInjector, PrintActivityComponent, SharingDialogVisitor, SharingActivityComponent, TestFragmentInjector {
    void injectDocumentAclListActivity(final DocumentAclListActivity documentAclListActivity);

    void injectGiveAccessActivity(final GiveAccessActivity giveAccessActivity);
}
