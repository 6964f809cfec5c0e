/*
 * Date filter term for the before operator. apply passes the parsed date in epoch milliseconds
 * together with BEFORE, while copy and clone build a new term from the same mode and unparsed date
 * text.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

final class BeforeTerm
extends DateTerm {
    public BeforeTerm(FilterMode filterMode, String dateText) {
        super(filterMode, dateText);
    }

    @Override
    public final void apply(SearchBuilder searchBuilder) {
        searchBuilder.addDate(this.getDate(), Operator.BEFORE);
    }

    @Override
    public final CopyableTerm copy() {
        return new BeforeTerm(this.mode, (String)this.getValue());
    }

    @Override
    public final Operator getOperator() {
        return Operator.BEFORE;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }
}
