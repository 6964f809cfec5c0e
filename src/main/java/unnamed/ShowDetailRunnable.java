/*
 * Opens the detail activity for an entry only if it is still the entry held by the activity's
 * entry information.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.detailspanel.DetailActivityDelegate;
import com.google.android.apps.docs.entry.EntrySpec;

public final class ShowDetailRunnable implements Runnable {
private EntryFields entry;
private DocListActivity activity;
public ShowDetailRunnable(DocListActivity docListActivity, EntryFields entryFields) {
this.activity = docListActivity;
this.entry = entryFields;
}
@Override
public final void run() {
// The identity comparison drops the request when another entry was chosen in the meantime; the
// spec is cleared before the detail activity starts.
if (this.entry == this.activity.entryInformation.entry) {
this.activity.entryInformation.setEntrySpec((EntrySpec) null);
this.activity.startActivity(DetailActivityDelegate.createIntent(this.activity, this.entry.getEntrySpec(), true));
}
}
}
