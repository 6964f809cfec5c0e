/*
 * Filter term that adds one action-item type to a search. It keeps the matched keyword as its
 * value, so FilterTerm equality and hashing compare operator, keyword and mode.
 */
package unnamed;

import com.google.android.apps.docs.search.parser.ActionItemType;
import com.google.android.apps.docs.search.parser.FilterMode;
import com.google.android.apps.docs.search.parser.Operator;

public final class ActionItemTerm
extends FilterTerm {
    private ActionItemType actionItemType;
    private String value;

    /**
     * Both the type and the keyword are required, and null for either throws NullPointerException.
     * The mode has already been checked by the FilterTerm constructor.
     */
    ActionItemTerm(FilterMode filterMode, ActionItemType actionItemType, String value) {
        super(filterMode);
        if (actionItemType == null) {
            throw new NullPointerException();
        }
        this.actionItemType = actionItemType;
        if (value == null) {
            throw new NullPointerException();
        }
        this.value = value;
    }

    @Override
    public final void apply(SearchBuilder searchBuilder) {
        searchBuilder.addActionItem(this.actionItemType, this.mode);
    }

    @Override
    public final Operator getOperator() {
        return Operator.ACTION_ITEMS;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
