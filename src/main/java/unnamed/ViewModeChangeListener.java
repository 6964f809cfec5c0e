/*
 * Reacts to a doc list state change by making the fragment's swipe refresh view visible and
 * enabled. It turns off the folder theme header's scroll header if it is active, then tells the
 * view mode manager.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;
import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;
import com.google.android.apps.docs.fragment.DocListFragment;

/**
 * Shows and enables the swipe refresh view once a view mode is ready, resets the folder theme
 * header and notifies the view mode manager.
 */
public final class ViewModeChangeListener implements SyncStateRecorder.Listener {

  private DocListViewModeManager.ManagerListener viewModeManager;

  private DocListFragment.ViewModeAdapter fragmentListener;

  public ViewModeChangeListener(DocListFragment.ViewModeAdapter fragmentListener,
      DocListViewModeManager.ManagerListener viewModeManager) {
    this.fragmentListener = fragmentListener;
    this.viewModeManager = viewModeManager;
  }

  @Override
  public final void onStateChanged(DocListCursorSpec cursorSpec) {
    // Both fields are read into locals before the fragment's views are changed, and the manager is
    // notified only after all the view updates.
    DocListFragment.ViewModeAdapter adapter = this.fragmentListener;
    DocListViewModeManager.ManagerListener managerListener = this.viewModeManager;
    ((ViewGroup) adapter.fragment.swipeRefreshView).setVisibility(View.VISIBLE);
    ((SwipeRefreshLayout) adapter.fragment.swipeRefreshView).setEnabled(true);
    // The adapter's view must be a DocListViewController, or this cast fails.
    FolderThemeViewHeader folderThemeHeader = ((DocListViewController) adapter.view).getFolderThemeHeader();
    // The scroll header is cleared only when a header list exists and is using it; the position
    // update lays the header out again.
    if ((folderThemeHeader.headerList != null) && (folderThemeHeader.headerList.useScrollHeader)) {
      OverlayHeader overlayHeader = folderThemeHeader.headerList;
      overlayHeader.useScrollHeader = false;
      overlayHeader.schedulePositionUpdate();
    }
    // The manager is notified last, after the swipe refresh view and header are already updated.
    managerListener.onStateChanged();

  }
}
