/*
 * Handles a tap on an entity row. For an enabled entity, it shows a message dialog and records a
 * UI impression instead of opening anything. The message is either a fixed string or one built
 * around the relative last-modified time, depending on the listed flag. For a disabled entity, it
 * opens BackupContentListActivity with the entity and the current account, and asks for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.format.Time;
import android.view.View;

import com.google.android.apps.docs.drive.carbon.BackupContentListActivity;
import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;
import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;
import com.google.android.apps.docs.drive.carbon.MessageDialogFragment;
import com.google.android.apps.docs.tracker.Tracker;

final class EntityItemClickListener implements View.OnClickListener {
  private BackupEntityListAdapter adapter;
  private BackupEntityInfo entity;

  EntityItemClickListener(BackupEntityListAdapter backupEntityListAdapter, BackupEntityInfo backupEntityInfo) {
    this.adapter = backupEntityListAdapter;
    this.entity = backupEntityInfo;
  }

  @Override
  public final void onClick(View view) {
    BackupEntityListActivity backupEntityListActivity = this.adapter.activity;
    BackupEntityInfo backupEntityInfo = this.entity;
    if (backupEntityInfo.enabled) {
      String string;
      if (backupEntityInfo.listed) {
        string = ((Activity) backupEntityListActivity).getString(2131887816);
      } else {
        // The relative time is anchored to a fresh read from the activity's thumbnailLoader, which
        // the injector fills from the Clock provider.
        Time time = new Time();
        time.set(backupEntityListActivity.thumbnailLoader.read());
        RelativeDateFormatter dateFormatter = new RelativeDateFormatter(backupEntityListActivity, time);
        string = String.format(((Activity) backupEntityListActivity).getString(2131887817),
            new Object[]{dateFormatter.format(backupEntityInfo.lastModifiedTime)});
      }
      ((DialogFragment) MessageDialogFragment.newInstanceForMessage(
          backupEntityInfo.accountId,
          string
      )).show(((HostActivity) backupEntityListActivity).fragments.host.fragmentManager, "WhatsAppDialog");

      // The impression is logged in a new UI tracker session that wraps the account supplied by
      // trackerProvider.
      UiEventTracker activityTracker = backupEntityListActivity.activityTracker;
      TrackerEvent eventDesc = new ImpressionDescriptor(null, 2626, 124, null).buildEvent(null, 112);
      activityTracker.tracker.trackEventWithParams(
          new TrackerSession(activityTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI),
          eventDesc);
      // Returning here keeps an enabled entity from also opening the content list below.
      return;
    }
    AccountId accountId = backupEntityListActivity.currentAccountId;
    Intent intent = new Intent(backupEntityListActivity, BackupContentListActivity.class);
    // The entity travels as a Parcelable extra and is rebuilt on the other side through
    // BackupEntityInfoCreator.
    intent.putExtra("backupEntityInfo", backupEntityInfo);
    // Request code 2 identifies this launch when the result comes back to the activity.
    AccountIntents.putAccount(intent, accountId);
    ((HostActivity) backupEntityListActivity).startActivityForResult(intent, 2);
  }
}
