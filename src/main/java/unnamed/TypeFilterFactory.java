/*
 * Parser for the type operator that delegates to DocumentTypeLookup; an unknown type keyword
 * yields null instead of a term.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

/**
 * Parser for the {@code TYPE} operator.
 */
final class TypeFilterFactory extends OperatorParser {
    public TypeFilterFactory() {
        super(Operator.TYPE);
        // Creating an instance makes the lookup table's static initialiser run now, not on the
        // first create call.
        new DocumentTypeLookup();
    }

    @Override
    protected final Query createTerm(FilterMode mode, String value) {
        return DocumentTypeLookup.create(mode, value);
    }
}
