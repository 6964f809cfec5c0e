/*
 * Watches a content URI for entries. On any change it posts an EntryRefreshRunnable to the main
 * thread handler, ignoring the handler passed in.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.apps.docs.app.DocListActivity;

public final class EntryContentObserver extends ContentObserver {
    public final DocListActivity activity;

    public EntryContentObserver(DocListActivity docListActivity, Handler handler) {
        super(handler);
        this.activity = docListActivity;
    }

    @Override
    public final void onChange(boolean z) {
        MainThreadUtils.mainHandler.post(new EntryRefreshRunnable(this));
    }
}
