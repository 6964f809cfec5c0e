/*
 * Builds the pieces of download notifications. Static helpers sort download entries by status, sum
 * their sizes, test whether every failure can be retried, and lay out an inbox-style list of
 * titles. The instance method builds a retry action that launches DownloadRetryActivity. The
 * notification handler calls these while it assembles one notification for a download group. The
 * injected Context is the only state; it serves the retry intent here and gives the handler its
 * resources and notification builder.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.apps.docs.download.DownloadManagerError;
import com.google.android.apps.docs.download.DownloadRetryActivity;
import com.google.android.libraries.docs.downloadmanager.DownloadManagerEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class DownloadNotificationFactory
{
  /**
   * Injected Context; the notification handler also reads it directly for resources, the builder
   * and the application context.
   */
  public final Context context;

  @javax.inject.Inject
  public DownloadNotificationFactory(Context context)
  {
    this.context = context;
  }

  // Shows at most four entries, followed by a "more" line when the list is longer than five.
  static NotificationCompat.InboxStyle buildInboxStyle(List<DownloadManagerEntry> entries, String summary, Resources resources)
  {
    // Returns null for an empty list, so callers must check before setting the style. Example: 7
    // entries give n = 4 and m = 3, so four titles and one quantity line for 3. With 5 entries, n
    // = 5, all five titles are shown and no extra line is added.
    int n;
    NotificationCompat.InboxStyle builder = null;
    
    if (entries.size() > 5) {
      n = 4;
    } else {
      n = entries.size();
    }
    
    if (n > 0)
    {
      builder = new NotificationCompat.InboxStyle();
      // The handler passes the same string here that it uses as the notification's content text.
      builder = builder.setSummaryText(summary);
      for (int i = 0; i < n; i++) {
        builder.addLine(entries.get(i).title);
      }
      if (n < entries.size())
      {
        int m = entries.size() - n;
        if (m > 0) {
          // The quantity form is picked by m, and m is also its format argument.
          builder.addLine(resources.getQuantityString(2131820566, m, new Object[] { Integer.valueOf(m) }));
        }
      }
    }
    
    return builder;
  }

  /**
   * Appends each entry to exactly one of the three caller-supplied lists and never clears them
   * first: statuses 1, 2 and 4 count as running, 8 as successful and 16 as failed. Any other
   * status is logged when the log level allows and goes into no list, so the three sizes can sum
   * to less than the input size.
   */
  static void partitionEntriesByStatus(List<DownloadManagerEntry> entries, List<DownloadManagerEntry> runningEntries, List<DownloadManagerEntry> failedEntries, List<DownloadManagerEntry> successfulEntries)
  {
    for (DownloadManagerEntry entry : entries)
    {
      switch (entry.status)
      {
      case 1:
      case 2:
      case 4:
        runningEntries.add(entry);
        continue;
      case 8:
        successfulEntries.add(entry);
        continue;
      case 16:
        failedEntries.add(entry);
        continue;
      default:
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = entry.status;
        if (5 >= LogConfig.level) {
          Log.w("DownloadNotificationFactory", String.format(Locale.US, "Unknown download status %d", arrayOfObject));
        }
        continue;
      }
    }
  }

  /**
   * Returns false at the first entry whose reason maps to a non-retryable error, and true for an
   * empty list. Each entry visited must have status 16 or an IllegalArgumentException is thrown;
   * because the loop can return early, entries after a non-retryable one go unchecked. Reasons
   * missing from errorsByCode are judged by the retryable flag of ERROR_UNKNOWN.
   */
  static boolean allRetryable(List<DownloadManagerEntry> entries)
  {
    for (Iterator iterator = entries.iterator(); iterator.hasNext();)
    {
      DownloadManagerEntry entry = (DownloadManagerEntry)iterator.next();
      boolean failed;
      if (entry.status == 16) {
        failed = true;
      } else {
        failed = false;
      }
      
      if (!failed) {
        throw new IllegalArgumentException();
      }
      int reason = entry.reason;
      DownloadManagerError downloadManagerError = DownloadManagerError.errorsByCode.get(reason);
      if (downloadManagerError == null) {
        downloadManagerError = DownloadManagerError.ERROR_UNKNOWN;
      }
      if (!downloadManagerError.retryable) {
        return false;
      }
    }
    
    return true;
  }

  /**
   * Sums totalSize over the entries as a long; an empty list gives 0.
   */
  static long totalSize(List<DownloadManagerEntry> entries)
  {
    long l = 0L;
    for (DownloadManagerEntry entry : entries) {
      l += entry.totalSize;
    }
    return l;
  }
  
  /**
   * Builds an action that opens DownloadRetryActivity with the failed entries, the account id and
   * the notification id, and keeps it out of recents. The PendingIntent uses request code 0 and
   * FLAG_UPDATE_CURRENT, so an existing matching PendingIntent has its extras replaced by this
   * call's instead of a new one being made.
   */
  final NotificationCompat.ActionBuilder createRetryAction(ArrayList<DownloadManagerEntry> entries, long accountId, int notificationId, Resources resources)
  {
    Context appContext = context;
    if (appContext == null) {
      throw new NullPointerException();
    }
    Intent intent = new Intent(appContext, DownloadRetryActivity.class).putParcelableArrayListExtra("com.google.android.apps.docs.drive.download.DownloadEntryList", entries).putExtra("com.google.android.apps.docs.drive.download.AccountSqlId", accountId).putExtra("com.google.android.apps.docs.drive.download.NotificationIdDismiss", notificationId).setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    return new NotificationCompat.ActionBuilder(2130838138, resources.getString(2131886698), PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
  }
}
