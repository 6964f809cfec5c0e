/*
 * Supplies two fixed search terms whose strings never change. Each term returns the label or
 * expression given at construction from getLabel, getExpression and getShortExpression, ignoring
 * the resources and date passed in.
 */
package com.google.android.apps.docs.doclist.zerostatesearch;

import android.content.res.Resources;

import java.util.Date;

import unnamed.Term;

/**
 * The two owner filters offered as one-tap search filters: "owner:me" and its negation, which
 * the query parser's OWNER operator reads back.
 */
public final class OwnerFilterType {

    public static final Term OWNED_BY_ME = new OwnerTerm("Owned by me", "owner:me");
    public static final Term NOT_OWNED_BY_ME = new OwnerTerm("Not owned by me", "-owner:me");

    private OwnerFilterType() {
    }

    /**
     * isValid returns true for every instance, and the short expression is the same string as the
     * full one.
     */
    private static final class OwnerTerm implements Term {
        private final String label;
        private final String expression;

        OwnerTerm(String label, String expression) {
            this.label = label;
            this.expression = expression;
        }

        @Override
        public String getLabel(Resources resources) {
            return label;
        }

        @Override
        public String getExpression(Date date) {
            return expression;
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public String getShortExpression(Date date) {
            return expression;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality and hashCode use only the expression, so two terms with the same expression
            // but different labels count as one term, as in the shortcutTerms.contains check that
            // marks a filter cell selected.
            return obj instanceof OwnerTerm && expression.equals(((OwnerTerm) obj).expression);
        }

        @Override
        public int hashCode() {
            return expression.hashCode();
        }
    }
}
