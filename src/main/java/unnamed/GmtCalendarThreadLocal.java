/*
 * Gives each thread its own GMT GregorianCalendar, cleared at creation so fields a caller never
 * sets, such as milliseconds, stay zero.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

final class GmtCalendarThreadLocal extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        Calendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        gregorianCalendar.clear();
        return gregorianCalendar;
    }
}
