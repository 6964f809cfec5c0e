/*
 * Pairs a RecencyReason with a Date; neither is checked, so either may be null.
 */
package unnamed;

import com.google.android.apps.docs.database.data.RecencyReason;

import java.util.Date;

public final class RecencyEntry {

  public final RecencyReason reason;
  public final Date date;

  public RecencyEntry(RecencyReason reason, Date date) {
    this.reason = reason;
    this.date = date;
  }
}
