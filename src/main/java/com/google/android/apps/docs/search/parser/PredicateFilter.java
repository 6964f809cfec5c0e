/*
 * Represents an is-operator search term whose operand is starred, trashed or unorganized. It
 * applies itself to a search builder by passing its filter mode to a builder method chosen by the
 * operand.
 */
package com.google.android.apps.docs.search.parser;

import unnamed.SearchBuilder;
import unnamed.FilterTerm;

public final class PredicateFilter extends FilterTerm {
    private Operand operand;

    public PredicateFilter(FilterMode filterMode, Operand operand) {
        super(filterMode, (byte) 0);
        this.operand = operand;
    }

    @Override
    public final Operator getOperator() {
        return Operator.IS;
    }

    @Override
    public final void apply(SearchBuilder searchBuilder) {
        // Dispatches on the operand's ordinal, which follows declaration order: STARRED (0) goes
        // to addFilter, TRASHED (1) to addInclusion and UNPARENTED (2) to addSharing. Reordering
        // the constants would silently change this mapping.
        switch (this.operand.ordinal()) {
            case 0:
                searchBuilder.addFilter(this.mode);
                return;
            case 1:
                searchBuilder.addInclusion(this.mode);
                return;
            case 2:
                searchBuilder.addSharing(this.mode);
                return;
            default:
                return;
        }
    }

    @Override
    public final Object getValue() {
        return this.operand;
    }

    public enum Operand {
        STARRED("starred"),
        TRASHED("trashed"),
        UNPARENTED("unorganized");

        private static final Operand[] allValues = { STARRED, TRASHED, UNPARENTED };

        public String keyword;

        Operand(String str) {
            this.keyword = str;
        }
    }
}
