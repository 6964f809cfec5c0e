/*
 * Checks off the main thread whether the entry shown by the detail activity has gone, and if so
 * marks the delegate's entry as removed and asks the drawer fragment to act. doInBackground reads
 * the entry again from the delegate's cache, and onPostExecute applies the result on the UI
 * thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.apps.docs.detailspanel.DetailActivityDelegate;
import com.google.android.apps.docs.detailspanel.DetailDrawerFragment;

public final class DrawerVisibilityTask extends AsyncTask<Void, Void, Boolean> {
    private EntryFields entry;
    private DetailActivityDelegate delegate;

    public DrawerVisibilityTask(DetailActivityDelegate detailActivityDelegate, EntryFields entryFields) {
        this.delegate = detailActivityDelegate;
        this.entry = entryFields;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        EntryFields entryFields = this.entry;
        if (entryFields == null) {
            // With no entry to check, the result is true, so the missing entry is handled as
            // removed.
            return Boolean.valueOf(true);
        }
        // The entry is looked up again by its spec, so a trash or delete made after it was shown
        // is seen here.
        EntryFields currentEntry = this.delegate.entrySpecCache.getEntry(entryFields.getEntrySpec());
        // The entry counts as removed unless it still exists, is not trashed and is not pending removal.
        boolean removed = currentEntry == null || currentEntry.isTrashed() || this.delegate.eventBus.getPendingEntries(true).contains(this.entry.getEntrySpec());
        return Boolean.valueOf(removed);
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        // Both conditions must hold; when the activity's actionListener is not enabled,
        // entryRemoved stays unchanged and the drawer is left alone.
        if (result.booleanValue() && ((BaseDocActivity) this.delegate).actionListener.enabled) {
            this.delegate.entryRemoved = true;
            DetailDrawerFragment detailDrawerFragment = (DetailDrawerFragment) ((FragmentManager2) ((HostActivity) this.delegate).fragments.host.fragmentManager).findFragmentById(2131689968);
            if (detailDrawerFragment != null) {
                detailDrawerFragment.onAction();
            }
        }
    }
}
