/*
 * Turns an owner operator clause into an OwnerTerm that carries the text token as the owner. Any
 * text is accepted.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

final class OwnerParser
extends OperatorParser {
    public OwnerParser() {
        super(Operator.OWNER);
    }

    @Override
    protected final Query createTerm(FilterMode filterMode, String text) {
        return new OwnerTerm(filterMode, text);
    }
}
