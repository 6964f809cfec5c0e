/*
 * Forwards each mode state change to two listeners: first the wrapped delegate, then the manager's
 * own listener. addListener wraps a listener this way only when the manager holds a listener.
 */
package unnamed;

import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;

public final class DelegatingModeListener implements DocListViewModeManager.ManagerListener {
    private DocListViewModeManager.ManagerListener delegate;
    private TeamDriveListModeManager controller;

    public DelegatingModeListener(TeamDriveListModeManager controller, DocListViewModeManager.ManagerListener listener) {
        this.controller = controller;
        this.delegate = listener;
    }

    @Override
    public final void onStateChanged() {
        this.delegate.onStateChanged();
        this.controller.listener.onStateChanged();
    }
}
