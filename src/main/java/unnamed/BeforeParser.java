/*
 * Turns a before operator clause into a BeforeTerm with the raw text token as date text. No text
 * is rejected at this stage.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

final class BeforeParser
extends OperatorParser {
    public BeforeParser() {
        super(Operator.BEFORE);
    }

    @Override
    protected final Query createTerm(FilterMode filterMode, String text) {
        return new BeforeTerm(filterMode, text);
    }
}
