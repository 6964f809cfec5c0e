/*
 * Reports the doc list render startup timing. It samples the current thread's CPU time and the
 * elapsed realtime when run executes, so the values mark when this runnable runs rather than when
 * it was created.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.apps.docs.analytics.ApplicationStartupEvent;
import com.google.android.apps.docs.doclist.view.legacy.DocListView;

public final class RenderEventReporter implements Runnable {
    private DocListView docListView;

    public RenderEventReporter(DocListView docListView) {
        this.docListView = docListView;
    }

    @Override
    public final void run() {
        this.docListView.connectionMonitor.reportTimings(this.docListView.tracker, ApplicationStartupEvent.DOCLIST_RENDER, SystemClock.currentThreadTimeMillis(), SystemClock.elapsedRealtime());
    }
}
