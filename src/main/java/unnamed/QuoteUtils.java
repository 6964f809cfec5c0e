package unnamed;

/**
 * Utility methods for dealing with quoted strings
 */
public final class QuoteUtils {
    /**
     * Removes one pair of matching surrounding quote characters, trying each character of
     * {@code quotes} in order.
     */
    public static String stripQuotes(String str, String quotes) {
        int len = quotes.length();
        for (int idx = 0; idx < len; idx++) {
            char c = quotes.charAt(idx);
            // Only a string of length 2 or more that starts and ends with the same quote is
            // stripped, and only once. For example, "\"\"a\"\"" becomes "\"a\"".
            if (str.length() >= 2 && str.charAt(0) == c && str.charAt(str.length() - 1) == c) {
                str = str.substring(1, str.length() - 1);
                break;
            }
        }
        return str;
    }
}
