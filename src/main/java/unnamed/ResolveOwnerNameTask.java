/*
 * Finds the display name of the upload's target collection off the UI thread, then shows a plural
 * confirmation message with the item count and that name. When there is no collection, or the
 * collection is the account root, a string resource serves as the name. Afterwards it may notify
 * observers of a change to the doc list storage URI.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.shareitem.UploadActivity;

public final class ResolveOwnerNameTask extends AsyncTask<Void, Void, String> {
    private int count;
    private UploadActivity.UploadTask owner;

    public ResolveOwnerNameTask(UploadActivity.UploadTask uploadTask, int i) {
        this.owner = uploadTask;
        this.count = i;
    }

    @Override
    protected final String doInBackground(Void... objArr) {
        EntrySpec rootSpec = this.owner.activity.entrySpecCache.toEntrySpec(this.owner.activity.account);
        // The root spec is computed for the activity's account; a null or root collection skips
        // the lookup.
        if (this.owner.activity.collectionSpec != null && !rootSpec.equals(this.owner.activity.collectionSpec)) {
            EntryFields collection = this.owner.activity.entrySpecCache.getEntry(this.owner.activity.collectionSpec);
            // A collection that no longer resolves also falls back to the resource string.
            return collection == null ? this.owner.activity.resources.getString(2131887013) : collection.getFileName();
        }
        return this.owner.activity.resources.getString(2131887013);
    }

    @Override
    protected final void onPostExecute(String obj) {
        String str = obj;
        // The message is shown only when a name was produced.
        if (str != null) {
            Resources resources = ((Activity) this.owner.activity).getResources();
            Object[] objArr = new Object[2];
            objArr[0] = Integer.valueOf(this.count);
            objArr[1] = str;
            this.owner.activity.documentProvider.showMessage(resources.getQuantityString(2131820688, this.count, objArr));
        }
        // Only when the NOT_EDITOR_APP feature is enabled are observers of the storage content URI
        // with "notify" appended told of a change, with no specific observer.
        if (this.owner.activity.featureChecker.isEnabled(FeatureConditions.NOT_EDITOR_APP)) {
            ((Activity) this.owner.activity).getContentResolver().notifyChange(Uri.withAppendedPath(DocListProvider.ContentUri.STORAGE.getUri(), "notify"), null);
        }
    }
}
