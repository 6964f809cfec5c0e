/*
 * Base for date filters that keeps the raw date text as its value and parses it on demand.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;

abstract class DateTerm
extends CopyableTerm {
    private String dateText;

    public DateTerm(FilterMode filterMode, String dateText) {
        super(filterMode);
        this.dateText = dateText;
    }

    /**
     * Parses the text as year-month-day into epoch milliseconds at midnight in the default time
     * zone. Null or unparsable text yields 0, which callers cannot tell apart from the epoch
     * itself.
     */
    public final long getDate() {
        SimpleDateFormat simpleDateFormat;
        long time = 0L;
        if (this.dateText != null) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                time = simpleDateFormat.parse(this.dateText).getTime();
            }
            catch (ParseException parseException) {}
        }
        return time;
    }

    @Override
    public final Object getValue() {
        return this.dateText;
    }
}
