/*
 * Refreshes the download and upload sync notifications in a single pass. It first rebuilds the
 * per-task-type status collectors from the entries pending in the notifier's entry source. Then,
 * for each notification type, it posts or cancels a notice for items in WAITING_FOR_WIFI_NETWORK,
 * one for items in WAITING_FOR_DATA_NETWORK, and a main progress or completion notice. All state
 * lives on the shared ContentSyncOverallStatusNotifier reached through the holder: its per-type
 * notifiers, lastNotifiedBatch, lastNotifiedTimes and notifyRunnable. Notifications are built on
 * the calling thread, but showing and removing them goes through runnables posted to the main
 * handler, so they take effect in posting order.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.notification.common.NotificationChannelDescriptor;
import com.google.android.apps.docs.receivers.ContentSyncNotificationReceiver;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncOverallStatusNotifier;
import com.google.android.apps.docs.sync.task.TaskInfo;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

final class ContentSyncNotificationRunnable implements Runnable {
	/**
	 * Holder through which every section reaches the shared notifier; the download and upload
	 * sections each read notifierHolder.notifier again rather than reusing the first local.
	 */
	private ContentSyncNotificationPoster notifierHolder;

	ContentSyncNotificationRunnable(ContentSyncNotificationPoster notifierHolder) {
		this.notifierHolder = notifierHolder;
	}

	@Override
	public final void run() {
		// The per-type notifiers, entry source, helpers and resources used throughout come from
		// this one notifier instance, so the pass mutates state that other runs of the same
		// notifier also see.
		final ContentSyncOverallStatusNotifier mNotifier = notifierHolder.notifier;
		// Every TaskType value must have an entry in taskTypeNotifiers, or get() yields null and
		// the flush throws; flushing all of them first lets the loop below refill them from the
		// current pending view only.
		for (TaskInfo.TaskType taskType : TaskInfo.TaskType.values()) {
			mNotifier.taskTypeNotifiers.get(taskType).flush();
		}

		// Called once before the pending view is read, and again inside the loop for each entry,
		// always with the same sync state helper.
		mNotifier.searchStateLoader.startRateLimiting(mNotifier.syncStateHelper);

		// The pending view pairs a sequence number with the set of pending entry specs; both
		// halves are used below.
		SequencedEntrySpec sequencedDocsEntrySpec = mNotifier.entrySource.getPendingView();

		// Stored before the batch-id checks, the completion intents and the summary, so all of
		// them see this pass's sequence number as the batch id.
		mNotifier.lastNotifiedBatch = sequencedDocsEntrySpec.sequenceNumber;

		ImmutableSet docEntrySpecs = sequencedDocsEntrySpec.entrySpec;

		Iterator iterator = docEntrySpecs.iterator();
		while (iterator.hasNext()) {
			// Entries are cast from the raw iterator; a non-EntrySpec element would throw
			// ClassCastException here.
			EntrySpec entrySpec = (EntrySpec) iterator.next();
			mNotifier.searchStateLoader.startRateLimiting(mNotifier.syncStateHelper);
			// Entries with no task, or whose task is not downloading, add nothing to either
			// notifier.
			ScheduledSyncTask syncTask3 = mNotifier.contentSyncHelper.getTask(entrySpec);
			// A task passing this check can be added to both notifiers if it is also syncing and
			// also needs a retry, since the two tests are independent ifs.
			if ((syncTask3 != null) && (syncTask3.isDownloading())) {
				if (syncTask3.isSyncing()) {
					mNotifier.taskTypeNotifiers.get(TaskInfo.TaskType.UPLOAD).add(syncTask3);
				}
				if (syncTask3.needsRetry()) {
					mNotifier.taskTypeNotifiers.get(TaskInfo.TaskType.DOWNLOAD).add(syncTask3);
				}
			}
		}

		// Each per-type batch id is compared with the sequence number just stored; a type whose
		// batch id is equal or newer is flushed again, emptying what the loop just added for it.
		long batchIdDownload = mNotifier.getBatchId(TaskInfo.TaskType.DOWNLOAD);
		long batchIdUpload = mNotifier.getBatchId(TaskInfo.TaskType.UPLOAD);
		// Example: with lastNotifiedBatch 7, a download batch id of 7 or 8 flushes the download
		// notifier, while 6 keeps its collected tasks.
		if (batchIdDownload >= mNotifier.lastNotifiedBatch) {
			mNotifier.taskTypeNotifiers.get(TaskInfo.TaskType.DOWNLOAD).flush();
		}
		if (batchIdUpload >= mNotifier.lastNotifiedBatch) {
			mNotifier.taskTypeNotifiers.get(TaskInfo.TaskType.UPLOAD).flush();
		}

		// Summary of this pass; not read afterwards.
		Object[] batchSummaryArgs = new Object[3];
		batchSummaryArgs[0] = Long.valueOf(mNotifier.lastNotifiedBatch);
		batchSummaryArgs[1] = Integer.valueOf(docEntrySpecs.size());
		batchSummaryArgs[2] = mNotifier.taskTypeNotifiers.values();

		// Download notifications.
		ContentSyncOverallStatusNotifier notifier2 = notifierHolder.notifier;
		// Download section: every notification built up to the upload section uses the DOWNLOAD
		// type, its task type, action resource and force-resume action.
		ContentSyncOverallStatusNotifier.NotificationType notificationTypeDownload = ContentSyncOverallStatusNotifier.NotificationType.DOWNLOAD;

		TaskInfo.TaskType downloadTaskType = notificationTypeDownload.taskType;
		// The status is read after the flushes above, so it reflects only what survived them.
		SyncStatus downloadTaskStatus = notifier2.taskTypeNotifiers.get(downloadTaskType).getStatus();

		StatusCounter itemStatusCounter = downloadTaskStatus.items;
		// Number of download items currently counted as WAITING_FOR_WIFI_NETWORK; zero or less
		// cancels the notice instead of posting it.
		int alertCount = itemStatusCounter.count(ContentSyncDetailStatus.WAITING_FOR_WIFI_NETWORK);
		int wifiPendingNotificationId;

		ContentSyncOverallStatusNotifier.NotificationType notificationTypeUpload = ContentSyncOverallStatusNotifier.NotificationType.UPLOAD;

		// DOWNLOAD is not UPLOAD, so this pass takes id 2; the upload section takes 9 for the same
		// notice, keeping the two types in separate notification slots.
		if (notificationTypeDownload == notificationTypeUpload) {
			wifiPendingNotificationId = 9;
		} else {
			wifiPendingNotificationId = 2;
		}
		if (alertCount > 0) {
			int alertTitleResId;
			String alertTitle;

			Resources res = notifier2.resources;

			if (notificationTypeDownload == notificationTypeUpload) {
				alertTitleResId = 2131820686;
			} else {
				alertTitleResId = 2131820595;
			}
			// The count only picks the plural form here; no format arguments are passed, so the
			// title string carries no number.
			alertTitle = res.getQuantityString(alertTitleResId, alertCount);

			String alertMessage;
			res = notifier2.resources;

			int currentAccount = notificationTypeDownload.actionResId;
			Object[] formatArgs2 = new Object[1];
			formatArgs2[0] = Integer.valueOf(alertCount);

			// The count is passed twice: once to choose the plural form and once as the single
			// format argument.
			alertMessage = res.getQuantityString(currentAccount, alertCount, formatArgs2);

			res = notifier2.resources;
			String forceResumeAction = notificationTypeDownload.forceResumeAction;

			// The count, title, message, a fixed label string and the type's force-resume action
			// are all handed to createNotification, which builds the notification object.
			Notification wifiNotification = notifier2.createNotification(alertCount, alertTitle, alertMessage, res.getString(2131887724), forceResumeAction);

			// Tapping opens content for the notifier's current account and this notification type.
			wifiNotification.contentIntent = notifier2.createContentIntent(notifier2.currentAccount, notificationTypeDownload);
			// Posting goes through the main handler, so the notice appears only when the main
			// thread runs the runnable, after anything posted earlier.
			MainThreadUtils.mainHandler.post(new NotificationPostRunnable(notifier2, wifiPendingNotificationId, wifiNotification));
		} else {
			// With no waiting items the same id is cancelled, so an older notice disappears once
			// the count drops to zero.
			MainThreadUtils.mainHandler.post(new NotificationCancelRunnable(notifier2, wifiPendingNotificationId));
		}
		// Same counter as the Wi-Fi check, now for items in WAITING_FOR_DATA_NETWORK.
		int dataPendingCount = itemStatusCounter.count(ContentSyncDetailStatus.WAITING_FOR_DATA_NETWORK);

		int dataPendingNotificationId;
		// The comparison is false in this section, so the download pass uses id 12; the upload
		// pass uses 11.
		if (notificationTypeDownload == notificationTypeUpload) {
			dataPendingNotificationId = 11;
		} else {
			dataPendingNotificationId = 12;
		}
		if (dataPendingCount > 0) {
			int dataTitleResId;
			if (notificationTypeDownload == notificationTypeUpload) {
				dataTitleResId = 2131820684;
			} else {
				dataTitleResId = 2131820593;
			}
			String dataPendingMessage;

			dataPendingMessage = notifier2.resources.getQuantityString(dataTitleResId, dataPendingCount);

			int actionResId;

			actionResId = notificationTypeDownload.actionResId;

			// A bare int is passed as the format argument; varargs boxing gives the same
			// one-element argument array as the Wi-Fi branch.
			String contentText = notifier2.resources.getQuantityString(actionResId, dataPendingCount, dataPendingCount);

			String forceResumeAction = notificationTypeDownload.forceResumeAction;

			// Same construction as the Wi-Fi notice, but with a different fixed label string.
			Notification notificationDownloadOverData = notifier2.createNotification(dataPendingCount, dataPendingMessage, contentText,
					notifier2.resources.getString(2131887725), forceResumeAction);

			notificationDownloadOverData.contentIntent = notifier2.createContentIntent(notifier2.currentAccount, notificationTypeDownload);
			MainThreadUtils.mainHandler.post(new NotificationPostRunnable(notifier2, dataPendingNotificationId, notificationDownloadOverData));
		} else {
			MainThreadUtils.mainHandler.post(new NotificationCancelRunnable(notifier2, dataPendingNotificationId));
		}

		TaskInfo.TaskType taskType = notificationTypeDownload.taskType;
		// The status is fetched again from the same download notifier; the counts below come from
		// this second read.
		SyncStatus syncStatus = notifier2.taskTypeNotifiers.get(taskType).getStatus();

		int activeCount = syncStatus.activeCount;
		// The names do not match the sources: totalCount holds completedCount and failedCount
		// holds the size of the item counter, while mFailedCount holds the real failed count.
		int totalCount = syncStatus.completedCount;
		int mFailedCount = syncStatus.failedCount;

		int failedCount = syncStatus.items.size();

		// Bytes already transferred; used both as the size text and as the numerator of the
		// progress percentage.
		long sizeSummary = syncStatus.bytesLoaded;

		long mTotalBytes = syncStatus.totalBytes;

		int notificationId;
		// This pass uses id 5 for the main notice; the upload pass uses 6.
		if (notificationTypeDownload == notificationTypeUpload) {
			notificationId = 6;
		} else {
			notificationId = 5;
		}

		// Nothing active, completed or failed means there is nothing to report, so only a cancel
		// is posted and lastNotifiedTimes is left untouched.
		if (activeCount + (totalCount + mFailedCount) == 0) {
			MainThreadUtils.mainHandler.post(new NotificationCancelRunnable(notifier2, notificationId));
		} else {
			// A missing current account aborts the whole pass with the status text as the message;
			// the upload section and the rescheduling at the end then do not run.
			if (notifier2.currentAccount == null) {
				throw new NullPointerException(String.valueOf(syncStatus));
			}
			int pendingCount = totalCount + mFailedCount;
			// The comparison holds here, so the item-counter size is zeroed for downloads;
			// example: 3 completed and 1 failed give itemCount 4 regardless of the counter.
			if (notificationTypeDownload != notificationTypeUpload) {
				failedCount = 0;
			}
			int itemCount = pendingCount + failedCount;

			// Time first recorded for this type's in-progress notice, or null if none is stored.
			Long lastNotifyTime = notifier2.lastNotifiedTimes.get(notificationTypeDownload);

			Notification notification;
			// No active tasks selects a completion notice; otherwise an ongoing progress notice is
			// built.
			if (activeCount == 0) {
				// Batch finished.
				Long completedTime = null;
				if (notificationTypeDownload == notificationTypeUpload) {
					int notificationIconId;
					// The small icon differs depending on whether any task failed.
					if (mFailedCount == 0) {
						notificationIconId = 2130837957;
					} else {
						notificationIconId = 2130837958;
					}

					String title;
					if (mFailedCount == 0) {
						title = notifier2.resources.getQuantityString(2131820681, totalCount, new Object[] { Integer.valueOf(totalCount) });
					} else {
						// Example: 4 completed and 1 failed give allCount 5; the plural form
						// follows 5 and the arguments are (1, 5).
						int allCount = totalCount + mFailedCount;
						title = notifier2.resources.getQuantityString(2131820682, allCount, new Object[] { Integer.valueOf(mFailedCount), Integer.valueOf(allCount) });
					}

					String msg;
					// Zero or negative byte counts produce empty text instead of a formatted size.
					if (sizeSummary > 0L) {
						msg = QuotaFormatter.format(sizeSummary);
					} else {
						msg = "";
					}
					TaskInfo.TaskType receiverTaskType = TaskInfo.TaskType.UPLOAD;

					Context context = notifier2.context;
					long notificationBatchId = notifier2.lastNotifiedBatch;
					Intent sendIntent = new Intent(context, ContentSyncNotificationReceiver.class);
					// The delete intent targets ContentSyncNotificationReceiver with a fixed
					// action string and carries the batch id and the task type label as extras.
					sendIntent.setAction("com.google.android.apps.docs.receivers.ContentSyncNotificationReceiverACTION_COMPLETED_NOTIFICATION_RECEIVER");
					// The batch id is the sequence number stored at the start of this pass.
					sendIntent.putExtra("BatchId", notificationBatchId);
					sendIntent.putExtra("TaskType", receiverTaskType.label);

					// The request code follows the task type, so each type keeps its own pending
					// intent and extras.
					PendingIntent sendPendingIntent = PendingIntent.getBroadcast(context, receiverTaskType.ordinal(), sendIntent, 1207959552);

					// Number of finished tasks, completed plus failed; it decides below whether
					// detailed content or an overall summary is added.
					int padding = totalCount + mFailedCount;

					TaskInfo.TaskType builderTaskType = TaskInfo.TaskType.UPLOAD;

					NotificationCompat.NotificationBuilder notificationBuilder = new NotificationCompat.NotificationBuilder(notifier2.context, (byte) 0);
					// The completion notice hides its timestamp, although "when" is still set to
					// the current time below.
					notificationBuilder.showWhen = false;
					notificationBuilder.priority = 0;
					notificationBuilder.largeIcon = CircleBitmapFactory.createCircleBitmap(notifier2.resources, 2130838086);
					notificationBuilder.notification.icon = notificationIconId;
					NotificationCompat.NotificationBuilder titledBuilder = notificationBuilder.setContentTitle(title).setContentText(msg).setTicker(title);
					titledBuilder.setFlag(16, true);
					long currentTimeMillis = System.currentTimeMillis();
					titledBuilder.notification.when = currentTimeMillis;
					// The delete intent is attached only when getBroadcast returned one.
					if (sendPendingIntent != null) {
						notificationBuilder.notification.deleteIntent = sendPendingIntent;
					}
					// The low-priority channel is applied to the builder before either build, so
					// the public version and the final notification both carry it.
					NotificationChannels.createChannel(notifier2.context, NotificationChannelDescriptor.LOW_PRIORITY, notificationBuilder);

					NotificationCompat.NotificationImpl buildImpl = NotificationCompat.IMPL;
					new NotificationCompat.NotificationStyle();
					// The public version is built before the detail or summary is added, so it
					// holds only the title, text and icons.
					notificationBuilder.publicVersion = buildImpl.build(notificationBuilder);
					// Exactly one finished task gets detailed content using the size text; more
					// than one gets the overall summary; zero adds neither.
					if ((padding == 1) && (builderTaskType == TaskInfo.TaskType.UPLOAD)) {
						notifier2.addDetailedContent(notificationBuilder, msg);
					} else if ((padding > 1) && (builderTaskType == TaskInfo.TaskType.UPLOAD)) {
						notifier2.addOverallSummary(notificationBuilder);
					}
					NotificationCompat.NotificationImpl finalBuildImpl = NotificationCompat.IMPL;
					new NotificationCompat.NotificationStyle();
					notification = finalBuildImpl.build(notificationBuilder);
					// Replaces any stored time with null; the write-back after the branches stores
					// it.
					lastNotifyTime = completedTime;
				} else {
					String msg;
					// With nothing completed, the text depends only on the failed count, chosen as
					// a plural form with no format arguments.
					if (totalCount == 0) {
						msg = notifier2.resources.getQuantityString(2131820590, mFailedCount);
					} else if (mFailedCount == 0) {
						msg = notifier2.resources.getQuantityString(2131820589, totalCount, new Object[] { Integer.valueOf(totalCount) });
					} else {
						// Example: 2 completed and 3 failed give allCount 5; the inner string
						// formats 5, and the outer one formats 2 together with that text.
						int allCount = totalCount + mFailedCount;
						String allItemsText = notifier2.resources.getQuantityString(2131820592, allCount, new Object[] { Integer.valueOf(allCount) });
						msg = notifier2.resources.getQuantityString(2131820588, allCount, new Object[] { Integer.valueOf(totalCount), allItemsText });
					}
					String title;
					if (sizeSummary > 0L) {
						title = QuotaFormatter.format(sizeSummary);
					} else {
						title = "";
					}
					TaskInfo.TaskType receiverTaskType = TaskInfo.TaskType.DOWNLOAD;

					Context context = notifier2.context;
					long notificationBatchId = notifier2.lastNotifiedBatch;
					Intent sendIntent = new Intent(context, ContentSyncNotificationReceiver.class);
					sendIntent.setAction("com.google.android.apps.docs.receivers.ContentSyncNotificationReceiverACTION_COMPLETED_NOTIFICATION_RECEIVER");
					sendIntent.putExtra("BatchId", notificationBatchId);
					sendIntent.putExtra("TaskType", receiverTaskType.label);
					PendingIntent sendPendingIntent = PendingIntent.getBroadcast(context, receiverTaskType.ordinal(), sendIntent, 1207959552);
					int padding = totalCount + mFailedCount;
					TaskInfo.TaskType builderTaskType = TaskInfo.TaskType.DOWNLOAD;

					NotificationCompat.NotificationBuilder notificationBuilder = new NotificationCompat.NotificationBuilder(notifier2.context, (byte) 0);
					notificationBuilder.showWhen = false;
					notificationBuilder.priority = 0;
					notificationBuilder.largeIcon = CircleBitmapFactory.createCircleBitmap(notifier2.resources, 2130838086);
					notificationBuilder.notification.icon = 2130838125;
					// In this branch msg holds the status sentence and becomes the title and
					// ticker, while title holds the size and becomes the content text.
					NotificationCompat.NotificationBuilder titledBuilder = notificationBuilder.setContentTitle(msg).setContentText(title).setTicker(msg);
					titledBuilder.setFlag(16, true);
					long currentTimeMillis = System.currentTimeMillis();
					titledBuilder.notification.when = currentTimeMillis;
					if (sendPendingIntent != null) {
						notificationBuilder.notification.deleteIntent = sendPendingIntent;
					}
					NotificationChannels.createChannel(notifier2.context, NotificationChannelDescriptor.LOW_PRIORITY, notificationBuilder);

					NotificationCompat.NotificationImpl buildImpl = NotificationCompat.IMPL;
					new NotificationCompat.NotificationStyle();
					notificationBuilder.publicVersion = buildImpl.build(notificationBuilder);
					if ((padding == 1) && (builderTaskType == TaskInfo.TaskType.UPLOAD)) {
						notifier2.addDetailedContent(notificationBuilder, title);
					} else if ((padding > 1) && (builderTaskType == TaskInfo.TaskType.UPLOAD)) {
						notifier2.addOverallSummary(notificationBuilder);
					}
					NotificationCompat.NotificationImpl finalBuildImpl = NotificationCompat.IMPL;
					new NotificationCompat.NotificationStyle();
					notification = finalBuildImpl.build(notificationBuilder);
					lastNotifyTime = completedTime;
				}
			} else {
				// Batch still in progress.
				if (lastNotifyTime == null) {
					// The first in-progress pass records the current time; later passes reuse it,
					// so the ongoing notice keeps the same timestamp while the batch runs.
					lastNotifyTime = Long.valueOf(System.currentTimeMillis());
				}
				// Example for downloads: 3 completed, 1 failed and 2 active give itemCount 4 and a
				// title count of 6.
				int ongoingCount = itemCount + activeCount;
				long when = lastNotifyTime;
				Resources progressResources = notifier2.resources;
				int titleResId = notificationTypeDownload.titleResId;
				Object[] titleArgs = new Object[1];
				titleArgs[0] = Integer.valueOf(ongoingCount);
				// The type's title resource is formatted with the same count that chooses its
				// plural form.
				String title = progressResources.getQuantityString(titleResId, ongoingCount, titleArgs);
				int notificationIconId = notificationTypeDownload.iconResId;
				NotificationCompat.NotificationBuilder progressBuilder = new NotificationCompat.NotificationBuilder(notifier2.context, (byte) 0);
				// Here the type's own icon becomes the large circular icon, and a fixed icon is
				// used as the small one.
				progressBuilder.largeIcon = CircleBitmapFactory.createCircleBitmap(notifier2.resources, notificationIconId);
				progressBuilder.notification.icon = 2130838086;
				NotificationCompat.NotificationBuilder titledBuilder = progressBuilder.setContentTitle(title);
				String msg;
				if (sizeSummary > 0L) {
					msg = QuotaFormatter.format(sizeSummary);
				} else {
					msg = "";
				}
				NotificationCompat.NotificationBuilder textBuilder = titledBuilder.setContentText(msg);
				textBuilder.setFlag(2, true);
				textBuilder.setFlag(8, true);
				textBuilder.notification.when = when;
				textBuilder.priority = 1;
				// The channel is applied before the progress values are set; those values are read
				// at build time.
				NotificationChannels.createChannel(notifier2.context, NotificationChannelDescriptor.LOW_PRIORITY, progressBuilder);
				boolean progressKnown;
				// The percentage is used only when the total is positive and the loaded bytes lie
				// between zero and the total; otherwise the bar is indeterminate at zero.
				if ((mTotalBytes > 0L) && (sizeSummary >= 0L) && (sizeSummary <= mTotalBytes)) {
					progressKnown = true;
				} else {
					progressKnown = false;
				}

				int progress;
				if (progressKnown) {
					// Long arithmetic keeps 100 times the byte count from overflowing int;
					// example: 2,500 of 10,000 bytes gives 250,000 / 10,000 = 25.
					progress = (int) (100L * sizeSummary / mTotalBytes);
				} else {
					progress = 0;
				}
				boolean indeterminate = progressKnown ^ true;

				int maxProgress = 100;
				progressBuilder.progressMax = maxProgress;
				progressBuilder.progress = progress;
				progressBuilder.progressIndeterminate = indeterminate;

				NotificationCompat.NotificationImpl buildImpl = NotificationCompat.IMPL;
				new NotificationCompat.NotificationStyle();
				notification = buildImpl.build(progressBuilder);
			}

			// The stored time is written back on every pass, which also clears it after a
			// completion.
			notifier2.lastNotifiedTimes.put(notificationTypeDownload, lastNotifyTime);

			// Both completion and progress notices open the same content intent for the current
			// account and type.
			notification.contentIntent = notifier2.createContentIntent(notifier2.currentAccount, notificationTypeDownload);
			if (activeCount == 0) {
				// For a finished batch the old ongoing notice under this id is cancelled first;
				// since both go through the same handler, the cancel runs before the completion
				// notice is posted.
				MainThreadUtils.mainHandler.post(new NotificationCancelRunnable(notifier2, notificationId));
			}
			MainThreadUtils.mainHandler.post(new NotificationPostRunnable(notifier2, notificationId, notification));
		}

		// Tracks whether either type still has work; the upload section ORs its own state in
		// before the rescheduling at the end.
		boolean hasActive = activeCount > 0;

		// Upload notifications.
		ContentSyncOverallStatusNotifier notifier = notifierHolder.notifier;
		// Upload section: the same steps as the download section, with UPLOAD as the notification
		// type, so every comparison with notificationTypeUpload holds.
		ContentSyncOverallStatusNotifier.NotificationType notificationType = ContentSyncOverallStatusNotifier.NotificationType.UPLOAD;
		TaskInfo.TaskType uploadTaskType = notificationType.taskType;
		StatusCounter uploadStatusCounter = notifier.taskTypeNotifiers.get(uploadTaskType).getStatus().items;

		// Upload items counted as WAITING_FOR_WIFI_NETWORK, taken from the upload notifier's
		// status.
		int valueStatusCounting = uploadStatusCounter.count(ContentSyncDetailStatus.WAITING_FOR_WIFI_NETWORK);

		int uploadWifiNotificationId;
		// Both sides are UPLOAD, so the id is 9 and the title resource below is the upload
		// variant.
		if (notificationType == notificationTypeUpload) {
			uploadWifiNotificationId = 9;
		} else {
			uploadWifiNotificationId = 2;
		}
		if (valueStatusCounting > 0) {
			int wifiTitleResId;
			if (notificationType == notificationTypeUpload) {
				wifiTitleResId = 2131820686;
			} else {
				wifiTitleResId = 2131820595;
			}
			String wifiTitle = notifier.resources.getQuantityString(wifiTitleResId, valueStatusCounting);
			Resources messageResources = notifier.resources;
			int currentAccount = notificationType.actionResId;
			Object[] wifiMessageArgs = new Object[1];
			wifiMessageArgs[0] = Integer.valueOf(valueStatusCounting);
			// The message is formatted inline with the count as the single argument, then passed
			// with the same label string as the download Wi-Fi notice.
			Notification wifiNotification = notifier.createNotification(valueStatusCounting, wifiTitle, messageResources.getQuantityString(currentAccount, valueStatusCounting, wifiMessageArgs),
					notifier.resources.getString(2131887724), notificationType.forceResumeAction);

			wifiNotification.contentIntent = notifier.createContentIntent(notifier.currentAccount, notificationType);
			MainThreadUtils.mainHandler.post(new NotificationPostRunnable(notifier, uploadWifiNotificationId, wifiNotification));
		} else {
			MainThreadUtils.mainHandler.post(new NotificationCancelRunnable(notifier, uploadWifiNotificationId));
		}

		// Same counter, now for upload items in WAITING_FOR_DATA_NETWORK; the id is 11.
		int uploadDataPendingCount = uploadStatusCounter.count(ContentSyncDetailStatus.WAITING_FOR_DATA_NETWORK);
		int uploadDataNotificationId;
		if (notificationType == notificationTypeUpload) {
			uploadDataNotificationId = 11;
		} else {
			uploadDataNotificationId = 12;
		}
		if (uploadDataPendingCount > 0) {
			int dataTitleResId;
			if (notificationType == notificationTypeUpload) {
				dataTitleResId = 2131820684;
			} else {
				dataTitleResId = 2131820593;
			}
			String dataTitle = notifier.resources.getQuantityString(dataTitleResId, uploadDataPendingCount);
			Resources dataResources = notifier.resources;
			int dataMessageResId = notificationType.actionResId;
			Object[] dataMessageArgs = new Object[1];
			dataMessageArgs[0] = Integer.valueOf(uploadDataPendingCount);
			// Built like the download data notice, with the upload type's action resource and
			// force-resume action.
			Notification dataNotification = notifier.createNotification(uploadDataPendingCount, dataTitle, dataResources.getQuantityString(dataMessageResId, uploadDataPendingCount, dataMessageArgs),
					notifier.resources.getString(2131887725), notificationType.forceResumeAction);
			dataNotification.contentIntent = notifier.createContentIntent(notifier.currentAccount, notificationType);
			MainThreadUtils.mainHandler.post(new NotificationPostRunnable(notifier, uploadDataNotificationId, dataNotification));
		} else {
			MainThreadUtils.mainHandler.post(new NotificationCancelRunnable(notifier, uploadDataNotificationId));
		}
		TaskInfo.TaskType statusTaskType = notificationType.taskType;
		SyncStatus uploadStatus = notifier.taskTypeNotifiers.get(statusTaskType).getStatus();

		int uploadActiveCount = uploadStatus.activeCount;
		int uploadWaitingCount = uploadStatus.completedCount;
		int uploadFailedCount = uploadStatus.failedCount;
		// For uploads the size of the item counter is kept, because the zeroing below does not
		// apply to this type.
		int uploadItemCount = uploadStatus.items.size();
		long uploadBytesLoaded = uploadStatus.bytesLoaded;
		long uploadTotalBytes = uploadStatus.totalBytes;
		int uploadNotificationId;
		if (notificationType == notificationTypeUpload) {
			// Both sides are UPLOAD, so the main upload notice uses id 6.
			uploadNotificationId = 6;
		} else {
			uploadNotificationId = 5;
		}
		// Example: 0 active, 0 completed and 0 failed cancels id 6 and skips everything below,
		// including the timestamp write-back.
		if (uploadActiveCount + (uploadWaitingCount + uploadFailedCount) == 0) {
			MainThreadUtils.mainHandler.post(new NotificationCancelRunnable(notifier, uploadNotificationId));
		} else {
			if (notifier.currentAccount == null) {
				throw new NullPointerException(String.valueOf(uploadStatus));
			}
			int uploadPendingCount = uploadWaitingCount + uploadFailedCount;
			if (notificationType != notificationTypeUpload) {
				uploadItemCount = 0;
			}
			// Example: 3 completed, 1 failed and an item counter of size 2 give 6; with 2 active
			// the progress title counts 8.
			int uploadTotalItems = uploadPendingCount + uploadItemCount;
			Long uploadNotifyTime = notifier.lastNotifiedTimes.get(notificationType);

			Notification uploadNotification;
			if (uploadActiveCount == 0) {
				// Batch finished.
				Long completedTime = null;
				// Upload completions take this branch: the icon reflects failures, and the title
				// is the completed or failed count.
				if (notificationType == notificationTypeUpload) {
					int iconResId;
					if (uploadFailedCount == 0) {
						iconResId = 2130837957;
					} else {
						iconResId = 2130837958;
					}
					String title;
					if (uploadFailedCount == 0) {
						// With no failures, the plural form and the argument are both the
						// completed count.
						title = notifier.resources.getQuantityString(2131820681, uploadWaitingCount, new Object[] { Integer.valueOf(uploadWaitingCount) });
					} else {
						int allCount = uploadWaitingCount + uploadFailedCount;
						title = notifier.resources.getQuantityString(2131820682, allCount, new Object[] { Integer.valueOf(uploadFailedCount), Integer.valueOf(allCount) });
					}
					String msg;
					if (uploadBytesLoaded > 0L) {
						msg = QuotaFormatter.format(uploadBytesLoaded);
					} else {
						msg = "";
					}
					TaskInfo.TaskType receiverTaskType = TaskInfo.TaskType.UPLOAD;

					Context context = notifier.context;
					long notificationBatchId = notifier.lastNotifiedBatch;
					Intent sendIntent = new Intent(context, ContentSyncNotificationReceiver.class);
					sendIntent.setAction("com.google.android.apps.docs.receivers.ContentSyncNotificationReceiverACTION_COMPLETED_NOTIFICATION_RECEIVER");
					sendIntent.putExtra("BatchId", notificationBatchId);
					sendIntent.putExtra("TaskType", receiverTaskType.label);
					// The request code is the UPLOAD ordinal, so this delete intent and the one
					// for downloads are kept apart.
					PendingIntent sendPendingIntent = PendingIntent.getBroadcast(context, receiverTaskType.ordinal(), sendIntent, 1207959552);
					int finishedCount = uploadWaitingCount + uploadFailedCount;

					TaskInfo.TaskType builderTaskType = TaskInfo.TaskType.UPLOAD;
					NotificationCompat.NotificationBuilder notificationBuilder = new NotificationCompat.NotificationBuilder(notifier.context, (byte) 0);
					notificationBuilder.showWhen = false;
					notificationBuilder.priority = 0;
					notificationBuilder.largeIcon = CircleBitmapFactory.createCircleBitmap(notifier.resources, 2130838086);
					notificationBuilder.notification.icon = iconResId;
					NotificationCompat.NotificationBuilder titledBuilder = notificationBuilder.setContentTitle(title).setContentText(msg).setTicker(title);
					titledBuilder.setFlag(16, true);
					long currentTimeMillis = System.currentTimeMillis();
					titledBuilder.notification.when = currentTimeMillis;
					if (sendPendingIntent != null) {
						notificationBuilder.notification.deleteIntent = sendPendingIntent;
					}
					NotificationChannels.createChannel(notifier.context, NotificationChannelDescriptor.LOW_PRIORITY, notificationBuilder);
					NotificationCompat.NotificationImpl buildImpl = NotificationCompat.IMPL;
					new NotificationCompat.NotificationStyle();
					notificationBuilder.publicVersion = buildImpl.build(notificationBuilder);
					// Example: one completed upload with no failures gives finishedCount 1, so
					// detailed content with the size text is added; 2 or more add the overall
					// summary instead.
					if ((finishedCount == 1) && (builderTaskType == TaskInfo.TaskType.UPLOAD)) {
						notifier.addDetailedContent(notificationBuilder, msg);
					} else if ((finishedCount > 1) && (builderTaskType == TaskInfo.TaskType.UPLOAD)) {
						notifier.addOverallSummary(notificationBuilder);
					}
					NotificationCompat.NotificationImpl finalBuildImpl = NotificationCompat.IMPL;
					new NotificationCompat.NotificationStyle();
					// The final build includes whatever detail or summary was added after the
					// public version was taken.
					uploadNotification = finalBuildImpl.build(notificationBuilder);
					uploadNotifyTime = completedTime;
				} else {
					String title;
					if (uploadWaitingCount == 0) {
						title = notifier.resources.getQuantityString(2131820590, uploadFailedCount);
					} else if (uploadFailedCount == 0) {
						title = notifier.resources.getQuantityString(2131820589, uploadWaitingCount, new Object[] { Integer.valueOf(uploadWaitingCount) });
					} else {
						int allCount = uploadWaitingCount + uploadFailedCount;
						String allItemsText = notifier.resources.getQuantityString(2131820592, allCount, new Object[] { Integer.valueOf(allCount) });
						title = notifier.resources.getQuantityString(2131820588, allCount, new Object[] { Integer.valueOf(uploadWaitingCount), allItemsText });
					}
					String msg;
					if (uploadBytesLoaded > 0L) {
						msg = QuotaFormatter.format(uploadBytesLoaded);
					} else {
						msg = "";
					}
					TaskInfo.TaskType receiverTaskType = TaskInfo.TaskType.DOWNLOAD;
					Context context = notifier.context;
					long notificationBatchId = notifier.lastNotifiedBatch;
					Intent sendIntent = new Intent(context, ContentSyncNotificationReceiver.class);
					sendIntent.setAction("com.google.android.apps.docs.receivers.ContentSyncNotificationReceiverACTION_COMPLETED_NOTIFICATION_RECEIVER");
					sendIntent.putExtra("BatchId", notificationBatchId);
					sendIntent.putExtra("TaskType", receiverTaskType.label);
					PendingIntent sendPendingIntent = PendingIntent.getBroadcast(context, receiverTaskType.ordinal(), sendIntent, 1207959552);
					int finishedCount = uploadWaitingCount + uploadFailedCount;
					TaskInfo.TaskType builderTaskType = TaskInfo.TaskType.DOWNLOAD;
					NotificationCompat.NotificationBuilder notificationBuilder = new NotificationCompat.NotificationBuilder(notifier.context, (byte) 0);
					notificationBuilder.showWhen = false;
					notificationBuilder.priority = 0;
					notificationBuilder.largeIcon = CircleBitmapFactory.createCircleBitmap(notifier.resources, 2130838086);
					notificationBuilder.notification.icon = 2130838125;
					NotificationCompat.NotificationBuilder titledBuilder = notificationBuilder.setContentTitle(title).setContentText(msg).setTicker(title);
					titledBuilder.setFlag(16, true);
					long currentTimeMillis = System.currentTimeMillis();
					titledBuilder.notification.when = currentTimeMillis;
					if (sendPendingIntent != null) {
						notificationBuilder.notification.deleteIntent = sendPendingIntent;
					}
					NotificationChannels.createChannel(notifier.context, NotificationChannelDescriptor.LOW_PRIORITY, notificationBuilder);
					NotificationCompat.NotificationImpl buildImpl = NotificationCompat.IMPL;
					new NotificationCompat.NotificationStyle();
					notificationBuilder.publicVersion = buildImpl.build(notificationBuilder);
					if ((finishedCount == 1) && (builderTaskType == TaskInfo.TaskType.UPLOAD)) {
						notifier.addDetailedContent(notificationBuilder, msg);
					} else if ((finishedCount > 1) && (builderTaskType == TaskInfo.TaskType.UPLOAD)) {
						notifier.addOverallSummary(notificationBuilder);
					}
					NotificationCompat.NotificationImpl finalBuildImpl = NotificationCompat.IMPL;
					new NotificationCompat.NotificationStyle();
					uploadNotification = finalBuildImpl.build(notificationBuilder);
					uploadNotifyTime = completedTime;
				}
			} else {
				// Batch still in progress.
				if (uploadNotifyTime == null) {
					// Same stable-timestamp rule as for downloads, keyed by the UPLOAD type in
					// lastNotifiedTimes.
					uploadNotifyTime = Long.valueOf(System.currentTimeMillis());
				}
				int ongoingCount = uploadTotalItems + uploadActiveCount;
				long when = uploadNotifyTime;
				Resources progressResources = notifier.resources;
				int titleResId = notificationType.titleResId;
				Object[] titleArgs = new Object[1];
				titleArgs[0] = Integer.valueOf(ongoingCount);
				String title = progressResources.getQuantityString(titleResId, ongoingCount, titleArgs);
				int iconResId = notificationType.iconResId;
				NotificationCompat.NotificationBuilder progressBuilder = new NotificationCompat.NotificationBuilder(notifier.context, (byte) 0);
				progressBuilder.largeIcon = CircleBitmapFactory.createCircleBitmap(notifier.resources, iconResId);
				progressBuilder.notification.icon = 2130838086;
				NotificationCompat.NotificationBuilder titledBuilder = progressBuilder.setContentTitle(title);
				String msg;
				if (uploadBytesLoaded > 0L) {
					msg = QuotaFormatter.format(uploadBytesLoaded);
				} else {
					msg = "";
				}
				NotificationCompat.NotificationBuilder textBuilder = titledBuilder.setContentText(msg);
				textBuilder.setFlag(2, true);
				textBuilder.setFlag(8, true);
				textBuilder.notification.when = when;
				textBuilder.priority = 1;
				NotificationChannels.createChannel(notifier.context, NotificationChannelDescriptor.LOW_PRIORITY, progressBuilder);
				boolean progressKnown;
				if ((uploadTotalBytes > 0L) && (uploadBytesLoaded >= 0L) && (uploadBytesLoaded <= uploadTotalBytes)) {
					progressKnown = true;
				} else {
					progressKnown = false;
				}
				int progress;
				if (progressKnown) {
					// Example: 750 of 1,000 bytes gives 75,000 / 1,000 = 75; a total of zero or
					// fewer bytes leaves the bar indeterminate at 0.
					progress = (int) (100L * uploadBytesLoaded / uploadTotalBytes);
				} else {
					progress = 0;
				}
				boolean indeterminate = progressKnown ^ true;
				int maxProgress = 100;
				progressBuilder.progressMax = maxProgress;
				progressBuilder.progress = progress;
				progressBuilder.progressIndeterminate = indeterminate;
				NotificationCompat.NotificationImpl buildImpl = NotificationCompat.IMPL;
				new NotificationCompat.NotificationStyle();
				uploadNotification = buildImpl.build(progressBuilder);
			}
			// Stores null after a completion and the first-seen time while in progress, ready for
			// the next pass.
			notifier.lastNotifiedTimes.put(notificationType, uploadNotifyTime);

			uploadNotification.contentIntent = notifier.createContentIntent(notifier.currentAccount, notificationType);
			if (uploadActiveCount == 0) {
				// Cancel and post share the handler, so the finished notice replaces the ongoing
				// one in that order.
				MainThreadUtils.mainHandler.post(new NotificationCancelRunnable(notifier, uploadNotificationId));
			}
			MainThreadUtils.mainHandler.post(new NotificationPostRunnable(notifier, uploadNotificationId, uploadNotification));
		}

		// True if downloads or uploads still have active tasks.
		hasActive |= uploadActiveCount > 0;

		// While anything is still running, refresh again after the configured period.
		Handler mainHandler = MainThreadUtils.mainHandler;
		// Any queued refresh is dropped first, so repeated passes leave at most the one refresh
		// posted below instead of several.
		mainHandler.removeCallbacks(notifierHolder.notifier.notifyRunnable);
		if (hasActive) {
			FlagStore flagStore = ContentSyncOverallStatusNotifier.getAccountStatus(notifierHolder.notifier);
			// The refresh period comes from an account-scoped flag store; example: a period of 2
			// SECONDS converts to a delay of 2,000 ms.
			Duration refreshPeriod = flagStore.getFlagValue(ContentSyncOverallStatusNotifier.refreshPeriodFlag, null);
			long delay = TimeUnit.MILLISECONDS.convert(refreshPeriod.amount, refreshPeriod.unit);
			// The refresh is scheduled only while something is active; once both types are idle no
			// further pass is queued.
			mainHandler.postDelayed(notifierHolder.notifier.notifyRunnable, delay);
		}
	}
}
