/*
 * Builds a TitleFilter from the title operator's mode and value; it never returns null, so every
 * value yields a term.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

final class TitleFilterFactory extends OperatorParser {
    public TitleFilterFactory() {
        super(Operator.TITLE);
    }

    @Override
    protected final Query createTerm(FilterMode mode, String value) {
        return new TitleFilter(mode, value);
    }
}
