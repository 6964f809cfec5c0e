/*
 * Title filter term that normalises its value once, in the constructor. It strips one pair of
 * surrounding double or single quotes, then searches for whitespace or a non-breaking space with a
 * shared static pattern; on a match the value is passed through RegExp.quote and wrapped in double
 * quotes. apply hands the stored value and mode to addQuotedText, and copy reuses the stored value
 * without processing it again.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * A query to match documents by title. Values containing whitespace are escaped and quoted.
 */
final class TitleFilter extends CopyableTerm {
    /**
     * Matches one whitespace character or a non-breaking space (U+00A0).
     */
    private static RegExp WHITESPACE_PATTERN = RegExp.compile("\\s|\\xa0");
    private String value = "";

    public TitleFilter(FilterMode mode, String value) {
        super(mode);
        // A null value is treated as empty, giving an empty title.
        if (value == null) {
            value = "";
        }
        String trimmedValue = QuoteUtils.stripQuotes(value, "\"'");
        RegExp whiteSpacePattern = WHITESPACE_PATTERN;
        // The pattern is static, so when it is global the search starts from a position left by an
        // earlier TitleFilter; a position outside the string gives no matcher and so no match.
        int targetIndex = whiteSpacePattern.global ? whiteSpacePattern.position : 0;
        MatchResult result;
        Matcher matcher = trimmedValue == null ? null : ((targetIndex < 0 || targetIndex > trimmedValue.length()) ? null : whiteSpacePattern.pattern.matcher(trimmedValue));
        if (!(matcher == null || matcher.find(targetIndex))) {
            matcher = null;
        }
        if (matcher != null) {
            ParseResult groups = new ParseResult<>();
            for (int i = 0; i <= matcher.groupCount(); i++) {
                groups.add(matcher.group(i));
            }
            if (whiteSpacePattern.global) {
                whiteSpacePattern.position = matcher.end();
            }
            matcher.start();
            result = new MatchResult(groups);
        } else {
            if (whiteSpacePattern.global) {
                // After a miss a global pattern's position returns to 0, so the next search starts
                // at the beginning.
                whiteSpacePattern.position = 0;
            }
            result = null;
        }
        boolean containsWhitespace = result != null;
        if (containsWhitespace) {
            // For example "'a b'" loses its single quotes, contains a space, and is stored as
            // RegExp.quote("a b") wrapped in double quotes, while "ab" is stored unchanged.
            trimmedValue = RegExp.quote(trimmedValue);
            // The capacity is the length of the quoted text plus two for the added quotes.
            trimmedValue = new StringBuilder(((String.valueOf(trimmedValue).length() + 0) + 2)).append("\"").append(trimmedValue).append("\"").toString();
        }
        this.value = trimmedValue;
    }

    @Override
    public final Operator getOperator() {
        return Operator.TITLE;
    }

    @Override
    public final void apply(SearchBuilder builder) {
        builder.addQuotedText(this.value, this.mode);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final CopyableTerm copy() {
        // The stored value is already processed, so it is carried over as is.
        TitleFilter copy = new TitleFilter(this.mode, "");
        // Passing the stored value back through the constructor would strip and wrap it a second
        // time.
        copy.value = this.value;
        return copy;
    }

    @Override
    public final Object clone() {
        // Returns a new object built by copy rather than by Object.clone.
        return copy();
    }
}
