/*
 * Records the batch id of a finished content-sync batch under its task type, using the status
 * notifier injected in onReceiveContext. Actions other than the completed-notification action are
 * ignored.
 */
package com.google.android.apps.docs.receivers;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncOverallStatusNotifier;
import com.google.android.apps.docs.sync.task.TaskInfo;

import javax.inject.Inject;

import unnamed.AppInjectorFactory;
import unnamed.SubcomponentProvider;
import unnamed.TrackingState;
import unnamed.EventBroadcastReceiver;

public class ContentSyncNotificationReceiver extends EventBroadcastReceiver {

    @Inject
    public ContentSyncOverallStatusNotifier statusNotifier;

    /**
     * Injects statusNotifier from the application's subcomponent; onReceiveIntent depends on this
     * having run first.
     */
    @Override
    public final void onReceiveContext(Context context) {
        ((AppInjectorFactory) ((SubcomponentProvider) context.getApplicationContext()).getSubcomponent()).getAccountsProvider().inject(this);
    }

    @Override
    public final void onReceiveIntent(Context context, Intent intent) {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null)
            TrackingState.trackingId = "ContentSyncNotificationReceiver";
        String action = intent.getAction();
        if (("com.google.android.apps.docs.receivers.ContentSyncNotificationReceiverACTION_COMPLETED_NOTIFICATION_RECEIVER")
                .equals(action)) {
            // A missing BatchId extra is stored as -1.
            long batchId = intent.getLongExtra("BatchId", -1L);
            String label = intent.getStringExtra("TaskType");
            // Finds the enum constant whose label equals the TaskType extra by linear search; an
            // unknown or missing label leaves UNSET, since label.equals(null) is false.
            TaskInfo.TaskType taskType = TaskInfo.TaskType.UNSET;
            TaskInfo.TaskType[] taskTypes = TaskInfo.TaskType.values();
            int i = 0;
            int k = taskTypes.length;
            while (i < k) {
                TaskInfo.TaskType task = taskTypes[i];
                if (task.label.equals(label)) {
                    taskType = task;
                    break;
                }
                i++;
            }
            this.statusNotifier.saveBatchId(taskType, batchId);
        } else {
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = action;
        }
    }
}
