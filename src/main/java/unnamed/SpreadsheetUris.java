package unnamed;

import android.net.Uri;

import com.google.android.libraries.docs.utils.uri.DasherUriHelper;
import unnamed.MoreExecutors;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * A utility class that provides basic utility methods for manipulating URLs
 * related to spreadsheets.
 */
public final class SpreadsheetUris {

  /**
   * Regular expression for matching spreadsheet hosted downloads.
   */
  private static Pattern spreadsheetPattern =
      Pattern.compile("/spreadsheets/d/([^/]*)/.*");

  /**
   * Regular expression for matching hosted spreadsheet View urls.
   */
  private static Pattern spreadsheetViewPattern =
      Pattern.compile("/spreadsheet/(m|ccc|lv)");

  /**
   * Resolves a Ritz view URL to the final URL that should be used. The
   * returned URL may be the same as the passed-in URL.
   */
  public static ListenableFuture<Uri> resolveCurrentUrl(
      Uri currentUri, HttpIssuer fetcher) {
    // URLs that are not spreadsheet view URLs skip the network and resolve at once to themselves.
    if (!isSpreadsheetUri(currentUri)) {
      return Futures.immediateFuture(currentUri);
    }
    Uri requestUri =
        currentUri.buildUpon()
            .path(DasherUriHelper.resolvePath(currentUri, "/spreadsheet/convert/currenturl"))
            .build();
    // Single worker thread that is released after a minute of idling.
    ScheduledThreadPoolExecutor executor =
        new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("RitzUriUtils", 5));
    // With core timeout allowed, the lone thread dies after 60000 ms (one minute) idle, so the
    // executor keeps no thread alive once done.
    executor.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
    executor.allowCoreThreadTimeOut(true);
    ListeningExecutor listeningExecutor;
    if (executor instanceof ListeningExecutor) {
      listeningExecutor = (ListeningExecutor) executor;
    } else {
      listeningExecutor = new MoreExecutors.ScheduledListeningDecorator(executor);
    }
    ListenableFuture<Uri> result =
        listeningExecutor.submit(new CurrentUrlCallable(fetcher, requestUri, currentUri));
    // Shutdown right after submit still runs the queued callable; it only stops further
    // submissions, so the executor is not reused.
    listeningExecutor.shutdown();
    return result;
  }

  /**
   * Determines if a URL is a spreadsheet view URL.
   */
  public static boolean isSpreadsheetUri(Uri uri) {
    // A URL with no resolvable path is never treated as a spreadsheet, even if the pattern would
    // match the full string.
    if (DasherUriHelper.getPath(uri) == null) {
      return false;
    }
    return spreadsheetViewPattern.matcher(uri.toString()).find();
  }

  /**
   * Determines if the given entry is a spreadsheet based on the data URI
   * for the entry.
   */
  public static boolean isSpreadsheetEntry(LegacyEntry entry) {
    // Entries without a download path are not spreadsheets.
    String dataUri = entry.getDownloadPath();
    if (dataUri != null) {
      Uri uri = Uri.parse(dataUri);
      if (DasherUriHelper.getPath(uri) == null) {
        return false;
      }
      // find() searches the whole URL string, so the pattern may match anywhere, including inside
      // host or query text.
      return spreadsheetPattern.matcher(uri.toString()).find();
    } else {
      return false;
    }
  }
}
