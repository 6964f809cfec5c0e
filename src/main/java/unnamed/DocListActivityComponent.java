/*
 * Joins the listed callback, injector and visitor interfaces into one component type. It adds one
 * inject method per target: the doc list activity, the pick-entry activity and the pick-entry
 * dialog fragment. An object implementing it therefore has to serve every parent interface as
 * well.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.app.PickEntryActivity;
import com.google.android.apps.docs.doclist.swipeview.SwipeToRefreshView;
import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;
import com.google.android.apps.docs.preferences.DocsPreferencesActivity;

public interface DocListActivityComponent extends AppInstalledDialogCallback, DocListComponent, DocumentOpenerInjector, SwipeToRefreshView.ViewInjector, DocListRecyclerLayout.LayoutCallback, DocsPreferencesActivity.ActivityInjector, SelectionViewVisitor, EntryViewComponent, DialogComponent, FragmentVisitor {
    void injectDocList(DocListActivity docListActivity);

    void injectPickEntry(PickEntryActivity pickEntryActivity);

    void injectPickEntryDialog(PickEntryDialogFragment pickEntryDialogFragment);
}
