/*
 * Value object that pairs a free-text expression with two sets of shortcut terms. The of factories
 * reject nulls and default the extra set to empty. The public constructor stores its arguments
 * unchecked, which is why equals tolerates null fields. Equality, hashing and toString all cover
 * the same three fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class SearchTerm implements Serializable {
    /**
     * Shared instance whose term sets are both empty.
     */
    public static final SearchTerm EMPTY = new SearchTerm("", (ImmutableSet) EmptyImmutableSet.INSTANCE, (ImmutableSet) EmptyImmutableSet.INSTANCE);
    public final ImmutableSet<Term> extraShortcutTerms;
    public final ImmutableSet<Term> shortcutTerms;
    public final String textExpression;

    public SearchTerm(String textExpression, ImmutableSet<Term> shortcutTerms, ImmutableSet<Term> extraShortcutTerms) {
        this.textExpression = textExpression;
        this.shortcutTerms = shortcutTerms;
        this.extraShortcutTerms = extraShortcutTerms;
    }

    public static SearchTerm of(String textExpression, ImmutableSet<Term> shortcutTerms) {
        return SearchTerm.of(textExpression, shortcutTerms, (ImmutableSet) EmptyImmutableSet.INSTANCE);
    }

    public static SearchTerm of(String textExpression, ImmutableSet<Term> shortcutTerms, ImmutableSet<Term> extraShortcutTerms) {
        if (textExpression == null) {
            throw new NullPointerException();
        }
        if (shortcutTerms == null) {
            throw new NullPointerException();
        }
        if (extraShortcutTerms == null) {
            throw new NullPointerException();
        }
        return new SearchTerm(textExpression, shortcutTerms, extraShortcutTerms);
    }

    /**
     * Appends text to the trimmed expression with one space between them. For example, expression
     * " a b " with text "c" gives "a b c", and empty text gives "a b". A blank expression returns
     * text as given, untrimmed. text must be non-null, since isEmpty is called on it.
     */
    public final String mergeWith(String text) {
        String trimmed = this.textExpression.trim();
        if (text.isEmpty()) {
            return trimmed;
        }
        if (trimmed.isEmpty()) {
            return text;
        }
        // Capacity is sized to the exact joined length, so the builder never has to grow.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(trimmed).length() + String.valueOf(" ").length() + String.valueOf(text).length());
        stringBuilder.append(trimmed);
        stringBuilder.append(" ");
        stringBuilder.append(text);
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        boolean same;
        if (this == object) {
            return true;
        }
        if (!(object instanceof SearchTerm)) {
            return false;
        }
        SearchTerm other = (SearchTerm)object;
        String text = this.textExpression;
        String otherText = other.textExpression;
        same = text == otherText || text != null && text.equals(otherText);
        if (!same) return false;
        ImmutableSet<Term> terms = this.shortcutTerms;
        ImmutableSet<Term> otherTerms = other.shortcutTerms;
        same = terms == otherTerms || terms != null && terms.equals(otherTerms);
        if (!same) return false;
        terms = this.extraShortcutTerms;
        otherTerms = other.extraShortcutTerms;
        same = terms == otherTerms || terms != null && terms.equals(otherTerms);
        if (!same) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are hashed in the same order equals compares them, so equal terms hash equal.
        return Arrays.hashCode(new Object[]{this.textExpression, this.shortcutTerms, this.extraShortcutTerms});
    }

    @Override
    public final String toString() {
        String text = this.textExpression;
        String shortcutText = String.valueOf(this.shortcutTerms);
        String extraShortcutText = String.valueOf(this.extraShortcutTerms);
        // The 66 reserved characters are the literal parts: 27 for the opening through the quote,
        // 17 for the shortcut label, 21 for the extra label and 1 for the closing brace.
        return new StringBuilder(String.valueOf(text).length() + 66 + String.valueOf(shortcutText).length() + String.valueOf(extraShortcutText).length()).append("SearchTerm{textExpression='").append(text).append("', shortcutTerms=").append(shortcutText).append(", extraShortcutTerms=").append(extraShortcutText).append("}").toString();
    }
}
