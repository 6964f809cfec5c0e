/*
 * Shortens a character sequence to at most maxLength characters by keeping its start and end
 * around a three-dot ellipsis.
 */
package unnamed;

/**
 * Utility class for shortening strings by replacing their middle with an ellipsis.
 *
 */
public final class EllipsizeUtils {
    public static CharSequence ellipsizeMiddle(CharSequence input, int maxLength) {
        boolean validLength = maxLength >= 0;
        if (!validLength) {
            throw new IllegalArgumentException(String.valueOf("maxLength cannot be negative"));
        }
        if (input == null || input.length() <= maxLength) {
            return input;
        }
        // Characters left for the text around the "..."
        int available = maxLength - 3;
        // When the input is too long and maxLength is below 3, not even the ellipsis fits, so the
        // result is empty.
        if (available < 0) {
            return "";
        }
        // Rounds up, so an odd remainder goes to the prefix: with maxLength 8, available is 5, the
        // prefix keeps 3 and the suffix 2.
        int prefixLength = (available + 1) / 2;
        StringBuilder builder = new StringBuilder(maxLength);
        builder.append(input.subSequence(0, prefixLength));
        builder.append("...");
        // The suffix takes whatever maxLength leaves after prefix and ellipsis; "abcdefghij" with
        // maxLength 7 gives "ab...ij".
        builder.append(
                input.subSequence(
                        input.length() - (maxLength - builder.length()),
                        input.length()));
        return builder.toString();
    }
}
