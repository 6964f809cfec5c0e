package com.google.android.apps.docs.doclist.zerostatesearch;

import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.Term;

/**
 * The modification-date ranges offered as one-tap search filters. Each is a search term
 * "after:yyyy-MM-dd" counted back from the date it is expanded on, which the query parser's AFTER
 * operator reads back.
 */
public enum DateRangeType implements Term {
    TODAY("Today", 0),
    YESTERDAY("Yesterday", 1),
    LAST_WEEK("Last 7 days", 7),
    LAST_MONTH("Last 30 days", 30),
    LAST_THREE_MONTHS("Last 90 days", 90),
    LAST_YEAR("Last year", 365);

    public final String label;
    /**
     * How many days before the current day the range starts.
     */
    public final int daysBack;

    DateRangeType(String label, int daysBack) {
        this.label = label;
        this.daysBack = daysBack;
    }

    @Override
    public String getLabel(Resources resources) {
        return label;
    }

    /**
     * "after:" takes the day before the range, as it excludes the day it names.
     */
    @Override
    public String getExpression(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, -daysBack - 1);
        return "after:".concat(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String getShortExpression(Date date) {
        return getExpression(date);
    }
}
