package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Time;

import java.util.Calendar;

/**
 * Formats a time relative to a fixed "now": the time of day for the same day, the month and day
 * for the same year, and the full date otherwise.
 */
public class RelativeDateFormatter {

  private final Context context;
  private final Calendar now = Calendar.getInstance();
  private final Calendar then = Calendar.getInstance();

  public RelativeDateFormatter(Context context, Time now) {
    this.context = context;
    this.now.setTimeInMillis(now.toMillis(false));
  }

  public String format(long timeMillis) {
    then.setTimeInMillis(timeMillis);
    int flags;
    if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
        && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
      flags = DateUtils.FORMAT_SHOW_TIME;
    } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
      flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_MONTH;
    } else {
      flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE;
    }
    return DateUtils.formatDateTime(context, timeMillis, flags);
  }
}
