package unnamed;

import java.util.Locale;

/**
 * Formats a byte count for display: whole bytes below one kilobyte, otherwise the count in the
 * largest 1024-based unit that keeps the value at or above one, with one decimal place below ten.
 */
public final class QuotaFormatter {

  private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB", "PB"};

  private QuotaFormatter() {
  }

  public static String format(long bytes) {
    if (bytes < 1024) {
      return bytes + " " + UNITS[0];
    }
    double value = bytes;
    int unit = 0;
    while (value >= 1024 && unit < UNITS.length - 1) {
      value /= 1024;
      unit++;
    }
    if (value < 10) {
      return String.format(Locale.getDefault(), "%.1f %s", value, UNITS[unit]);
    }
    return String.format(Locale.getDefault(), "%d %s", (long) value, UNITS[unit]);
  }
}
