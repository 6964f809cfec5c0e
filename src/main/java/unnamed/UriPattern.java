package unnamed;

import android.net.Uri;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents a Uri pattern (as a regex) and extracts a value from a
 * pattern-matched {@linkplain Uri}
 */
public abstract class UriPattern {
    /**
     * Matched against the key string, not against the Uri.
     */
    public final Pattern pattern;

    UriPattern(String pattern) {
        this(Pattern.compile(pattern));
    }

    UriPattern(Pattern pattern) {
        if (pattern == null) {
            throw new NullPointerException();
        }
        this.pattern = pattern;
    }

    public Matcher createMatcher(Uri data, String key) {
        // The Uri is ignored here; only the key is matched.
        return this.pattern.matcher(key);
    }

    /**
     * Default implementation determines if the matcher matches
     * {@link UriPattern#pattern}
     */
    public boolean matches(Matcher matcher, Uri data) {
        // A null matcher never matches. matches() requires the whole key to fit, not just a
        // substring.
        return matcher != null && matcher.matches();
    }

    /**
     * Extracts the identifying part of a matched {@link Uri}
     */
    public abstract String extractValue(Matcher matcher, Uri data);

    @Override
    public String toString() {
        return String.format(Locale.US, "pattern=[%s]", this.pattern);
    }
}
