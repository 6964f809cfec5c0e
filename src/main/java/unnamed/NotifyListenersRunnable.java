/*
 * Posted to the main handler; applies an ACL model to the shared state and notifies ACL observers,
 * the same way a finished load does.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Iterator;

final class NotifyListenersRunnable implements Runnable {
    private AclModel model;
    private EntrySpec entrySpec;
    private SharingState state;

    NotifyListenersRunnable(SharingState sharingState, AclModel aclModel, EntrySpec entrySpec) {
        this.state = sharingState;
        this.model = aclModel;
        this.entrySpec = entrySpec;
    }

    @Override
    public final void run() {
        // A null model changes nothing, so callers may pass whatever aclData held without checking
        // it.
        if (this.model == null) {
            return;
        }
        EntrySpec entrySpec = this.entrySpec;
        EntrySpec currentSpec = this.state.entrySpec;
        // Skips the update if the state has moved on to another entry. Null specs match only each
        // other.
        if (entrySpec != currentSpec && (entrySpec == null || !entrySpec.equals(currentSpec))) {
            return;
        }
        SharingState sharingState = this.state;
        AclModel aclModel = this.model;
        sharingState.aclData = aclModel;
        sharingState.errorMessage = null;
        sharingState.loaded = true;
        Iterator iterator = ImmutableSet.copyOf(sharingState.aclListeners).iterator();
        while (iterator.hasNext()) {
            ((SharingWorkflowRegistry.SharingWorkflowObserver) iterator.next()).onWorkflowChanged(aclModel);
        }
    }
}
