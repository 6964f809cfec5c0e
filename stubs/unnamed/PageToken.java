// Stand-in for the HTTP client library's DateTime: an instant in milliseconds, read and written as RFC 3339 text.
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** An instant with the time-zone shift it was written in (minutes; UTC when made from a clock). */
public final class PageToken {
  private static final Pattern RFC3339 = Pattern.compile(
      "(\\d{4})-(\\d{2})-(\\d{2})(?:[Tt](\\d{2}):(\\d{2}):(\\d{2})(?:\\.(\\d+))?)?([Zz]|[+-]\\d{2}:\\d{2})?");

  /** Milliseconds since the epoch. */
  public final long value;
  /** Shift of the written time from UTC, in minutes. */
  public final int tzShift;
  /** Whether only the date was given. */
  public final boolean dateOnly;

  public PageToken(long value) {
    // The shift here is 0, so text is written in UTC, unlike the library's DateTime(long), which
    // takes the default time zone's offset at that instant.
    this(value, 0, false);
  }

  public PageToken(Date date) {
    this(date.getTime());
  }

  private PageToken(long value, int tzShift, boolean dateOnly) {
    this.value = value;
    this.tzShift = tzShift;
    this.dateOnly = dateOnly;
  }

  /** Reads "2017-05-01T10:20:30.123Z", "...+02:00" or "2017-05-01". */
  public static PageToken parseRfc3339(String text) {
    Matcher m = RFC3339.matcher(text.trim());
    if (!m.matches()) {
      throw new NumberFormatException("Invalid date/time format: " + text);
    }
    boolean dateOnly = m.group(4) == null;
    GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
    calendar.clear();
    calendar.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1,
        Integer.parseInt(m.group(3)));
    int shift = 0;
    if (!dateOnly) {
      calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(4)));
      calendar.set(Calendar.MINUTE, Integer.parseInt(m.group(5)));
      calendar.set(Calendar.SECOND, Integer.parseInt(m.group(6)));
      if (m.group(7) != null) {
        String fraction = (m.group(7) + "00").substring(0, 3);
        calendar.set(Calendar.MILLISECOND, Integer.parseInt(fraction));
      }
      String zone = m.group(8);
      if (zone != null && !zone.equalsIgnoreCase("Z")) {
        shift = Integer.parseInt(zone.substring(1, 3)) * 60 + Integer.parseInt(zone.substring(4, 6));
        if (zone.charAt(0) == '-') {
          shift = -shift;
        }
      }
    }
    return new PageToken(calendar.getTimeInMillis() - shift * 60000L, shift, dateOnly);
  }

  public String toStringRfc3339() {
    GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
    calendar.setTimeInMillis(value + tzShift * 60000L);
    StringBuilder sb = new StringBuilder(String.format(Locale.US, "%04d-%02d-%02d",
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DAY_OF_MONTH)));
    if (dateOnly) {
      return sb.toString();
    }
    sb.append(String.format(Locale.US, "T%02d:%02d:%02d.%03d", calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND),
        calendar.get(Calendar.MILLISECOND)));
    if (tzShift == 0) {
      sb.append('Z');
    } else {
      int abs = Math.abs(tzShift);
      sb.append(tzShift > 0 ? '+' : '-').append(String.format(Locale.US, "%02d:%02d", abs / 60, abs % 60));
    }
    return sb.toString();
  }

  @Override
  public String toString() {
    return toStringRfc3339();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PageToken && ((PageToken) o).value == value
        && ((PageToken) o).tzShift == tzShift && ((PageToken) o).dateOnly == dateOnly;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(value);
  }
}
