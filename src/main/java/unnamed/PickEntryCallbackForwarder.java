/*
 * Relays sync-state changes to a view-mode listener. With PickEntryViewModeListener as that
 * listener, each change ends with the picker dialog refreshing its views.
 */
package unnamed;

import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;

public final class PickEntryCallbackForwarder implements SyncStateRecorder.Listener {
    private PickEntryDialogFragment.CollectionModeManager fragmentListener;
    private DocListViewModeManager.ManagerListener viewModeListener;

    public PickEntryCallbackForwarder(PickEntryDialogFragment.CollectionModeManager listener, DocListViewModeManager.ManagerListener viewModeListener2) {
        this.fragmentListener = listener;
        this.viewModeListener = viewModeListener2;
    }

    @Override
    public final void onStateChanged(DocListCursorSpec params) {
        PickEntryDialogFragment.CollectionModeManager collectionModeManager = this.fragmentListener;
        DocListViewModeManager.ManagerListener managerListener = this.viewModeListener;
        Object[] objArr = {collectionModeManager.modeName};
        managerListener.onStateChanged();
    }
}
