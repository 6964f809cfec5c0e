/*
 * Maps a matched not-operator-text token sequence to a term. Element 0 holds the optional not
 * result and element 2 the text token, whose value goes to the parser's createTerm.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;

final class TermFactory
implements Function {
    private OperatorParser parser;

    TermFactory(OperatorParser operatorParser) {
        this.parser = operatorParser;
    }

    @Override
    public final Object apply(Object object) {
        ParseResult tokens = (ParseResult)object;
        // a matched leading "not" token excludes the term
        Object first = tokens.size > 0 ? tokens.elements[0] : null;
        FilterMode filterMode = first != null ? FilterMode.EXCLUDED : FilterMode.ONLY;
        Object third = 2 < tokens.size ? tokens.elements[2] : null;
        String value = ((Token)third).value;
        return this.parser.createTerm(filterMode, value);
    }
}
