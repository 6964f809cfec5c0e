/*
 * Refreshes the picker dialog's views whenever the view-mode manager reports a state change.
 * PickEntryCallbackForwarder is one caller.
 */
package unnamed;

import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;

public final class PickEntryViewModeListener implements DocListViewModeManager.ManagerListener {
    private PickEntryDialogFragment fragment;

    public PickEntryViewModeListener(PickEntryDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged() {
        this.fragment.updateDialogViews();
    }
}
