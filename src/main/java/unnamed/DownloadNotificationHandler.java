/*
 * Turns Download Manager state for a group of downloads into one system notification or into a
 * reauthentication request. updateNotification takes a download id, finds its group in the journal
 * store and reads the group's entries through the entry reader. It then refreshes an eligible
 * failed download through the refresher, or returns early while a further query on the group still
 * finds entries. Otherwise it builds and posts a success, failure or mixed-result notification
 * with the helpers of DownloadNotificationFactory. The journal store is the shared state: groups
 * are removed when a download is unknown or has succeeded, and each call that reaches the end
 * prunes other groups from it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.Log;

import com.google.android.apps.docs.download.DownloadManagerError;
import com.google.android.apps.docs.notification.common.NotificationChannelDescriptor;
import com.google.android.libraries.docs.downloadmanager.DownloadManagerEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DownloadNotificationHandler
{
  /**
   * Minimum time since an entry was last modified before a failed download with reason 401 is
   * handed to the refresher. It defaults to 90 seconds and is read from the FlagStore held in
   * accountProvider.
   */
  private static Flags.FlagReader<Duration> reauthDelaySetting = Flags.durationFlag("minTimeBetweenDownloadReauth", 90L, TimeUnit.SECONDS).asReader();
  private FlagStore accountProvider;
  private Clock clock;
  /**
   * Journal of download groups, looked up by download id in updateNotification; removeAccount
   * drops a group by id.
   */
  private DownloadJournalPref downloadGroupStore;
  /**
   * Receives entries to refresh, together with the group's account id.
   */
  private DownloadRefresher reauthNotifier;
  private DownloadManagerEntryReader downloadEntryLoader;
  private DownloadNotificationFactory notificationFactory;
  /**
   * Holder whose notificationManager posts the finished notification.
   */
  private NotificationManagerHolder notificationHelper;
  
  @javax.inject.Inject
  public DownloadNotificationHandler(FlagStore accountProvider, Clock clock, DownloadJournalPref downloadGroupStore, DownloadRefresher reauthNotifier, DownloadManagerEntryReader downloadEntryLoader, DownloadNotificationFactory notificationFactory, NotificationManagerHolder notificationHelper)
  {
    this.accountProvider = accountProvider;
    this.clock = clock;
    this.downloadGroupStore = downloadGroupStore;
    this.reauthNotifier = reauthNotifier;
    this.downloadEntryLoader = downloadEntryLoader;
    this.notificationFactory = notificationFactory;
    this.notificationHelper = notificationHelper;
  }
  
  // Drops every fully known group that has no failed entry waiting for reauth.
  private final void reauthenticateFailedGroups()
  {
    // Iterates over a copy made with ImmutableSet.copyOf, so removeAccount calls inside the loop
    // do not act on the collection being walked.
    for (DownloadGroup downloadGroup : ImmutableSet.copyOf(downloadGroupStore.loadJournal().values()))
    {
      // Only groups whose query result has one entry per stored id are judged; a group whose
      // result size differs from its id count is skipped and kept.
      List entries = downloadEntryLoader.getEntriesByIds(downloadGroup, 24);
      if (entries.size() == downloadGroup.ids.size())
      {
        ImmutableList entryList = (ImmutableList)entries;
        int size = entryList.size();
        int i = 0;
        while (true)
        {
          boolean reauthDue;
          if (i < size)
          {
            DownloadManagerEntry entry = (DownloadManagerEntry)entryList.get(i);
            i++;
            // An entry keeps its group only if it has status 16, reason 401 and a passed reauth
            // delay; an entry that fails any of these tests is skipped.
            if (entry.status != 16 || entry.reason != 401 || !isReauthDue(entry)) {
              continue;
            }
            reauthDue = true;
          }
          else
          {
            reauthDue = false;
          }
          // No entry kept the group, so it is removed by its first id.
          if (!reauthDue)
          {
            (new Object[1])[0] = downloadGroup.ids.get(0).longValue();
            downloadGroupStore.removeAccount(downloadGroup.ids.get(0).longValue());
          }
          break;
        }
      }
    }
  }
  
  /**
   * Compares the milliseconds since the entry's lastModifiedTimestamp with the flag duration
   * converted to milliseconds, using strictly greater. Example: with the 90 second default, a gap
   * of 90000 ms gives false and 90001 ms gives true.
   */
  private final boolean isReauthDue(DownloadManagerEntry downloadManagerEntry)
  {
    long elapsed = clock.read() - downloadManagerEntry.lastModifiedTimestamp;
    FlagStore flagStore = accountProvider;
    Duration duration = reauthDelaySetting.read(flagStore);
    if (elapsed > TimeUnit.MILLISECONDS.convert(duration.amount, duration.unit)) {
      return true;
    }
    return false;
  }
  
  public final void updateNotification(long sqlId)
  {
    // A download with no journal group gets a placeholder with account -1 and no ids, which makes
    // the method return at the empty-ids check below.
    DownloadGroup storedGroup = downloadGroupStore.loadJournal().get(sqlId);
    DownloadGroup downloadGroup;
    if (storedGroup == null)
    {
      downloadGroup = new DownloadGroup(-1L, (ImmutableList)RegularImmutableList.EMPTY);
    }
    else
    {
      if (storedGroup == null) {
        throw new NullPointerException();
      }
      long accountId = storedGroup.accountId;
      if (storedGroup == null) {
        throw new NullPointerException();
      }
      ImmutableList ids;
      // Rebuilds the group's ids as an ImmutableList. A Collection is copied directly; otherwise
      // the iterator is drained. No elements give the empty list, one element gives a single-item
      // list, and more elements go through a builder copy.
      if ((Object)storedGroup instanceof Collection)
      {
        ids = ImmutableList.copyOf((Collection)(Object)storedGroup);
      }
      else
      {
        Iterator iterator = storedGroup.iterator();
        if (!iterator.hasNext())
        {
          ids = RegularImmutableList.EMPTY;
        }
        else
        {
          Object first = iterator.next();
          if (!iterator.hasNext())
          {
            Object[] elements = ArrayUtils2.checkElementsNotNull(new Object[] { first }, 1);
            int length = elements.length;
            if (length == 0) {
              ids = RegularImmutableList.EMPTY;
            } else {
              ids = new RegularImmutableList<>(elements, length);
            }
          }
          else
          {
            ImmutableCollection.ArrayBasedBuilder builder = ((ImmutableList.Builder)new ImmutableList.Builder<>().add(first)).addAll(iterator);
            builder.forceCopy = true;
            Object[] elements = builder.contents;
            int size = builder.size;
            if (size == 0) {
              ids = RegularImmutableList.EMPTY;
            } else {
              ids = new RegularImmutableList<>(elements, size);
            }
          }
        }
      }
      downloadGroup = new DownloadGroup(accountId, ids);
    }
    
    // Nothing is tracked for this id, so no notification is touched and the journal is left as it
    // is.
    if (downloadGroup.ids.isEmpty())
    {
      (new Object[1])[0] = sqlId;
      return;
    }
    DownloadManagerEntry downloadEntry = downloadEntryLoader.getEntryById(sqlId);
    // The download manager no longer knows this id, so its journal group is dropped and nothing is
    // posted.
    if (downloadEntry == null)
    {
      Object[] args = new Object[1];
      args[0] = sqlId;
      if (5 >= LogConfig.level) {
        Log.w("DownloadNotificationIntentService", String.format(Locale.US, "Download ID not found in Download Manager: %d", args));
      }
      downloadGroupStore.removeAccount(sqlId);
      return;
    }
    // A failed download with reason 401 whose delay has passed is sent for refresh instead of
    // being reported. Any other failure falls through to the normal notification path.
    if (downloadEntry.status == 16)
    {
      int reason = downloadEntry.reason;
      Object[] args = new Object[2];
      args[0] = sqlId;
      args[1] = reason;
      if ((reason == 401) && (isReauthDue(downloadEntry)))
      {
        // The refresh list starts with the triggering entry, followed by the group's entries from
        // the query with argument 1. It is passed with the group's account id, and the method then
        // returns without posting or pruning.
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        builder.add(downloadEntry);
        builder.addAll(downloadEntryLoader.getEntriesByIds(downloadGroup, 1));
        builder.forceCopy = true;
        Object[] elements = builder.contents;
        int size = builder.size;
        ImmutableList refreshEntries;
        if (size == 0) {
          refreshEntries = RegularImmutableList.EMPTY;
        } else {
          refreshEntries = new RegularImmutableList<>(elements, size);
        }
        (new Object[1])[0] = refreshEntries.size();
        reauthNotifier.refreshDownloads(downloadGroup.accountId, refreshEntries);
        return;
      }
    }
    List list = downloadEntryLoader.getEntriesByIds(downloadGroup, 7);
    Object[] args = new Object[3];
    args[0] = downloadGroup.ids.size();
    args[1] = list.size();
    args[2] = downloadGroup.ids.get(0).longValue();
    
    // While the query with argument 7 still returns entries, the method returns before building
    // anything.
    if (!list.isEmpty()) {
      return;
    }
    List entries = downloadEntryLoader.getEntriesByIds(downloadGroup, 0);
    if (entries == null) {
      throw new NullPointerException();
    }
    // The notification id is the first entry's downloadId truncated to int, so updates that yield
    // the same first entry reuse it. For example, a downloadId of 4294967297 becomes 1.
    int notificationId = (int)((DownloadManagerEntry)entries.get(0)).downloadId;
    DownloadNotificationFactory localDownloadNotificationFactory = notificationFactory;
    if (entries == null) {
      throw new NullPointerException();
    }
    if (!(!downloadGroup.ids.isEmpty())) {
      throw new IllegalArgumentException();
    }
    Notification notification;
    if (!entries.isEmpty())
    {
      // The successful list passed here is thrown away; the success branch is chosen by an empty
      // failed list, not by this one.
      ArrayList runningEntries = new ArrayList<>();
      ArrayList failedEntries = new ArrayList<>();
      DownloadNotificationFactory.partitionEntriesByStatus(entries, runningEntries, failedEntries, new ArrayList());
      // A notification is built only when no entry is running; otherwise notification stays null
      // and the method goes on to the journal cleanup.
      if (runningEntries.isEmpty())
      {
        Resources resources = localDownloadNotificationFactory.context.getResources();
        NotificationCompat.NotificationBuilder builder = new NotificationCompat.NotificationBuilder(localDownloadNotificationFactory.context, (byte) 0);
        builder.notification.icon = 2130838086;
        builder.autoCancel = true;
        builder.setFlag(16, true);
        // From Android O, notifications need a channel, so the default channel is created before
        // posting and its id also serves as the group key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
          Context context = localDownloadNotificationFactory.context;
          NotificationChannelDescriptor descriptor = NotificationChannelDescriptor.DEFAULT;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
          {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
              (new Object[1])[0] = descriptor.channelId;
              ((NotificationManager)context.getSystemService("notification")).createNotificationChannel(new NotificationChannel(descriptor.channelId, context.getString(descriptor.nameResId), descriptor.importance));
            }
            builder.groupKey = descriptor.channelId;
          }
        }
        // With no failures, this builds a success summary: the title names the first entry and the
        // count of the rest, and the text gives the total size.
        if (failedEntries.isEmpty())
        {
          DownloadManagerEntry firstEntry = (DownloadManagerEntry)entries.get(0);
          int size = entries.size();
          Object[] titleArgs = new Object[2];
          titleArgs[0] = firstEntry.title;
          // Example: three entries, the first titled a.pdf, give the arguments a.pdf and 2, while
          // the quantity form is picked by 3.
          titleArgs[1] = -1 + entries.size();
          String title = resources.getQuantityString(2131820564, size, titleArgs);
          Object[] textArgs = new Object[1];
          textArgs[0] = QuotaFormatter.format(DownloadNotificationFactory.totalSize(entries));
          String text = resources.getString(2131886688, textArgs);
          NotificationCompat.NotificationBuilder contentBuilder = builder.setContentTitle(title).setContentText(text);
          Bitmap icon = BitmapFactory.decodeResource(resources, 2130838093);
          Bitmap largeIcon;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
          {
            // Centers the icon on a colored circle of large-icon size.
            int height = (int)resources.getDimension(17104902);
            int width = (int)resources.getDimension(17104901);
            int color = resources.getColor(2131493120);
            OvalShape shape = new OvalShape();
            shape.resize(width, height);
            Paint paint = new Paint();
            paint.setColor(color);
            largeIcon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(largeIcon);
            shape.draw(canvas, paint);
            float left = (width - icon.getWidth()) / 2.0F;
            float top = (height - icon.getHeight()) / 2.0F;
            // An icon that fits inside the circle is drawn unscaled at the center. A wider or
            // taller one is stretched over the whole bitmap instead; for example, a 96 pixel icon
            // on a 64 pixel circle gives an offset of -16.
            if (left >= 0.0F && top >= 0.0F) {
              canvas.drawBitmap(icon, left, top, null);
            } else {
              canvas.drawBitmap(icon, new Rect(0, 0, icon.getWidth(), icon.getHeight()), new Rect(0, 0, width, height), null);
            }
          }
          else
          {
            // Before Lollipop the decoded icon is used as it is, without the circle.
            largeIcon = icon;
          }
          contentBuilder.largeIcon = largeIcon;
          // Tapping opens the system downloads list. FLAG_ACTIVITY_NEW_TASK is needed because the
          // start comes from outside an activity. With request code 0 and flags 0, every branch
          // gets the same matching PendingIntent.
          Intent intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          contentBuilder.contentIntent = PendingIntent.getActivity(localDownloadNotificationFactory.context.getApplicationContext(), 0, intent, 0);
          // Adds the expanded list of titles with the size text as its summary; this is skipped
          // when buildInboxStyle returns null.
          NotificationCompat.InboxStyle style = DownloadNotificationFactory.buildInboxStyle(entries, text, resources);
          if (style != null) {
            builder.setStyle(style);
          }
          NotificationCompat.NotificationImpl localNotificationImpl = NotificationCompat.IMPL;
          new NotificationCompat.NotificationStyle();
          notification = localNotificationImpl.build(builder);
        }
        else if (entries.size() == 1)
        {
          // This is a single-entry group that is neither running nor successful. Its one entry
          // must be the failed one, which a size of 1 together with a non-empty failed list
          // guarantees.
          if (!(failedEntries.size() == 1)) {
            throw new IllegalArgumentException();
          }
          String title = resources.getString(2131886697);
          // The failure reason selects a DownloadManagerError, falling back to ERROR_UNKNOWN. Its
          // retryable flag decides whether a retry action is added, and its message becomes the
          // text.
          int reason = ((DownloadManagerEntry)failedEntries.get(0)).reason;
          DownloadManagerError knownError = DownloadManagerError.errorsByCode.get(reason);
          DownloadManagerError error;
          if (knownError == null) {
            error = DownloadManagerError.ERROR_UNKNOWN;
          } else {
            error = knownError;
          }
          if (error.retryable) {
            // The retry action carries the failed entries, the account id and this notification's
            // id.
            NotificationCompat.ActionBuilder retryAction = localDownloadNotificationFactory.createRetryAction(failedEntries, downloadGroup.accountId, notificationId, resources);
            builder.actions.add(retryAction);
          }
          String text = resources.getString(error.messageResId);
          NotificationCompat.NotificationBuilder contentBuilder = builder.setContentTitle(title).setContentText(text);
          Bitmap icon = BitmapFactory.decodeResource(resources, 2130838160);
          Bitmap largeIcon;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
          {
            // Centers the icon on a colored circle of large-icon size.
            int height = (int)resources.getDimension(17104902);
            int width = (int)resources.getDimension(17104901);
            int color = resources.getColor(2131493120);
            OvalShape shape = new OvalShape();
            shape.resize(width, height);
            Paint paint = new Paint();
            paint.setColor(color);
            largeIcon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(largeIcon);
            shape.draw(canvas, paint);
            float left = (width - icon.getWidth()) / 2.0F;
            float top = (height - icon.getHeight()) / 2.0F;
            if (left >= 0.0F && top >= 0.0F) {
              canvas.drawBitmap(icon, left, top, null);
            } else {
              canvas.drawBitmap(icon, new Rect(0, 0, icon.getWidth(), icon.getHeight()), new Rect(0, 0, width, height), null);
            }
          }
          else
          {
            largeIcon = icon;
          }
          contentBuilder.largeIcon = largeIcon;
          Intent intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          contentBuilder.contentIntent = PendingIntent.getActivity(localDownloadNotificationFactory.context.getApplicationContext(), 0, intent, 0);
          NotificationCompat.NotificationImpl localNotificationImpl = NotificationCompat.IMPL;
          new NotificationCompat.NotificationStyle();
          notification = localNotificationImpl.build(builder);
        }
        else if (failedEntries.size() == entries.size())
        {
          // Every entry failed. The retry action is offered only when all failures are retryable,
          // and the text is a quantity string picked and formatted by the failure count.
          String title = resources.getString(2131886697);
          if (DownloadNotificationFactory.allRetryable(failedEntries)) {
            NotificationCompat.ActionBuilder retryAction = localDownloadNotificationFactory.createRetryAction(failedEntries, downloadGroup.accountId, notificationId, resources);
            builder.actions.add(retryAction);
          }
          String text = resources.getQuantityString(2131820565, failedEntries.size(), new Object[] { Integer.valueOf(failedEntries.size()) });
          NotificationCompat.NotificationBuilder contentBuilder = builder.setContentTitle(title).setContentText(text);
          Bitmap icon = BitmapFactory.decodeResource(resources, 2130838160);
          Bitmap largeIcon;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
          {
            // Centers the icon on a colored circle of large-icon size.
            int height = (int)resources.getDimension(17104902);
            int width = (int)resources.getDimension(17104901);
            int color = resources.getColor(2131493120);
            OvalShape shape = new OvalShape();
            shape.resize(width, height);
            Paint paint = new Paint();
            paint.setColor(color);
            largeIcon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(largeIcon);
            shape.draw(canvas, paint);
            float left = (width - icon.getWidth()) / 2.0F;
            float top = (height - icon.getHeight()) / 2.0F;
            if (left >= 0.0F && top >= 0.0F) {
              canvas.drawBitmap(icon, left, top, null);
            } else {
              canvas.drawBitmap(icon, new Rect(0, 0, icon.getWidth(), icon.getHeight()), new Rect(0, 0, width, height), null);
            }
          }
          else
          {
            largeIcon = icon;
          }
          contentBuilder.largeIcon = largeIcon;
          Intent intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          contentBuilder.contentIntent = PendingIntent.getActivity(localDownloadNotificationFactory.context.getApplicationContext(), 0, intent, 0);
          NotificationCompat.NotificationImpl localNotificationImpl = NotificationCompat.IMPL;
          new NotificationCompat.NotificationStyle();
          notification = localNotificationImpl.build(builder);
        }
        else
        {
          // This is the remaining case: no entry is running and at least one, but not every, entry
          // failed; the rest succeeded or have an unknown status. This check always passes here.
          if (!(!failedEntries.isEmpty())) {
            throw new IllegalArgumentException();
          }
          // Example: 2 failed out of 5 gives the arguments 2 and 5, with the quantity form picked
          // by 5. The text gives the total size of all entries, not only the failed ones.
          String title = resources.getQuantityString(2131820567, entries.size(), new Object[] { Integer.valueOf(failedEntries.size()), Integer.valueOf(entries.size()) });
          Object[] arrayOfObject2 = new Object[1];
          arrayOfObject2[0] = QuotaFormatter.format(DownloadNotificationFactory.totalSize(entries));
          String str = resources.getString(2131886688, arrayOfObject2);
          // As in the all-failed case, retry is offered only when every failed entry is retryable,
          // and it carries only the failed entries.
          if (DownloadNotificationFactory.allRetryable(failedEntries)) {
            NotificationCompat.ActionBuilder retryAction = localDownloadNotificationFactory.createRetryAction(failedEntries, downloadGroup.accountId, notificationId, resources);
            builder.actions.add(retryAction);
          }
          NotificationCompat.NotificationBuilder contentBuilder = builder.setContentTitle(title).setContentText(str);
          Bitmap icon = BitmapFactory.decodeResource(resources, 2130838160);
          Bitmap largeIcon;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
          {
            // Centers the icon on a colored circle of large-icon size.
            int height = (int)resources.getDimension(17104902);
            int width = (int)resources.getDimension(17104901);
            int color = resources.getColor(2131493120);
            OvalShape shape = new OvalShape();
            shape.resize(width, height);
            Paint paint = new Paint();
            paint.setColor(color);
            largeIcon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(largeIcon);
            shape.draw(canvas, paint);
            float left = (width - icon.getWidth()) / 2.0F;
            float top = (height - icon.getHeight()) / 2.0F;
            if (left >= 0.0F && top >= 0.0F) {
              canvas.drawBitmap(icon, left, top, null);
            } else {
              canvas.drawBitmap(icon, new Rect(0, 0, icon.getWidth(), icon.getHeight()), new Rect(0, 0, width, height), null);
            }
          }
          else
          {
            largeIcon = icon;
          }
          contentBuilder.largeIcon = largeIcon;
          Intent intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          contentBuilder.contentIntent = PendingIntent.getActivity(localDownloadNotificationFactory.context.getApplicationContext(), 0, intent, 0);
          NotificationCompat.InboxStyle style = DownloadNotificationFactory.buildInboxStyle(entries, str, resources);
          if (style != null) {
            builder.setStyle(style);
          }
          NotificationCompat.NotificationImpl localNotificationImpl = NotificationCompat.IMPL;
          new NotificationCompat.NotificationStyle();
          notification = localNotificationImpl.build(builder);
        }
      }
      else
      {
        notification = null;
      }
    }
    else
    {
      notification = null;
    }
    if (notification != null) {
      // Posting with the same tag and id replaces an earlier notification for the group instead of
      // adding another one.
      notificationHelper.notificationManager.notify("DownloadNotificationFactory", notificationId, notification);
    }
    // Only a successful triggering download removes its journal group here; failed ones stay for
    // the pruning pass below.
    if (downloadEntry.status == 8) {
      downloadGroupStore.removeAccount(sqlId);
    }
    // Runs on every call that reaches this point, even when no notification was built, and prunes
    // the other groups.
    reauthenticateFailedGroups();
  }
}
