package unnamed;

import java.io.PrintWriter;

public final class DurationPrinter
{
    private static char[] buffer = new char[24];
    private static Object LOCK = new Object();

    /**
     * Append to the {@code buffer} a number followed by the given {@code unit}. If {@code force} is
     * true or if the number is greater than zero, this function writes the characters starting
     * from {@code position} in the buffer and returns the position at the end of the characters it
     * wrote. If {@code force} is {@code false} and the number is zero, this function just returns
     * {@code position}.
     *
     * <p>For example if {@code number} is 123 and {@code unit} is 's', writes {@code "123s"}. If
     * {@code force} is false and if {@code number} is zero, this function writes nothing.
     *
     * @param buffer the buffer to write
     * @param number the number to append
     * @param unit the unit of the number
     * @param position position in the buffer to start
     * @param force forces this function to write to the buffer even if {@code number} is zero
     * @return If the number was written, the position in the given buffer at the end of the string.
     *         Otherwise returns {@code position} without writing anything to the buffer.
     */
    private static int appendPart(char[] buffer, int number, char unit, int position, boolean force)
    {
        // Nothing is written for a zero or negative number unless force is set, so leading zero
        // units are left out.
        if(!force && number <= 0) return position;

        // Tracks the next free index. Once a hundreds digit is written, the tens digit must follow
        // even if it is zero, so 105 prints "105", not "15".
        int lastNonZeroIndex = position;
        int remainder = number;
        if(remainder > 99)
        {
            int hundreds = remainder/100;
            buffer[position] = (char) (hundreds+'0');
            lastNonZeroIndex = position+1;
            remainder -= 100*hundreds;
        }

        // Either the number has two digits, or a hundreds digit was already written, which means
        // this index has moved past position.
        if(remainder > 9 || position != lastNonZeroIndex)
        {
            int tens = remainder/10;
            buffer[lastNonZeroIndex] = (char) (tens+'0');
            lastNonZeroIndex++;
            remainder -= 10*tens;
        }

        // The ones digit is always written, so a forced zero prints as "0" followed by the unit.
        buffer[lastNonZeroIndex] = (char) (remainder+'0');
        buffer[lastNonZeroIndex+1] = unit;
        return lastNonZeroIndex+2;
    }

    /**
     * Print {@code time1 - time2} to {@code writer} in the format of {@link #printDuration}. If
     * {@code time1} is zero, this function outputs "--" instead.
     *
     * @param time1 the time in milliseconds
     * @param time2 the time in milliseconds subtracted from {@code time1}
     * @param writer the writer to receive the string
     */
    public static void printDelta(long time1, long time2, PrintWriter writer)
    {
        if(time1 == 0)
        {
            writer.print("--");
            return;
        }

        long delta = time1 - time2;
        printDuration(delta, writer);
    }

    /**
     * Print {@code duration} to {@code writer} as a sign followed by days, hours, minutes, seconds
     * and milliseconds, for example "+1h5m0s12ms". Leading units that are zero are left out. If
     * {@code duration} is zero, this function outputs "0".
     *
     * @param duration the duration in milliseconds
     * @param writer the writer to receive the string
     */
    private static void printDuration(long duration, PrintWriter writer)
    {
        // buffer is one static array shared by all callers, so it is filled and printed under
        // LOCK.
        synchronized(LOCK)
        {
            if(buffer.length < 0) buffer = new char[0];

            int message_length = 1;
            if(duration == 0) buffer[0] = '0';
            else
            {
                int plus;
                // The value 43 is '+' and 45 is '-'. The sign char is stored at buffer[0].
                if(duration > 0) { plus = 43; }
                else
                {
                    duration = -duration;
                    plus = 45;
                }

                // Example: 3723012 ms gives ms 12 and s 3723, which later splits into 1h, 2m and
                // 3s.
                int ms = (int) (duration%1000);
                int s = (int) Math.floor(duration/1000l);

                int d = 0;
                if(s >= 24*3600)
                {
                    d = s/(24*3600);
                    s -= 24*3600*d;
                }

                int h = 0;
                if(s >= 3600)
                {
                    h = s/3600;
                    s -= 3600*h;
                }

                int m = 0;
                if(s >= 60)
                {
                    m = s/60;
                    s -= 60*m;
                }

                buffer[0] = (char)plus;
                int position = 1;
                position = appendPart(buffer, d, 'd', position, false);
                // Once any earlier unit was written (position moved past 1), later units are
                // forced, so that zeros in the middle still show, as in "1h0m5s".
                position = appendPart(buffer, h, 'h', position, position != 1);
                position = appendPart(buffer, m, 'm', position, position != 1);
                position = appendPart(buffer, s, 's', position, position != 1);
                // The unit here is 'm'. Line 133 then adds 's', which forms "ms".
                position = appendPart(buffer, ms, 'm', position, true);
                buffer[position] = 's';
                position++;

                message_length = position;
            }
            writer.print(new String(buffer, 0, message_length));
        }
    }

    public static void printZero(PrintWriter writer)
    {
        printDuration(0, writer);
    }
}
