/*
 * Watches a content URI for the doc list. On any change it posts a DocListRefreshRunnable to the
 * main thread handler, whatever handler was given to the constructor.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.apps.docs.app.DocListActivity;

public final class DocListContentObserver extends ContentObserver {
    public final DocListActivity activity;

    public DocListContentObserver(DocListActivity docListActivity, Handler handler) {
        super(handler);
        this.activity = docListActivity;
    }

    @Override
    public final void onChange(boolean z) {
        // The selfChange flag is ignored, and every notification queues one refresh runnable.
        MainThreadUtils.mainHandler.post(new DocListRefreshRunnable(this));
    }
}
