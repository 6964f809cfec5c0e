/*
 * Turns a link click in the empty view into an action chosen by the mode's ordinal. Depending on
 * that ordinal, it opens a more-info URL, the privacy or user settings screen, or restarts the
 * list activity for the backup account.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.apps.docs.drive.carbon.BackupEmptyView;
import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;

public final class EmptyViewActionListener implements BackupEmptyView.OnLinkClickListener {
  private BackupEntityListActivity activity;

  public EmptyViewActionListener(BackupEntityListActivity backupEntityListActivity) {
    this.activity = backupEntityListActivity;
  }

  @Override
  public final void onLinkClick(BackupEmptyView.Mode mode) {
    // The switch uses ordinal numbers, so reordering the BackupEmptyView.Mode constants would
    // change which action each mode triggers.
    switch (mode.ordinal()) {
      case 0:
        // The URL comes from a per-account flag. An empty value throws IllegalStateException
        // rather than starting an intent with no target.
        String moreInfoUrl = this.activity.flagStore.getFlagValue(BackupEntityListActivity.moreInfoLinkOption, this.activity.currentAccountId);
        boolean hasUrl = !TextUtils.isEmpty(moreInfoUrl);
        if (!hasUrl) {
          throw new IllegalStateException(String.valueOf("The More Info url cannot be empty. This should have been checked before displaying the link button."));
        }
        ((Activity) this.activity).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(moreInfoUrl)));
        return;
      case 1:
      // Ordinals 1 and 2 share the same privacy-settings action.
      case 2:
        ((Activity) this.activity).startActivity(new Intent("android.settings.PRIVACY_SETTINGS"));
        return;
      case 3:
        ((Activity) this.activity).finish();
        Intent intent = new Intent(this.activity, BackupEntityListActivity.class);
        AccountIntents.putAccount(intent, this.activity.backupAccountId);
        ((Activity) this.activity).startActivity(intent);
        return;
      case 4:
        ((Activity) this.activity).startActivity(new Intent("android.settings.USER_SETTINGS"));
        return;
      // Ordinals outside 0 to 4 do nothing.
      default:
        return;
    }
  }
}
