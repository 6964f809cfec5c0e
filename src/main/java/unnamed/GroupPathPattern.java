/*
 * Regex pattern whose value is the text of one capturing group, chosen by index at construction.
 * matches also requires that index to exist, so extractValue, called on a matcher that matched,
 * never asks for an out-of-range group.
 */
package unnamed;

import android.net.Uri;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@link UriPattern} pattern that resolves to the value of a given capturing group
 */
class GroupPathPattern extends UriPattern {

    private int groupIndex;

    GroupPathPattern(String pattern, int groupIndex) {
        this(Pattern.compile(pattern), groupIndex);
    }

    private GroupPathPattern(Pattern pattern, int groupIndex) {
        super(pattern);
        this.groupIndex = groupIndex;
    }

    @Override
    public final boolean matches(Matcher matcher, Uri data) {
        // groupCount leaves out group 0, so index 0, the whole match, always passes this check.
        return super.matches(matcher, data) && matcher.groupCount() >= this.groupIndex;
    }

    @Override
    public final String extractValue(Matcher matcher, Uri data) {
        return matcher.group(this.groupIndex);
    }

    @Override
    public String toString() {
        return String.format(Locale.US,
                "groupIndex=[%d] %s", this.groupIndex, super.toString());
    }
}
