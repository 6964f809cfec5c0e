/*
 * UI-thread step after a successful content load. It hides the progress view, then either shows
 * the empty view or refreshes the activity's adapter.
 */
package unnamed;

import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.apps.docs.drive.carbon.BackupContentListActivity;

import java.util.List;

final class ContentListRunnable implements Runnable {
    private Pair result;
    private ContentListCallback callback;

    ContentListRunnable(ContentListCallback callback, Pair pair) {
        this.callback = callback;
        this.result = pair;
    }

    @Override
    public final void run() {
        this.callback.activity.progressView.setVisibility(View.GONE);
        // An empty content list shows the empty view instead of refreshing the list, and the view
        // is configured for the selected account.
        if (((List) this.result.first).isEmpty()) {
            BackupContentListActivity backupContentListActivity = this.callback.activity;
            // The second argument tells the view whether the selected account is the account the
            // contents were loaded for.
            backupContentListActivity.emptyView.configure(backupContentListActivity.selectedAccountId, backupContentListActivity.accountId.equals(backupContentListActivity.selectedAccountId));
            ((LinearLayout) backupContentListActivity.emptyView).setVisibility(View.VISIBLE);
            return;
        }
        this.callback.activity.refreshAdapter();
    }
}
