/*
 * Handles the broadcasts that force uploads or downloads to resume. When transferNotifier.isIdle()
 * returns true, the receiver calls cancelAll for the task type named by the action, right on the
 * receiving thread. Otherwise it calls goAsync and hands the action to TransferTask on the thread
 * pool. That task collects the pending entries that match the action, updates a sync request for
 * each, starts the sync launcher, and then finishes the pending broadcast result.
 */
package com.google.android.apps.docs.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.apps.docs.sync.task.TaskInfo;

import java.util.HashSet;

import javax.inject.Inject;

import unnamed.AppInjectorFactory;
import unnamed.EntrySyncStore;
import unnamed.CollectionUtils;
import unnamed.UploadResumePredicate;
import unnamed.SyncRequestUpdater;
import unnamed.EntrySpecFunction;
import unnamed.ContentSyncLauncher;
import unnamed.SyncTaskRegistry;
import unnamed.SubcomponentProvider;
import unnamed.TrackingState;
import unnamed.EventBroadcastReceiver;

/**
 * Handles notification-related actions
 */
public class TransferNotificationActionReceiver extends EventBroadcastReceiver {

    /**
     * Runs off the main thread; it takes exactly one ActionParams and must finish that param's
     * PendingResult so the broadcast is released.
     */
    public static final class TransferTask extends AsyncTask<TransferTask.ActionParams, Void, Void> {
        private ContentSyncLauncher taskTracker;
        private EntrySyncStore transferController;

        @Inject
        public TransferTask(ContentSyncLauncher taskTracker, EntrySyncStore transferController) {
            this.taskTracker = taskTracker;
            this.transferController = transferController;
        }

        @Override
        protected final Void doInBackground(ActionParams... params) {
            if ((params.length != 1)) {
                throw new IllegalArgumentException(String.valueOf("Params must have a length of one."));
            }
            String actionUrl = params[0].url;

            // Copies the pending view's entrySpec values into a set through EntrySpecFunction, so
            // each entry appears at most once before filtering.
            HashSet pendingUploads = new HashSet();
            CollectionUtils.transformInto(
                    transferController.getPendingView().entrySpec, pendingUploads,
                    new EntrySpecFunction(transferController));
            // Keeps only the entries that UploadResumePredicate accepts for this broadcast action;
            // the action string arrives in the url field.
            CollectionUtils.retainMatching(pendingUploads, new UploadResumePredicate(actionUrl));

            CollectionUtils.forEach(pendingUploads, new SyncRequestUpdater(this));

            // Starts the sync launcher after every matching entry has been updated, so the updates
            // are in place when it runs.
            taskTracker.start();

            // Signals that async broadcast handling is over; it is skipped if a step above throws.
            params[0].pendingResult.finish();
            return null;
        }

        /**
         * Carries the broadcast action and the PendingResult from goAsync from the receiver to the
         * background task.
         */
        static final class ActionParams {
            public final String url;
            public final BroadcastReceiver.PendingResult pendingResult;

            ActionParams(String url, BroadcastReceiver.PendingResult pendingResult) {
                this.url = url;
                this.pendingResult = pendingResult;
            }
        }
    }


    @Inject
    public SyncTaskRegistry transferNotifier;
    @Inject
    public TransferNotificationActionReceiver.TransferTask actionTask;

    @Override
    public final void onReceiveContext(Context context) {
        ((AppInjectorFactory) ((SubcomponentProvider) context.getApplicationContext()).getSubcomponent()).getAccountsProvider().inject(this);
    }

    @Override
    public final void onReceiveIntent(Context context, Intent intent) {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null)
            TrackingState.trackingId = "TransferNotificationActionReceiver";
        String str = intent.getAction();
        // The branch is chosen by isIdle() alone: when it is true, the matching task type is
        // cancelled on this thread and other actions do nothing; when it is false, every action,
        // including unknown ones, goes to the background task.
        if (this.transferNotifier.isIdle()) {
            if (("com.google.android.apps.docs.receivers.UploadActionsReceiver.FORCE_RESUME_UPLOADS").equals(str)) {
                this.transferNotifier.cancelAll(TaskInfo.TaskType.UPLOAD);
            } else if (("com.google.android.apps.docs.receivers.UploadActionsReceiver.FORCE_RESUME_DOWNLOADS").equals(str)) {
                this.transferNotifier.cancelAll(TaskInfo.TaskType.DOWNLOAD);
            } else {
                Object[] arrayOfObject = new Object[1];
                arrayOfObject[0] = str;
            }
        } else {
            // goAsync keeps the broadcast alive after onReceiveIntent returns, until TransferTask
            // calls finish.
            TransferTask.ActionParams params = new TransferTask.ActionParams(str, goAsync());
            this.actionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new TransferTask.ActionParams[] { params });
        }
    }
}
