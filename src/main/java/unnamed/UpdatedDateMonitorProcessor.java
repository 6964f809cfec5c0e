/*
 * Forwards feed events to a delegate while tracking the oldest updated date among the processed
 * entry items. The date starts at the constructor value. It moves earlier whenever an entry with a
 * positive timestamp predates it, and it is cleared when a null feed URI arrives. Entries more
 * than two hours newer than the oldest date cause a warning. Every entry is forwarded to the
 * delegate, even when its date cannot be parsed.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import unnamed.FeedProcessor.FeedProcessorListener;

/**
 * {@link FeedProcessorListener} that monitors the oldest updated date of the
 * processed {@link FeedEntryItem}s.
 */
public final class UpdatedDateMonitorProcessor extends ForwardingFeedProcessor implements UpdatedDateProvider {

  /**
   * Starts at the constructor value; null after a null feed URI, and getUpdatedDate then returns
   * null.
   */
  private Date oldestDate;
  private DocEntryConverter dateParser;

  /**
   * Creates a new instance of {@link UpdatedDateMonitorProcessor}.
   *
   * @param delegate the underlying {@link FeedProcessor} that this one decorates.
   * @param lastModifiedDate the initial date, in milliseconds.
   * @param dateParser a {@link DocEntryConverter} for reading date strings.
   */
  public UpdatedDateMonitorProcessor(FeedProcessorListener delegate,
      long lastModifiedDate,
      DocEntryConverter dateParser) {
    super(delegate);
    // The parser is checked at construction, so a missing parser fails here rather than at the
    // first entry.
    if (dateParser == null) {
      throw new NullPointerException();
    }
    this.dateParser = dateParser;
    this.oldestDate = new Date(lastModifiedDate);
  }

  @Override
  public final void onFeedUri(ImmutableSyncUriString feedUri) {
    // A null feed URI clears the tracked date before the event is forwarded.
    if (feedUri == null) {
      this.oldestDate = null;
    }
    super.onFeedUri(feedUri);
  }

  @Override
  public final void onEntry(FeedEntry entry) throws ParseException {
      String updatedDateString = null;
      if ((entry instanceof FeedEntryItem)
          && (updatedDateString = ((FeedEntryItem) entry).getUpdatedDateString()) != null) {
        try {
          Date date = dateParser.parseDate(updatedDateString);
          // A timestamp of zero or below is ignored and does not change the tracked date.
          if (date.getTime() > 0) {
            if (date.before(oldestDate)) {
              oldestDate = date;
            } else if (date.getTime() - oldestDate.getTime() > 7200000L) {
              if (5 >= LogConfig.level) {
                String message = String.format(
                    Locale.US,
                    "Time going backward more than expected. oldest date %s,  current date %s",
                    new Object[] {oldestDate, date});
                Log.w("UpdatedDateMonitorProcessor", message);
              }
            }
          }
        } catch (ParseException e) {
          // An unparseable date is skipped and the entry is still forwarded below.
          Object[] messageArgs = new Object[] {updatedDateString};
        }
      }
      // Forwarded whether or not the date was tracked.
      super.onEntry(entry);
  }

  @Override
  public final Date getUpdatedDate() {
    if (oldestDate == null) {
      return null;
    } else {
      // Returns a copy, so a caller cannot change the tracked date.
      return new Date(oldestDate.getTime());
    }
  }
}
