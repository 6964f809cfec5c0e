/*
 * Date filter term for the after operator. apply hands the parsed date, in epoch milliseconds, to
 * the builder tagged AFTER, and copy or clone rebuild an equal term from the same mode and raw
 * date text.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

final class AfterTerm
extends DateTerm {
    public AfterTerm(FilterMode filterMode, String dateText) {
        super(filterMode, dateText);
    }

    @Override
    public final void apply(SearchBuilder searchBuilder) {
        searchBuilder.addDate(this.getDate(), Operator.AFTER);
    }

    @Override
    public final CopyableTerm copy() {
        return new AfterTerm(this.mode, (String)this.getValue());
    }

    @Override
    public final Operator getOperator() {
        return Operator.AFTER;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }
}
