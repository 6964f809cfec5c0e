/*
 * Opens the adapter's expiry more-info link through a VIEW intent started from the list activity.
 * BackupContentAdapter attaches this listener only when that link is non-empty, so Uri.parse
 * receives a non-empty string here.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.apps.docs.drive.carbon.BackupContentListActivity;

final class MoreInfoClickListener implements View.OnClickListener {
    private BackupContentAdapter adapter;

    MoreInfoClickListener(BackupContentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        String str = this.adapter.moreInfoLink;
        BackupContentListActivity backupContentListActivity = this.adapter.activity;
        ((LifecycleFragmentActivity) backupContentListActivity).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
    }
}
