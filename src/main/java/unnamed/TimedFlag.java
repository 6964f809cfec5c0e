/*
 * Holds a boolean flag with a Date that must not be null.
 */
package unnamed;

import java.util.Date;

public final class TimedFlag {

  public final boolean enabled;
  public final Date date;

  public TimedFlag(boolean enabled, Date date) {
    this.enabled = enabled;
    if (date == null) {
      throw new NullPointerException();
    }
    // The Date reference is stored as passed, not copied.
    this.date = date;
  }
}
