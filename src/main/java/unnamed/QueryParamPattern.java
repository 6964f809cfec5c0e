package unnamed;

import android.net.Uri;

import java.util.regex.Matcher;

/**
 * {@link UriPattern} pattern that resolves to the value of a given parameter
 * assuming the pattern matched
 */
class QueryParamPattern extends UriPattern {

    private String paramName;

    QueryParamPattern(String pattern, String paramName) {
        super(pattern);
        // The parameter name is required, since both matches and extractValue look it up.
        if (paramName == null) {
            throw new NullPointerException();
        }
        this.paramName = paramName;
    }

    @Override
    public final boolean matches(Matcher matcher, Uri data) {
        // A URI matches only if the regex fits the whole key and the query parameter is present.
        return super.matches(matcher, data) && data.getQueryParameter(this.paramName) != null;
    }

    @Override
    public String extractValue(Matcher matcher, Uri data) {
        return data.getQueryParameter(this.paramName);
    }
}
