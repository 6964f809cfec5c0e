/*
 * Keeps the doc list fragment in step with navigation. On each path update it reads the current
 * mode from the navigation path manager and switches the selection controller to it. It stores
 * that mode as lastMode and records the current path element with the sync state recorder. Path
 * refreshes are ignored.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.fragment.DocListFragment;

/**
 * Updates the fragment's mode and selection controller and records the sync state when the
 * navigation path changes.
 */
public final class DocListNavigationListener implements NavigationPathListener {

    private DocListFragment fragment;

    public DocListNavigationListener(DocListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPathUpdated() {
        DocListFragment fragment = this.fragment;
        NavigationPathElement.Mode currentMode =
                NavigationPathUtils.getCurrentMode(fragment.navigationPathManager);
        // getCurrentMode can return null. The selection controller is switched only for a real
        // mode, but lastMode below is still overwritten with null.
        if (currentMode != null) {
            fragment.selectionController.switchMode(currentMode);
        }
        fragment.lastMode = currentMode;
        // The element is read after the mode update, so the recorder sees the same path the mode
        // came from.
        this.fragment.syncStateRecorder.record(false, this.fragment.navigationPathManager.getCurrentElement());
    }

    @Override
    public final void onPathRefreshed() {
    }
}
