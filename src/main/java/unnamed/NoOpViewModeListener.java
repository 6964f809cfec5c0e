/*
 * onStateChanged has an empty body, so notifications reach it but trigger nothing.
 */
package unnamed;

import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;

/**
 * Ignores all callbacks.
 */
public final class NoOpViewModeListener implements DocListViewModeManager.ManagerListener {

    @Override
    public final void onStateChanged() { /* do nothing */ }

}
