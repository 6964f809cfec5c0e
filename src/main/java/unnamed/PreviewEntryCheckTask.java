/*
 * Checks off the main thread whether the previewed entry is gone, then either finishes the
 * activity or starts preview tracking.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.apps.docs.preview.DocumentPreviewActivity;

public final class PreviewEntryCheckTask extends AsyncTask<Void, Void, Boolean> {
    private DocumentPreviewActivity.PreviewLoader owner;
    private EntryFields entryFields;

    public PreviewEntryCheckTask(DocumentPreviewActivity.PreviewLoader previewLoader, EntryFields entryFields) {
        this.owner = previewLoader;
        this.entryFields = entryFields;
    }

    @Override
    protected final void onPostExecute(Boolean bool) {
        // Finishes only when the entry is missing and the activity's action listener is enabled; a
        // missing entry with the listener disabled starts tracking instead.
        if (bool.booleanValue() && this.owner.activity.actionListener.enabled) {
            DocumentPreviewActivity activity = this.owner.activity;
            if (activity.actionListener.enabled) {
                ((Activity) activity).finish();
            }
        } else {
            this.owner.activity.startPreviewTracking();
        }
    }

    protected final Boolean doInBackground(Void... voids) {
        boolean z;
        // Null entry fields count as missing, as does an entry the resolver can't find or one that
        // is trashed or deleted.
        if (this.entryFields == null) {
            z = true;
        } else {
            EntryFields entry = this.owner.activity.entryResolver.getEntry(this.entryFields.getEntrySpec());
            z = entry == null || entry.isTrashedOrDeleted();
        }
        return Boolean.valueOf(z);
    }
}
