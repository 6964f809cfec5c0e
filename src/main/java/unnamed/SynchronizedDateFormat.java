/*
 * Wraps a SimpleDateFormat, which is not thread-safe, so every format, parse, equals, hashCode and
 * toString call holds the shared lock. The lock and the inner format are public so callers can
 * adjust the format under the same lock, as DocEntryConverterImpl does when it sets the time zone.
 * Parse failures leave parseDate as an undeclared ParseException.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class SynchronizedDateFormat {
    public final SimpleDateFormat format;
    public final Object lock = new Object();

    public SynchronizedDateFormat(String pattern, Locale locale) {
        synchronized (this.lock) {
            this.format = new SimpleDateFormat(pattern, locale);
        }
    }

    public final String formatDate(Date source) {
        synchronized (this.lock) {
            String format = this.format.format(source);
            return format;
        }
    }

    public final Date parseDate(String source) {
        Date parse;
        try {
            synchronized (this.lock) {
                // Only the parse runs under the lock; the catch outside it rethrows the
                // ParseException unchanged.
                parse = this.format.parse(source);
            }
        } catch (ParseException e) {
            // The ParseException reaches the caller without being declared.
            throw SynchronizedDateFormat.<RuntimeException>sneakyThrow(e);
        }
        return parse;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z;
        synchronized (this.lock) {
            // Equality compares the wrapped formats while holding this object's lock only, not the
            // other object's.
            z = o instanceof SynchronizedDateFormat && ((SynchronizedDateFormat) o).format.equals(this.format);
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        synchronized (this.lock) {
            hashCode = this.format.hashCode();
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        String simpleDateFormat;
        synchronized (this.lock) {
            simpleDateFormat = this.format.toString();
        }
        return simpleDateFormat;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
