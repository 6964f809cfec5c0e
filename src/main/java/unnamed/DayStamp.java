package unnamed;

import java.util.Calendar;

/**
 * The calendar day, in the device's time zone, that a moment falls on; two moments of the same
 * day give equal stamps.
 */
final class DayStamp {
  /** Days since 1970-01-01 of that calendar day. */
  final long epochDay;

  DayStamp(long millis) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    Calendar utcDay = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
    utcDay.clear();
    utcDay.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
    this.epochDay = Math.floorDiv(utcDay.getTimeInMillis(), 86400000L);
  }

  /** The day of the week, ISO numbered: 1 is Monday, 7 is Sunday. */
  int getDayOfWeek() {
    // 1970-01-01 was a Thursday (4).
    return (int) Math.floorMod(epochDay + 3, 7L) + 1;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DayStamp && ((DayStamp) o).epochDay == epochDay;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(epochDay);
  }
}
