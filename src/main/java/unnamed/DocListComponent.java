/*
 * Declares a component that injects the doc list fragment and view and exposes the recorder used
 * for doc list loading state.
 */
package unnamed;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.fragment.DocListFragment;
import com.google.android.apps.docs.neocommon.annotations.KeepAfterProguard;

public interface DocListComponent extends DialogFragmentInjector, SortDirectionListener, DialogComponent {

    @KeepAfterProguard
    SyncStateRecorder provideDocListLoadingManager();

    void inject(DocListFragment docListFragment);

    void inject(DocListView docListView);
}
