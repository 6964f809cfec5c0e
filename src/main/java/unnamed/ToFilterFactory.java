/*
 * Builds a ToTerm from the TO operator's mode and value; it never returns null, so every value
 * becomes a recipient term.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

final class ToFilterFactory extends OperatorParser {
    public ToFilterFactory() {
        super(Operator.TO);
    }

    @Override
    protected final Query createTerm(FilterMode mode, String value) {
        return new ToTerm(mode, value);
    }
}
