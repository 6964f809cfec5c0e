/*
 * Loads the delegate's entry on a worker and handles the result. If the delegate has no opened
 * document or the entry is missing, it clears the cleanup task and the opened document and
 * finishes the activity. Otherwise it shows the cooperate progress fragment when the delegate's
 * action listener is enabled.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.doclist.dialogs.CooperateStateMachineProgressFragment;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivityDelegate;

public final class OpenResultCallback extends AsyncCallback
{
    private DocumentOpenerActivityDelegate delegate;

    public OpenResultCallback(DocumentOpenerActivityDelegate paramDocumentOpenerActivityDelegate)
    {
        super((byte)0);
        this.delegate = paramDocumentOpenerActivityDelegate;
    }

    @Override
    public final Object run(Object paramObject)
    {
        // The argument must be an EntryRepository, and the lookup always uses the delegate's
        // current entrySpec.
        return ((EntryRepository)paramObject).getEntry(this.delegate.entrySpec);
    }

    @Override
    public final void onResult(Object paramObject)
    {
        LegacyEntry localLegacyEntry = (LegacyEntry)paramObject;
        // Either a missing opened document or a missing entry ends the activity, without showing
        // any progress.
        if ((this.delegate.openedDocument == null) || (localLegacyEntry == null))
        {
            DocumentOpenerActivityDelegate localDocumentOpenerActivityDelegate = this.delegate;
            if (localDocumentOpenerActivityDelegate.cleanupTask != null)
                localDocumentOpenerActivityDelegate.cleanupTask = null;
            this.delegate.openedDocument = null;
            ((Activity)this.delegate).finish();
            return;
        }
        // When the listener is disabled, nothing is shown and the activity stays open.
        if (this.delegate.actionListener.enabled)
            CooperateStateMachineProgressFragment.show(((HostActivity)this.delegate).fragments.host.fragmentManager, this.delegate.openedDocument, localLegacyEntry);
        // openedDocument is cleared on both paths, so a second result finds it null and finishes
        // the activity.
        this.delegate.openedDocument = null;
    }
}
