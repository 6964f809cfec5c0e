/*
 * Handles link clicks from a BackupEmptyView on the content list screen, launching a different
 * screen for each empty-view mode. The mode is matched by its ordinal, so reordering the mode enum
 * changes which action each case runs.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.drive.carbon.BackupContentListActivity;
import com.google.android.apps.docs.drive.carbon.BackupEmptyView;
import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;

public final class BackupContentEmptyListener implements BackupEmptyView.OnLinkClickListener {
    private BackupContentListActivity activity;

    public BackupContentEmptyListener(BackupContentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLinkClick(BackupEmptyView.Mode mode) {
        // Modes 1 and 2 both open privacy settings, mode 4 opens user settings, and mode 0 opens a
        // fixed web page. Any other ordinal does nothing.
        switch (mode.ordinal()) {
            case 0:
                ((LifecycleFragmentActivity) this.activity).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.google.com")));
                return;
            case 1:
                ((LifecycleFragmentActivity) this.activity).startActivity(new Intent("android.settings.PRIVACY_SETTINGS"));
                return;
            case 2:
                ((LifecycleFragmentActivity) this.activity).startActivity(new Intent("android.settings.PRIVACY_SETTINGS"));
                return;
            case 3:
                // Finishes the current screen and replaces it with the entity list for this
                // activity's selected account, which is carried in the intent extras.
                BackupContentListActivity backupContentListActivity = this.activity;
                backupContentListActivity.finish();
                Intent intent = new Intent(backupContentListActivity, BackupEntityListActivity.class);
                AccountIntents.putAccount(intent, backupContentListActivity.selectedAccountId);
                ((LifecycleFragmentActivity) backupContentListActivity).startActivity(intent);
                return;
            case 4:
                ((LifecycleFragmentActivity) this.activity).startActivity(new Intent("android.settings.USER_SETTINGS"));
                return;
            default:
                return;
        }
    }
}
