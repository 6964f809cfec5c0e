/*
 * Dialog button handler that passes a retry click to the fragment's injected RetryListener.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerErrorDialogFragment;

public final class RetryClickListener
    implements DialogInterface.OnClickListener
{
    private DocumentOpenerErrorDialogFragment fragment;

    public RetryClickListener(DocumentOpenerErrorDialogFragment paramDocumentOpenerErrorDialogFragment)
    {
        this.fragment = paramDocumentOpenerErrorDialogFragment;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        // The listener is read at click time, so it must already be injected into the fragment.
        this.fragment.retryListener.onRetry();
    }
}
