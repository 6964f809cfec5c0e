/*
 * An AsyncTask that records that an entry was opened through the delegate's ContentResolverHelper,
 * off the main thread. It is started without waiting, so callers go on to launch or finish at
 * once.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivityDelegate;
import com.google.android.apps.docs.entry.EntrySpec;

public final class RecordOpenTask extends AsyncTask<Void, Void, Void>
{
    private DocumentOpenerActivityDelegate delegate;
    private EntrySpec entrySpec;

    public RecordOpenTask(DocumentOpenerActivityDelegate paramDocumentOpenerActivityDelegate, EntrySpec paramEntrySpec)
    {
        this.delegate = paramDocumentOpenerActivityDelegate;
        this.entrySpec = paramEntrySpec;
    }

    @Override
    protected final Void doInBackground(Void... paramArrayOfVoid)
    {
        // The helper is read from the delegate when the task runs, not when it is constructed.
        ContentResolverHelper localContentResolverHelper = this.delegate.documentTypeResolver;
        EntrySpec localEntrySpec = this.entrySpec;
        localContentResolverHelper.recordOpen(localEntrySpec);
        // No result is needed, since the work is only the recorded open.
        return null;
    }
}
