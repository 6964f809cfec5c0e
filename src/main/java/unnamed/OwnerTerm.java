/*
 * Owner filter term whose value is the owner text. apply forwards that text with the mode, and
 * copy or clone produce an equal term.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

final class OwnerTerm
extends CopyableTerm {
    private String value = "";

    public OwnerTerm(FilterMode filterMode, String owner) {
        super(filterMode);
        // A null owner becomes the empty string, which keeps getValue non-null as FilterTerm
        // equality expects.
        owner = owner == null ? "" : owner;
        this.value = owner;
    }

    @Override
    public final void apply(SearchBuilder searchBuilder) {
        searchBuilder.addOwner(this.value, this.mode);
    }

    @Override
    public final CopyableTerm copy() {
        return new OwnerTerm(this.mode, this.value);
    }

    @Override
    public final Operator getOperator() {
        return Operator.OWNER;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }
}
