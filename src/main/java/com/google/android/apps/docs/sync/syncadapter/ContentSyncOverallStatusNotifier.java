/*
 * Turns task updates into status notifications for transfers. As a task listener, each update
 * records its entry's account in currentAccount. Updates whose status is PROCESSING go through a
 * rate-limited executor; all other updates run the posting runnable at once. The public helpers
 * build the pieces that runnable can use: a notification with a force-resume action, a content
 * intent that opens the document list for a filter category, an inbox summary of dirty entries,
 * and a detailed view of the first dirty entry with share actions. Batch ids per task type persist
 * in private shared preferences and only ever increase. Both builder helpers read currentAccount,
 * so they rely on at least one update having arrived first.
 */
package com.google.android.apps.docs.sync.syncadapter;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.notification.common.NotificationChannelDescriptor;
import com.google.android.apps.docs.receivers.TransferNotificationActionReceiver;
import com.google.android.apps.docs.sharingactivity.AddPeopleSharingActivity;
import com.google.android.apps.docs.sharingactivity.LinkSharingActivity;
import com.google.android.apps.docs.sync.task.TaskInfo;
import com.google.android.apps.docs.sync.task.TaskInfo.TaskType;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;
import com.google.android.libraries.docs.concurrent.RateLimitedExecutorImpl;
import com.google.android.libraries.docs.images.Dimension;
import unnamed.Preconditions;
import unnamed.Maps;
import unnamed.MoreExecutors;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.AccountId;
import unnamed.CircleBitmapFactory;
import unnamed.ContentSyncNotificationPoster;
import unnamed.ContentSyncNotifierRunnable;
import unnamed.DocumentPreviewChecker;
import unnamed.Duration;
import unnamed.EntriesFilter;
import unnamed.EntryRepository;
import unnamed.EntrySyncStore;
import unnamed.FilterRegistry;
import unnamed.Flags;
import unnamed.FlagStore;
import unnamed.ImmutableList;
import unnamed.ImmutableMap;
import unnamed.LegacyEntry;
import unnamed.Lifecycle;
import unnamed.ListeningExecutor;
import unnamed.PrioritizedThreadFactory;
import unnamed.NotificationChannels;
import unnamed.NotificationCompat;
import unnamed.NotificationManagerHolder;
import unnamed.RateLimiter;
import unnamed.SequencedEntrySpec;
import unnamed.Iterables;
import unnamed.SyncTaskRegistry;
import unnamed.TaskTracker;
import unnamed.TaskTypeNotifier;
import unnamed.ThumbnailDecoder;

/**
 * Manages the notifications to inform the user of the status of their
 * uploads and pins.
 */
@Singleton
public final class ContentSyncOverallStatusNotifier
    implements TaskTracker.TaskListener {

  /**
   * Type of notifications to display.
   */
  public static enum NotificationType {
    /**
     * Each type bundles resource ids with a task type, a filter category and a broadcast action
     * string for forcing transfers to resume.
     */
    DOWNLOAD(
        2130838125,
        2131820591,
        2131820594,
        TaskInfo.TaskType.DOWNLOAD,
        EntriesFilterCategory.OFFLINE,
        "com.google.android.apps.docs.receivers.UploadActionsReceiver.FORCE_RESUME_DOWNLOADS"),
    UPLOAD(
        2130837957,
        2131820683,
        2131820685,
        TaskInfo.TaskType.UPLOAD,
        EntriesFilterCategory.RECENT,
        "com.google.android.apps.docs.receivers.UploadActionsReceiver.FORCE_RESUME_UPLOADS");

    public final int iconResId;
    public final int titleResId;
    public final int actionResId;
    public final TaskInfo.TaskType taskType;
    /**
     * createContentIntent looks this category up in the FilterRegistry, and the filter's position
     * in that registry becomes the PendingIntent request code.
     */
    public final EntriesFilterCategory filterCategory;
    public final String forceResumeAction;

    private NotificationType(
        int iconResId,
        int titleResId,
        int actionResId,
        TaskInfo.TaskType taskType,
        EntriesFilterCategory filterCategory,
        String forceResumeAction) {
      this.iconResId = iconResId;
      this.titleResId = titleResId;
      this.actionResId = actionResId;
      this.taskType = taskType;
      this.filterCategory = filterCategory;
      this.forceResumeAction = forceResumeAction;
    }

  }

  /** Desired refresh duration of individual progress notifications. */
  public static final Flags.ValueFlag<Duration> refreshPeriodFlag =
      Flags.durationBuilder("contentSyncNotificationRefreshPeriodSeconds",
          30L, TimeUnit.SECONDS)
          .withFallbackUnit(TimeUnit.SECONDS)
          .asValueFlag();

  /**
   * Name of the private preferences file that holds one stored batch id per task type, keyed by
   * the TaskType label.
   */
  private static final String BATCH_PREFS = "com.google.android.apps.docs.sync.syncadapter."
      + "ContentSyncOverallStatusNotifier.BatchId";

  public final Context context;
  public final Resources resources;
  public final SearchStateLoader searchStateLoader;
  public final EntrySyncStore entrySource;
  public final NotificationManagerHolder itemProvider;
  /**
   * Built once in the constructor with one notifier for every TaskType value, and immutable after
   * that.
   */
  public final ImmutableMap<TaskType, TaskTypeNotifier> taskTypeNotifiers;
  public final SyncTaskRegistry contentSyncHelper;
  private final FilterRegistry categoryNavigator;
  private final FlagStore accountStatus;
  public final RateLimiter syncStateHelper;
  public final Runnable notifyRunnable;
  public final Lifecycle rateLimitedExecutor;
  public final Map<NotificationType, Long> lastNotifiedTimes;
  /**
   * Overwritten on every onTaskUpdated call with the account of the most recently updated entry.
   */
  public AccountId currentAccount;
  /**
   * Uses -1, the same value getBatchId returns when no batch id has been stored yet.
   */
  public long lastNotifiedBatch = -1;

  /**
   * Computed lazily the first time an image entry reaches addDetailedContent, then reused for
   * later thumbnails.
   */
  private Dimension thumbnailSize;
  public final Executor callbackExecutor;
  private EntryRepository<EntrySpec> entryRepository;
  private DocumentPreviewChecker thumbnailFetcher;

  /**
   * Field initializers run before the constructor body, so this is already set when the
   * constructor hands it to RateLimitedExecutorImpl. onTaskUpdated either runs it directly or
   * starts it through that executor.
   */
  private Runnable rateLimitedRunnable = new ContentSyncNotificationPoster(this);

  @Inject
  public ContentSyncOverallStatusNotifier(Context context,
      SearchStateLoader searchStateLoader, EntrySyncStore entrySource,
      EntryRepository<EntrySpec> entryRepository,
      NotificationManagerHolder itemProvider, Lifecycle.Placeholder dummy,
      SyncTaskRegistry contentSyncHelper,
      FilterRegistry categoryNavigator,
      FlagStore accountStatus,
      RateLimiter syncStateHelper,
      DocumentPreviewChecker thumbnailFetcher) {
    // The executor tagged with the trailing w runs the rate-limited work, and the other becomes
    // callbackExecutor.
    this(context, searchStateLoader, entrySource, entryRepository, itemProvider, contentSyncHelper,
        categoryNavigator, accountStatus, syncStateHelper,
        createExecutor("ContentSyncOverallStatusNotifierw"),
        createExecutor("ContentSyncOverallStatusNotifier"), thumbnailFetcher);
  }

  /**
   * Creates a single-thread scheduled pool whose threads come from a prioritized factory given
   * priority 5, wrapped so that submissions return listenable futures.
   */
  private static ListeningExecutor createExecutor(String tag) {
    ThreadFactory threadFactory = new PrioritizedThreadFactory(tag, 5);
    ScheduledThreadPoolExecutor executor = new
        ScheduledThreadPoolExecutor(1, threadFactory);
    // The keep-alive must be positive before core threads may time out, because ThreadPoolExecutor
    // rejects allowCoreThreadTimeOut when the keep-alive is zero. With this order, the single
    // thread exits after 60 seconds idle and is recreated on demand.
    executor.setKeepAliveTime(60000, TimeUnit.MILLISECONDS);
    executor.allowCoreThreadTimeOut(true);
    return MoreExecutors.listeningDecorator(executor);
  }

  private ContentSyncOverallStatusNotifier(Context context,
      SearchStateLoader searchStateLoader, EntrySyncStore entrySource,
      EntryRepository<EntrySpec> entryRepository,
      NotificationManagerHolder itemProvider,
      SyncTaskRegistry contentSyncHelper,
      FilterRegistry categoryNavigator,
      FlagStore accountStatus,
      RateLimiter syncStateHelper,
      Executor executor,
      Executor callbackExecutor,
      DocumentPreviewChecker thumbnailFetcher) {
    // Both of these are created before any argument is checked, so a null-check failure below
    // still happens after `this` has been handed to the runnable.
    this.notifyRunnable = new ContentSyncNotifierRunnable(this);
    this.taskTypeNotifiers = createNotifierMap();

    // Only some dependencies are null-checked; searchStateLoader, entryRepository,
    // contentSyncHelper and callbackExecutor are stored as given.
    this.context = Preconditions.checkNotNull(context);
    this.resources = context.getResources();
    this.searchStateLoader = searchStateLoader;
    this.entrySource = Preconditions.checkNotNull(entrySource);
    this.entryRepository = entryRepository;
    this.itemProvider = Preconditions.checkNotNull(itemProvider);
    this.contentSyncHelper = contentSyncHelper;
    this.categoryNavigator = Preconditions.checkNotNull(categoryNavigator);
    this.accountStatus = Preconditions.checkNotNull(accountStatus);
    this.syncStateHelper = Preconditions.checkNotNull(syncStateHelper);
    this.thumbnailFetcher = Preconditions.checkNotNull(thumbnailFetcher);
    this.callbackExecutor = callbackExecutor;

    // start() on this executor runs rateLimitedRunnable on the executor passed in, limited by the
    // value 1000.
    rateLimitedExecutor = new RateLimitedExecutorImpl(rateLimitedRunnable,
        1000,
        executor,
        "ContentSyncOverallStatusNotifier");
    this.lastNotifiedTimes = new EnumMap<NotificationType, Long>(NotificationType.class);
  }

  /**
   * Static accessor for the private accountStatus field.
   */
  public static FlagStore getAccountStatus(ContentSyncOverallStatusNotifier notifier) {
    return notifier.accountStatus;
  }

  private static ImmutableMap<TaskType, TaskTypeNotifier> createNotifierMap() {
    Map<TaskType, TaskTypeNotifier> notifierMap =
        new EnumMap<TaskType, TaskTypeNotifier>(TaskType.class);

    for (TaskType taskType : TaskType.values()) {
      notifierMap.put(taskType, new TaskTypeNotifier(taskType));
    }

    return Maps.immutableEnumMap(notifierMap);
  }

  /**
   * Synchronizing on this makes the read consistent with saveBatchId's read-compare-write. A task
   * type with no stored id yields -1.
   */
  public final long getBatchId(TaskType taskType) {
    synchronized (this) {
      return context.getSharedPreferences(BATCH_PREFS, Context.MODE_PRIVATE)
          .getLong(taskType.label, -1);
    }
  }

  public final void saveBatchId(TaskType taskType, long batchId) {
    synchronized (this) {
      SharedPreferences batchPrefs = context.getSharedPreferences(BATCH_PREFS,
          Context.MODE_PRIVATE);
      // Stores only a larger id. For example, with 7 stored, saving 5 changes nothing and saving 9
      // stores 9; with nothing stored, the default -1 lets any id of 0 or more be saved.
      if (batchPrefs.getLong(taskType.label, -1) < batchId) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        batchPrefs.edit().putLong(taskType.label, batchId).apply();
      }
    }
  }

  /**
   * Records the account of the updated entry and refreshes the notifications,
   * rate limited while the task is still processing.
   */
  @Override
  public final void onTaskUpdated(EntrySpec item, TaskInfo taskInfo) {
    Object[] strings = new Object[] {item, taskInfo};
    AccountId accountId = item.accountId;
    // An entry without an account throws here, before currentAccount changes.
    Preconditions.checkNotNull(accountId);
    currentAccount = accountId;

    // Only in-progress updates are throttled. Completed, failed, canceled and other states post
    // immediately instead of waiting on the limiter.
    if (ContentSyncStatus.PROCESSING.equals(taskInfo.status.overallStatus)) {
      rateLimitedExecutor.start();
    } else {
      rateLimitedRunnable.run();
    }
  }

  public final Notification createNotification(
      int numberNotificationsInBatch,
      String title,
      String contentText,
      String bigText,
      String forceResumeAction) {
    // The plural form is chosen from the batch count, so the action label can differ between one
    // notification and many.
    String secondaryText = resources.getQuantityString(
        2131820678,
        numberNotificationsInBatch);

    Intent forceResumeIntent = new Intent(
        context, TransferNotificationActionReceiver.class);
    forceResumeIntent.setAction(forceResumeAction);
    // With request code 0, PendingIntents match on the intent's action, so each distinct
    // forceResumeAction gets its own broadcast while repeated calls with the same action share
    // one.
    PendingIntent resumeUploadsPending =
        PendingIntent.getBroadcast(context, 0, forceResumeIntent, 0);
    NotificationCompat.NotificationBuilder builder = new NotificationCompat.NotificationBuilder(context, (byte) 0);
    builder.largeIcon = CircleBitmapFactory.createCircleBitmap(resources, 2130837877);
    builder.notification.icon = 2130838086;
    NotificationCompat.NotificationBuilder contentBuilder = builder
        .setContentTitle(title)
        .setContentText(contentText)
        .setBigText(bigText);
    // Auto-cancel dismisses the notification when it is tapped, and only-alert-once keeps later
    // updates of the same notification from alerting again.
    contentBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
    contentBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
    contentBuilder.actions.add(new NotificationCompat.ActionBuilder(
        2130837891,
        secondaryText,
        resumeUploadsPending));
    contentBuilder.visibility = 1;
    NotificationChannels.createChannel(context, NotificationChannelDescriptor.LOW_PRIORITY,
        contentBuilder);
    NotificationCompat.NotificationImpl impl = NotificationCompat.IMPL;
    new NotificationCompat.NotificationStyle();
    return impl.build(contentBuilder);
  }

  public final PendingIntent createContentIntent(AccountId account,
      NotificationType type) {
    Preconditions.checkNotNull(account);
    int requestCode = 0;
    final EntriesFilter entriesFilter =
        this.categoryNavigator.getFilter(type.filterCategory);
    Intent defaultIntent = NewMainProxyActivity.createDocListIntent(context,
        account,
        entriesFilter);
    defaultIntent.putExtra("ensureSyncServiceStarted", true);
    // A notification PendingIntent starts the activity from outside any activity, which Android
    // requires to use a new task.
    defaultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Using the filter's position as the request code gives each category its own PendingIntent.
    // FLAG_UPDATE_CURRENT then refreshes the extras of a matching one rather than creating
    // another.
    requestCode = categoryNavigator.getFilters().indexOf(entriesFilter);
    return PendingIntent.getActivity(context, requestCode,
        defaultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  public final void addOverallSummary(NotificationCompat.NotificationBuilder builder) {
    NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
    int extrasCount = 0;

    final SequencedEntrySpec sequencedEntrySpec = entrySource.getDirtyView();
    // With no dirty entries the builder is left unchanged, with no subtext and no style.
    if (!sequencedEntrySpec.entrySpec.isEmpty()) {
      final ImmutableList<EntrySpec> itemsPendingUpload = sequencedEntrySpec.entrySpec.asList();
      for (int i = 0; i < itemsPendingUpload.size(); i++) {
        // Titles are added for indexes 0 through 5, which is six lines. For example, 10 dirty
        // entries give six titles and extrasCount 4; with six or fewer entries, extrasCount stays
        // 0 and no summary line is added.
        if (i > 5) {
          extrasCount = itemsPendingUpload.size() - i;
          break;
        }
        EntrySpec uploadPendingEntrySpec = itemsPendingUpload.get(i);
        // Each listed title costs one repository lookup for its entry.
        String uploadPendingTitle = entryRepository.getEntry(
            uploadPendingEntrySpec).getFileName();
        style.addLine(uploadPendingTitle);
      }
      if (extrasCount > 0) {
        style.addLine(resources.getString(
            2131887776,
            extrasCount));
      }

      // Requires currentAccount, so it depends on an earlier onTaskUpdated call.
      builder.setSubText(currentAccount.name);
      builder.setStyle(style);
    }
  }

  /**
   * Fills the builder from the first entry of the dirty view, using docSize as the content info.
   * An empty view leaves the builder untouched.
   */
  public final void addDetailedContent(NotificationCompat.NotificationBuilder b, String docSize) {
    CharSequence contentInfo = docSize;
    final SequencedEntrySpec uploadingSequence = entrySource.getDirtyView();
    if (!uploadingSequence.entrySpec.isEmpty()) {
      // The view was just checked as non-empty, so the null default is not returned here.
      final EntrySpec uploadingItem = Iterables.getFirst(uploadingSequence.entrySpec, null);

      final LegacyEntry entry = entryRepository.getDocument(uploadingItem);
      final DocInfoByMimeType docType = entry.getDocInfo();
      if (DocInfoByMimeType.IMAGE.equals(docType)) {
        try {
          // Dimension resources are resolved to pixels once and cached in thumbnailSize.
          if (thumbnailSize == null) {
            thumbnailSize =
                new Dimension(
                    resources.getDimensionPixelSize(2131558897),
                    resources.getDimensionPixelSize(2131558896));
          }
          Bitmap
              b2 =
              ThumbnailDecoder.decodeThumbnail(entry, thumbnailFetcher, thumbnailSize);

          NotificationCompat.BigPictureStyle styleBen =
              new NotificationCompat.BigPictureStyle();
          styleBen.bigPicture = b2;

          // When decoding throws one of the caught exceptions, this line is skipped and the
          // builder keeps whatever style it already had.
          b.setStyle(styleBen);
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        } catch (IOException e) {
        } catch (NullPointerException e) {
          // Fall back to a notification without a picture.
        }
      }
      // Runs for every document type, whether or not an image picture was set above.
      b.setBigText(entry.getFileName());
      // Caps the content info at 5120 characters; a 6000-character docSize keeps its first 5120.
      if (contentInfo != null && contentInfo.length() > 5120) {
        contentInfo = contentInfo.subSequence(0, 5120);
      }
      b.contentInfo = contentInfo;
      b.setSubText(currentAccount.name);

      Intent shareIntent =
          AddPeopleSharingActivity.newAddPeopleIntent(context, uploadingItem);
      // Both actions use request code 1 with FLAG_CANCEL_CURRENT. They target different
      // activities, so they stay distinct, and each call cancels the previous PendingIntent for
      // the same target so the action points at the current entry.
      PendingIntent shareIntentPending = PendingIntent.getActivity(context,
          1,
          shareIntent, PendingIntent.FLAG_CANCEL_CURRENT);
      final String actionMessage = context.getString(2131886188);
      // The share action opens the add-people screen for the entry being uploaded.
      b.actions.add(new NotificationCompat.ActionBuilder(2130837798, actionMessage, shareIntentPending));

      Intent sharedLinkIntent =
          LinkSharingActivity.newLinkSharingIntent(context, uploadingItem);
      PendingIntent deeplinkPending = PendingIntent.getActivity(context,
          1,
          sharedLinkIntent, PendingIntent.FLAG_CANCEL_CURRENT);
      final String actionLinkMessage = context.getString(2131887550);
      // The second action opens link sharing for the same entry.
      b.actions.add(new NotificationCompat.ActionBuilder(2130837853, actionLinkMessage,
          deeplinkPending));
    }
  }
}
