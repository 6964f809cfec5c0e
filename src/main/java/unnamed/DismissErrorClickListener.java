/*
 * Handles the dialog button that trashes the fragment's entry. It builds a batch for the entry's
 * account holding only that entry, submits it to the fragment's batch queue, and posts a follow-up
 * task with a message to the main thread. It then closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerErrorDialogFragment;

public final class DismissErrorClickListener
    implements DialogInterface.OnClickListener
{
    private Activity activity;
    private DocumentOpenerErrorDialogFragment fragment;

    public DismissErrorClickListener(DocumentOpenerErrorDialogFragment paramDocumentOpenerErrorDialogFragment, Activity paramActivity)
    {
        this.fragment = paramDocumentOpenerErrorDialogFragment;
        this.activity = paramActivity;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        Resources localResources = this.activity.getResources();
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = Integer.valueOf(1);
        // The count 1 is passed both as the quantity that picks the plural form and as the format
        // argument, because exactly one entry is trashed.
        String str = localResources.getQuantityString(2131820644, 1, arrayOfObject);
        OperationBatch.OperationBatchBuilder localBuilder = this.fragment.kindProvider.newBuilder(this.fragment.entrySpec.accountId);
        localBuilder.addTrashedEntry(this.fragment.entrySpec);
        BatchOperationQueue localBatchOperationQueue = this.fragment.kindProvider;
        localBatchOperationQueue.submitBatch(localBuilder.build(), null);
        MainThreadUtils.mainHandler.post(new PostSyncTask(localBatchOperationQueue, str, null));
        // The posted task is queued on the main handler, so it runs after this click handler
        // returns.
        this.activity.finish();
    }
}
