package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;
import com.google.android.apps.docs.search.parser.PredicateFilter;

/**
 * Parser for the {@code IS} operator, mapping its value to a {@link PredicateFilter} operand.
 */
final class IsFilterFactory extends OperatorParser {
    /**
     * Starts true and nothing in this class clears it, so the UNPARENTED check below only has an
     * effect if something else sets it false.
     */
    private boolean atStart = true;

    public IsFilterFactory() {
        super(Operator.IS);
    }

    @Override
    protected final Query createTerm(FilterMode mode, String value) {
        // Once atStart is false, the UNPARENTED keyword gives no term, so the chain can fall
        // through to the plain-text parser.
        if (!atStart
                && PredicateFilter.Operand.UNPARENTED.keyword.equals(value)) {
            return null;
        }
        PredicateFilter.Operand op = null;
        PredicateFilter.Operand[] operands = PredicateFilter.Operand.values();
        // Keeps the last operand whose keyword matches the value.
        for (PredicateFilter.Operand candidate : operands) {
            // On a mismatch the candidate is replaced by the previous choice, so op keeps the last
            // matching operand, or null if none match.
            if (!value.equals(candidate.keyword)) {
                candidate = op;
            }
            op = candidate;
        }
        // An unknown keyword gives null, so the chain tries the next parser.
        if (op != null) {
            return new PredicateFilter(mode, op);
        }
        return null;
    }
}
