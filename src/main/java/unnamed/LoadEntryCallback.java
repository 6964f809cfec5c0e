/*
 * Delivers the outcome of an ACL load to the shared sharing state, but only while that state still
 * points at the entry the load was started for. A late result for an earlier entry is therefore
 * dropped. Success stores the model, marks the state loaded and tells every ACL observer. Failure
 * turns the throwable into an error for observers.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sharing.SharingUtilities;

import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CancellationException;

final class LoadEntryCallback implements FutureCallback {
    private EntrySpec entrySpec;
    private SharingState state;

    LoadEntryCallback(SharingState sharingState, EntrySpec entrySpec) {
        this.state = sharingState;
        this.entrySpec = entrySpec;
    }

    @Override
    public final void onSuccess(Object obj) {
        AclModel aclModel = (AclModel) obj;
        EntrySpec entrySpec = this.entrySpec;
        EntrySpec currentSpec = this.state.entrySpec;
        // The specs match when both are the same reference, including both null, or when they are
        // equal.
        if (entrySpec == currentSpec || (entrySpec != null && entrySpec.equals(currentSpec))) {
            SharingState sharingState = this.state;
            sharingState.aclData = aclModel;
            sharingState.errorMessage = null;
            sharingState.loaded = true;
            Iterator iterator = ImmutableSet.copyOf(sharingState.aclListeners).iterator();
            while (iterator.hasNext()) {
                ((SharingWorkflowRegistry.SharingWorkflowObserver) iterator.next()).onWorkflowChanged(aclModel);
            }
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        SharingState sharingState = this.state;
        if (this.entrySpec != sharingState.entrySpec
                && (this.entrySpec == null || !this.entrySpec.equals(sharingState.entrySpec))) {
            return;
        }
        // A ContentException gives an error with no message. A cancellation, such as one from a
        // replaced load, sets no error at all in this branch.
        if (th instanceof ContentException) {
            sharingState.setError(null);
        } else if (!(th instanceof CancellationException)) {
            // The cause, not the throwable itself, is attached to the warning.
            Throwable cause = th.getCause();
            if (5 >= LogConfig.level) {
                Log.w("SharingHelper", String.format(Locale.US, "%s", th.getMessage()), cause);
            }
            sharingState.setError(SharingUtilities.getErrorMessage(th, sharingState.context, null));
        }
        if (!(th instanceof CancellationException)) {
            EntrySpec entrySpec = this.entrySpec;
            EntrySpec currentSpec = this.state.entrySpec;
            if (entrySpec == currentSpec || (entrySpec != null && entrySpec.equals(currentSpec))) {
                this.state.setError(SharingUtilities.getErrorMessage(th, this.state.context, null));
            }
        }
    }
}
