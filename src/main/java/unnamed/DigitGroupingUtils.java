package unnamed;

/**
 * Utility class for rearranging digits in a String to help with numeric sorting by partial name.
 * Each run of digits in the String is transformed into a 12-digit zero-padded group followed by a
 * 3-digit zero padded run length. For example, {@code "Image View 24.svg"} becomes {@code
 * "Image View 000000000024002.svg"}.
 *
 */
public final class DigitGroupingUtils {
    /**
     * Returns {@code text} with digits rearranged into 12-digit zero-padded groups. If {@code text}
     * is {@code null} or contains no digits, returns {@code null}.
     */
    public static String groupDigits(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = null;
        int start = 0;
        while (start < text.length()) {
            int codePoint = text.codePointAt(start);
            if (Character.isDigit(codePoint)) {
                if (builder == null) {
                    builder = new StringBuilder();
                    if (start > 0) {
                        builder.append(text.substring(0, start));
                    }
                }
                int end = findRunEnd(text, start, true);
                // Pads each digit run to 12 digits so numbers compare by value in string order;
                // longer runs get no padding.
                appendZeros(12 - (end - start), builder);
                builder.append(text.substring(start, end));
                // Appending the run length keeps "7" and "007" distinct. Example: "24" becomes
                // "000000000024002".
                String runLength = Integer.toString(end - start);
                appendZeros(3 - runLength.length(), builder);
                builder.append(runLength);
                start = end;
            } else if (builder != null) {
                // After the first digit, non-digit text is copied in runs; text before it is
                // copied in one piece.
                int postDigitsEnd = findRunEnd(text, start, false);
                builder.append(text.substring(start, postDigitsEnd));
                start = postDigitsEnd;
            } else {
                // A string with no digits never builds output, so null is returned.
                start += Character.charCount(codePoint);
            }
        }
        return builder == null ? null : builder.toString();
    }

    /**
     * Returns the index after the run starting at {@code start} of digits (if {@code digits}) or
     * non-digits.
     */
    public static int findRunEnd(String input, int start, boolean digits) {
        int end = start + 1;
        while (end < input.length()) {
            // Stops at the first code point whose digit status differs from the run's.
            if (digits ^ Character.isDigit(input.codePointAt(end))) {
                break;
            }
            end += Character.charCount(input.codePointAt(end));
        }
        return end;
    }

    public static void appendZeros(int count, StringBuilder output) {
        while (true) {
            int remaining = count - 1;
            if (count <= 0) {
                return;
            } else {
                output.append('0');
                count = remaining;
            }
        }
    }
}
