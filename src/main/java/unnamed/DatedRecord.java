/*
 * Holds a label, an id and an enabled flag paired with its date.
 */
package unnamed;

import java.util.Date;

public final class DatedRecord {

  public final TimedFlag stamp;
  public final String label;
  public final Long id;

  public DatedRecord(boolean enabled, Date date, String label, Long id) {
    // TimedFlag throws on a null date; label and id may be null.
    this.stamp = new TimedFlag(enabled, date);
    this.label = label;
    this.id = id;
  }
}
