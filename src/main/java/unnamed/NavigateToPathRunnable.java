/*
 * Navigates the doc list activity along a given navigation path. It first opens the path's first
 * element as a collection entry together with the entry spec, then hands the whole path to the doc
 * list controller.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.entry.EntrySpec;

public final class NavigateToPathRunnable implements Runnable {
    private ImmutableList<NavigationPathElement> path;
    private EntrySpec entrySpec;
    private DocListActivity activity;

    public NavigateToPathRunnable(DocListActivity docListActivity, ImmutableList<NavigationPathElement> path, EntrySpec entrySpec) {
        this.activity = docListActivity;
        this.path = path;
        this.entrySpec = entrySpec;
    }

    @Override
    public final void run() {
        // The path must hold at least one element, because only element 0 is opened directly.
        this.activity.openCollectionEntry(this.path.get(0), this.entrySpec);
        this.activity.doclistController.onPathSelected(this.path);
    }
}
