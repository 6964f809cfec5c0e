package unnamed;

import android.net.Uri;

import java.util.regex.Matcher;

/**
 * {@link UriPattern} pattern that only matches and extracts no value
 */
public final class MatchOnlyPattern extends UriPattern {

    MatchOnlyPattern(String pattern) {
        super(pattern);
    }

    @Override
    public final String extractValue(Matcher matcher, Uri data) {
        // Always returns null, because only the match itself matters.
        return null;
    }
}
