/*
 * Predicate over LegacyEntry that compares getLastOpenedDate with the stamp's date: a later date
 * fails, and an equal date fails only for a disabled stamp. Example: both dates at 100 pass when
 * the stamp is enabled.
 */
package unnamed;

import java.util.Date;

final class DocumentDateFilter implements Predicate {
  private TimedFlag stamp;

  DocumentDateFilter(TimedFlag stamp) {
    this.stamp = stamp;
  }

  @Override
  public final boolean apply(Object obj) {
    LegacyEntry legacyEntry = (LegacyEntry) obj;
    return (legacyEntry.getLastOpenedDate().after(new Date(this.stamp.date.getTime())) || (!this.stamp.enabled && new Date(this.stamp.date.getTime()).equals(legacyEntry.getLastOpenedDate()))) ? false : true;
  }
}
