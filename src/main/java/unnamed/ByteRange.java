/*
 * Immutable HTTP byte range, with regex patterns for Range and Content-Range header values. A
 * negative lastBytePos means the range has no fixed end. toHeaderValue renders the range in Range
 * header syntax, and equals and hashCode both use the two positions, so ranges can serve as map
 * keys.
 */
package unnamed;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class ByteRange {
    /**
     * Matches a Content-Range value such as "bytes 0-99/1000" and tolerates whitespace around and
     * inside it; groups 1 to 3 capture the first byte, the last byte and the total length.
     */
    public static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile("^\\s*bytes\\s+(\\d+)-(\\d+)/(\\d+)\\s*$");
    /**
     * A stricter Range form with no whitespace and both ends required, for example "bytes=0-99".
     */
    public static final Pattern RANGE_PATTERN = Pattern.compile("^bytes=(\\d+)-(\\d+)$");
    public final long firstBytePos;
    public final long lastBytePos;

    public ByteRange(long firstBytePos) {
        this(firstBytePos, -1L);
    }

    public ByteRange(long firstBytePos, long lastBytePos) {
        boolean validRange;
        // A range is valid when 0 <= first <= last, or when last is negative; in that case any
        // first, even a negative one, is accepted. So (5, 2) throws, while (5, -1) and (-500, -1)
        // pass.
        if ((0L <= firstBytePos && firstBytePos <= lastBytePos) || lastBytePos < 0L) {
            validRange = true;
        } else {
            validRange = false;
        }
        if (!validRange) {
            throw new IllegalArgumentException();
        }
        this.firstBytePos = firstBytePos;
        this.lastBytePos = lastBytePos;
    }

    public final String toHeaderValue() {
        // Closed range: (0, 99) gives "bytes=0-99".
        if (lastBytePos >= 0) {
            long rangeStart = firstBytePos;
            long rangeEnd = lastBytePos;
            return new StringBuilder(41 + String.valueOf("bytes=").length()).append("bytes=").append(rangeStart).append("-").append(rangeEnd).toString();
        } else if (firstBytePos < 0) {
            long rangeStart = firstBytePos;
            return new StringBuilder(20 + String.valueOf("bytes=").length()).append("bytes=").append(rangeStart).toString();
        } else {
            // Open-ended range from a start: (100, -1) gives "bytes=100-".
            long rangeStart = firstBytePos;
            return new StringBuilder(21 + String.valueOf("bytes=").length()).append("bytes=").append(rangeStart).append("-").toString();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        int signum;
        int signum2;
        if (obj instanceof ByteRange) {
            ByteRange byteRange = (ByteRange) obj;
            long otherFirst = byteRange.firstBytePos;
            long ownFirst = firstBytePos;
            if (otherFirst < ownFirst) {
                signum = -1;
            } else if (otherFirst == ownFirst) {
                signum = 0;
            } else {
                signum = 1;
            }
            if (signum == 0) {
                long otherLast = byteRange.lastBytePos;
                long ownLast = lastBytePos;
                if (otherLast < ownLast) {
                    signum2 = -1;
                } else if (otherLast == ownLast) {
                    signum2 = 0;
                } else {
                    signum2 = 1;
                }
                if (signum2 == 0) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new long[]{firstBytePos, lastBytePos});
    }

    @Override
    public final String toString() {
        return toHeaderValue();
    }
}
