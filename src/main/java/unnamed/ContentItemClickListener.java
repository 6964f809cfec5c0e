/*
 * Click handler for one content row of BackupContentAdapter. Apps rows open the backed-up app
 * list, passing the adapter's app infos and the current account. Rows of other types that have a
 * summary resource show a message dialog and record an impression event. Types with neither do
 * nothing.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.google.android.apps.docs.drive.carbon.BackupAppListActivity;
import com.google.android.apps.docs.drive.carbon.BackupContentInfo;
import com.google.android.apps.docs.drive.carbon.BackupContentListActivity;
import com.google.android.apps.docs.drive.carbon.BackupContentType;
import com.google.android.apps.docs.drive.carbon.MessageDialogFragment;
import com.google.android.apps.docs.tracker.Tracker;

final class ContentItemClickListener implements View.OnClickListener {
    private BackupContentInfo info;
    private BackupContentAdapter adapter;

    ContentItemClickListener(BackupContentAdapter adapter, BackupContentInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        if (this.info.type == BackupContentType.APPS) {
            BackupContentListActivity backupContentListActivity = this.adapter.activity;
            Intent intent = new Intent(backupContentListActivity, BackupAppListActivity.class);
            // The app infos are copied into a new list, so the extra does not share the adapter's
            // list object.
            intent.putExtra("backupAppList", Lists.newArrayList((Iterable) this.adapter.appInfos));
            AccountIntents.putAccount(intent, ((BaseDocActivity) backupContentListActivity).getAccount());
            ((LifecycleFragmentActivity) backupContentListActivity).startActivity(intent);
        } else if (this.info.type.summaryResId != 0) {
            // The dialog is shown through the activity's fragment manager under the tag
            // carbonDialog.
            MessageDialogFragment newInstanceForContentType = MessageDialogFragment.newInstanceForContentType(this.info.type);
            ((DialogFragment) newInstanceForContentType).show(((HostActivity) this.adapter.activity).fragments.host.fragmentManager, "carbonDialog");
            UiEventTracker activityTracker2 = this.adapter.activity.eventLogger;
            // The event carries the content type's icon resource as a value and is tracked in a UI
            // session built from the tracker provider.
            TrackerEvent buildEvent = new ImpressionDescriptor(null, 2626, this.info.type.iconResId, null).buildEvent(null, 111);
            activityTracker2.tracker.trackEventWithParams(
                    new TrackerSession(activityTracker2.trackerProvider.get(), Tracker.TrackerSessionType.UI), buildEvent);
        }
    }
}
