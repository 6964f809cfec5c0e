/*
 * Prepares a Matcher for one string against a shared, precompiled URL pattern. Group 1 captures
 * the text from the last '=' to the end.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ThumbnailUrlMatcher {
    private static Pattern pattern = Pattern.compile("http(?:s)?://lh\\d.googleusercontent.com/.*(=.*)");
    public Matcher matcher;

    public ThumbnailUrlMatcher(String str) {
        this.matcher = pattern.matcher(str);
    }
}
