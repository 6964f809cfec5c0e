/*
 * Immutable pair of a count and a TimeUnit. Equality and hashing compare both fields as given, so
 * 60 SECONDS and 1 MINUTES are not equal. toString prints compact unit suffixes.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class Duration {
    public final long amount;
    public final TimeUnit unit;

    /**
     * Rejects a null unit with NullPointerException, so unit is set on every instance.
     */
    public Duration(long j, TimeUnit timeUnit) {
        this.amount = j;
        if (timeUnit == null) {
            throw new NullPointerException();
        }
        this.unit = timeUnit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Requires the exact same class, not a subclass or other type.
        if (obj == null || !getClass().equals(obj.getClass())) {
            return false;
        }
        Duration duration = (Duration) obj;
        TimeUnit timeUnit;
        if (this.amount == duration.amount) {
            timeUnit = this.unit;
            TimeUnit timeUnit2 = duration.unit;
            if (timeUnit != timeUnit2 && (timeUnit == null || !timeUnit.equals(timeUnit2))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal durations hash alike.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.amount), this.unit});
    }

    @Override
    public final String toString() {
        String str;
        Object[] objArr = new Object[2];
        objArr[0] = Long.valueOf(this.amount);
        TimeUnit timeUnit = this.unit;
        // Common units map to short suffixes, so 30 SECONDS prints "Duration: 30s". Units without
        // a case, such as NANOSECONDS, use the enum name, so 5 of them prints "Duration:
        // 5NANOSECONDS".
        switch (timeUnit) {
            case MILLISECONDS:
                str = "ms";
                break;
            case DAYS:
                str = "d";
                break;
            case HOURS:
                str = "h";
                break;
            case MINUTES:
                str = "m";
                break;
            case SECONDS:
                str = "s";
                break;
            default:
                str = timeUnit.toString();
                break;
        }
        objArr[1] = str;
        return String.format("Duration: %s%s", objArr);
    }
}
