/*
 * Receives the result of the content list load. On success it stores the contents and app list on
 * the activity, then posts ContentListRunnable to the UI thread. On failure it posts
 * ContentErrorRunnable instead.
 */
package unnamed;

import android.util.Pair;

import com.google.android.apps.docs.drive.carbon.BackupContentListActivity;

import java.util.List;

public final class ContentListCallback implements FutureCallback {
    public final BackupContentListActivity activity;

    public ContentListCallback(BackupContentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable th) {
        this.activity.runOnUiThread(new ContentErrorRunnable(this));
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a Pair whose first element is the content list and whose second is
        // the app list.
        Pair pair = (Pair) result;
        this.activity.contentList = (List) pair.first;
        this.activity.appList = (List) pair.second;
        this.activity.runOnUiThread(new ContentListRunnable(this, pair));
    }
}
