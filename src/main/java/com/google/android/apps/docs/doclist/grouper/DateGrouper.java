package com.google.android.apps.docs.doclist.grouper;

import android.content.Context;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;

import java.util.Calendar;
import java.util.function.ToLongFunction;

import unnamed.EntryAttributes;
import unnamed.GroupItem;
import unnamed.VersionedField;

/**
 * Groups the entries of a date sort (modified, opened, created, shared ...) by how long before
 * the grouper was made their date falls: today, yesterday, earlier this week, this month, this
 * year, or older. The entry's date is its group id, which the rows show next to the sort's name.
 */
public final class DateGrouper extends RangeGrouper {

  public static enum DateRange implements GroupItem {
    TODAY(R.string.section_header_date_today),
    YESTERDAY(R.string.section_header_date_yesterday),
    THIS_WEEK(R.string.section_header_date_this_week),
    THIS_MONTH(R.string.section_header_date_this_month),
    THIS_YEAR(R.string.section_header_date_this_year),
    OLDER(R.string.section_header_date_older);

    private int titleRes;

    DateRange(int titleRes) {
      this.titleRes = titleRes;
    }

    @Override
    public CharSequence getTitle(Context context) {
      return context.getString(titleRes);
    }
  }

  private final ToLongFunction<EntryAttributes> dateReader;
  private final long todayStart;
  private final long yesterdayStart;
  private final long weekStart;
  private final long monthStart;
  private final long yearStart;

  /**
   * @param sortField the column the listing sorts on
   * @param dateReader reads the same date (ms) from an entry; 0 when it has none
   * @param now the time (ms) the ranges are counted back from
   */
  public DateGrouper(VersionedField sortField, ToLongFunction<EntryAttributes> dateReader,
      SortDirection sortDirection, SortDirection defaultDirection, boolean foldersFirst,
      long now) {
    super(sortField, sortDirection, defaultDirection, foldersFirst);
    this.dateReader = dateReader;
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(now);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    this.todayStart = calendar.getTimeInMillis();
    calendar.add(Calendar.DAY_OF_MONTH, -1);
    this.yesterdayStart = calendar.getTimeInMillis();
    calendar.setTimeInMillis(todayStart);
    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
    if (calendar.getTimeInMillis() > todayStart) {
      calendar.add(Calendar.WEEK_OF_YEAR, -1);
    }
    this.weekStart = calendar.getTimeInMillis();
    calendar.setTimeInMillis(todayStart);
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    this.monthStart = calendar.getTimeInMillis();
    calendar.set(Calendar.MONTH, Calendar.JANUARY);
    this.yearStart = calendar.getTimeInMillis();
  }

  private long dateOf(EntryAttributes entry) {
    return dateReader.applyAsLong(entry);
  }

  @Override
  public Long getGroupId(EntryAttributes entry) {
    return dateOf(entry);
  }

  @Override
  protected GroupItem getRange(EntryAttributes item) {
    long date = dateOf(item);
    // A date after now (a skewed clock) counts as today.
    if (date >= todayStart) {
      return DateRange.TODAY;
    } else if (date >= yesterdayStart) {
      return DateRange.YESTERDAY;
    } else if (date >= weekStart) {
      return DateRange.THIS_WEEK;
    } else if (date >= monthStart) {
      return DateRange.THIS_MONTH;
    } else if (date >= yearStart) {
      return DateRange.THIS_YEAR;
    }
    return DateRange.OLDER;
  }

  @Override
  protected Object getSortValue(EntryAttributes item) {
    return Long.valueOf(dateOf(item));
  }
}
