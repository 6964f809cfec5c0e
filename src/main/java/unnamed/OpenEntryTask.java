/*
 * Loads the entry for a spec through the EntryAsyncTask base class, then passes the loaded fields
 * to the activity's doc list controller as the selected entry.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.entry.EntrySpec;

public final class OpenEntryTask extends EntryAsyncTask {
    private DocListActivity.MenuActionHandler handler;

    public OpenEntryTask(DocListActivity.MenuActionHandler menuActionHandler, EntrySpec entrySpec) {
        super(entrySpec);
        this.handler = menuActionHandler;
    }

    @Override
    protected final void onEntryLoaded(EntryFields entryFields) {
        this.handler.activity.doclistController.onEntrySelected(entryFields);
    }
}
