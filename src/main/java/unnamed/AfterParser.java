/*
 * Turns an after operator clause into an AfterTerm and passes the raw text token as date text. No
 * text is rejected here; parsing waits until getDate.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

final class AfterParser
extends OperatorParser {
    public AfterParser() {
        super(Operator.AFTER);
    }

    @Override
    protected final Query createTerm(FilterMode filterMode, String text) {
        return new AfterTerm(filterMode, text);
    }
}
