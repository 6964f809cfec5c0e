/*
 * Runnable that calls the activity's onEntryUpdated when run, so the reload can be posted to a
 * handler.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;

public final class ReloadRunnable implements Runnable {
private DocListActivity activity;
public ReloadRunnable(DocListActivity docListActivity) {
this.activity = docListActivity;
}
@Override
public final void run() {
this.activity.onEntryUpdated();
}
}
