/*
 * Shows the document-open error dialog for the delegate's entry when the delegate's action
 * listener is enabled, and otherwise just finishes the activity. The open method is read from the
 * launching intent, with OPEN as the fallback. It is bundled with the fragment manager, entry spec
 * and error into the dialog's arguments.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivityDelegate;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerError;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerErrorDialogFragment;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

public final class ShowOpenErrorRunnable
    implements Runnable
{
    private DocumentOpenerActivityDelegate delegate;
    private DocumentOpenerError error;

    public ShowOpenErrorRunnable(DocumentOpenerActivityDelegate paramDocumentOpenerActivityDelegate, DocumentOpenerError paramDocumentOpenerError)
    {
        this.delegate = paramDocumentOpenerActivityDelegate;
        this.error = paramDocumentOpenerError;
    }

    public final void run()
    {
        // The same enabled flag decides whether OpenResultCallback shows its progress fragment.
        // When it is off, no dialog is shown and the activity finishes.
        if (this.delegate.actionListener.enabled)
        {
            Bundle localBundle = ((Activity)this.delegate).getIntent().getExtras();
            DocumentOpenMethod localDocumentOpenMethod = null;
            // An intent without extras, or extras without documentOpenMethod, both end with OPEN.
            if (localBundle != null)
                localDocumentOpenMethod = (DocumentOpenMethod)localBundle.getSerializable("documentOpenMethod");
            if (localDocumentOpenMethod == null)
                localDocumentOpenMethod = DocumentOpenMethod.OPEN;
            DocumentOpenerErrorDialogFragment.ErrorArgsBuilder localErrorArgsBuilder = new DocumentOpenerErrorDialogFragment.ErrorArgsBuilder(((HostActivity)this.delegate).fragments.host.fragmentManager, this.delegate.entrySpec, localDocumentOpenMethod, this.error);
            // The builder only gathers the fragment manager and arguments; show attaches the
            // dialog through that manager.
            DocumentOpenerErrorDialogFragment.show(localErrorArgsBuilder.fragmentManager, localErrorArgsBuilder.args);
            return;
        }
        ((Activity)this.delegate).finish();
    }
}
