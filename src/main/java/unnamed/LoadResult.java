/*
 * Carries a background load's output to the UI thread: the listener to notify, which may be null,
 * and the built results, which must be non-null.
 */
package unnamed;

import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;

final class LoadResult {
    public final DocListViewModeManager.ManagerListener listener;
    public final TeamDriveNavigationItem results;

    LoadResult(DocListViewModeManager.ManagerListener listener, TeamDriveNavigationItem results) {
        this.listener = listener;
        if (results != null) {
            this.results = results;
            return;
        }
        throw new NullPointerException();
    }
}
