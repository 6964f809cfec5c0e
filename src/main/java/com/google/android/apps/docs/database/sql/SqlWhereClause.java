/*
 * Holds an SQL WHERE expression together with its parameter strings and builds compound clauses
 * from smaller ones. Join combines clauses with AND or OR through Builder. Builder wraps the text
 * built so far, and each new clause, in parentheses and appends parameters in the same order their
 * expressions appear in the text. not wraps a clause in NOT ( ) and keeps its parameters.
 * Instances can be sent through Android parcels, which write the expression and then the parameter
 * list.
 */
package com.google.android.apps.docs.database.sql;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import unnamed.ImmutableList;
import unnamed.SqlWhereClauseCreator;

public final class SqlWhereClause implements Parcelable {
    public static final Parcelable.Creator<SqlWhereClause> CREATOR;
    public static final SqlWhereClause FALSE_CLAUSE;
    public static final SqlWhereClause TRUE_CLAUSE;
    public final String expression;
    public final ImmutableList<String> parameters;

    static {
        // 1=1 and 1=0 are constant true and false expressions with no parameters; the null
        // argument selects the empty parameter list.
        TRUE_CLAUSE = new SqlWhereClause("1=1", (String) null);
        FALSE_CLAUSE = new SqlWhereClause("1=0", (String) null);
        CREATOR = new SqlWhereClauseCreator();
    }

    /**
     * A null parameter means no parameters, not a list holding one null entry.
     */
    public SqlWhereClause(String expression, String parameter)
    {
        this(expression, parameter != null ? Collections.singletonList(parameter) : Collections.<String>emptyList());
    }

    /**
     * Both arguments are required; a null for either throws NullPointerException.
     */
    public SqlWhereClause(String expression, Collection<String> parameters)
    {
        if (expression != null) {
            if (parameters != null) {
                this.expression = expression;
                this.parameters = ImmutableList.copyOf(parameters);
                return;
            } else {
                throw new NullPointerException();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public static SqlWhereClause not(SqlWhereClause clause)
    {
        // The parameters are reused unchanged because NOT adds none. The capacity is the
        // expression length plus 6, for "NOT (" and ")". For example, a=? becomes NOT (a=?).
        return new SqlWhereClause(new StringBuilder(String.valueOf(clause.expression).length() + 6).append("NOT (").append(clause.expression).append(")").toString(), clause.parameters);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result;
        if (other != this) {
            if ((other instanceof SqlWhereClause)) {
                SqlWhereClause clause = (SqlWhereClause) other;
                // Equality requires the same expression text and the same parameters in the same
                // order, so equivalent expressions written differently are not equal.
                if ((this.expression.equals(clause.expression)) && (this.parameters.equals(clause.parameters))) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Only clauses without parameters can be read as bare text, because the parameters would
     * otherwise be dropped; any other clause throws UnsupportedOperationException.
     */
    public final String getExpression()
    {
        if (this.parameters.isEmpty()) {
            return this.expression;
        } else {
            // 77 is the length of the fixed message prefix, including its trailing space.
            throw new UnsupportedOperationException(new StringBuilder(String.valueOf(this).length() + 77).append("Trying to get an expression of a where clause with non empty parameter list: ").append(this).toString());
        }
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same two fields that equals compares, so hashCode stays consistent with
        // equals.
        return Arrays.hashCode(new Object[] { this.expression, this.parameters });
    }

    @Override
    public final String toString()
    {
        return String.format("SqlWhereClause[%s, %s]", new Object[] { this.expression, this.parameters });
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // The expression is written before the parameters, so whatever reads the parcel must take
        // them in that order.
        if (parcel != null) {
            parcel.writeString(this.expression);
            parcel.writeStringList(this.parameters);
            return;
        } else {
            throw new NullPointerException();
        }
    }

    public enum Join {
        AND,
        OR;

        /**
         * Folds the others onto first from left to right. For AND on a, b and c, the text becomes
         * (a) AND (b) and then ((a) AND (b)) AND (c). With no others, the result keeps first's
         * text and parameters. A null entry in others throws NullPointerException in
         * Builder.append.
         */
        public final SqlWhereClause join(SqlWhereClause first, SqlWhereClause... others)
        {
            if (first == null) {
                throw new NullPointerException();
            }
            Builder builder = new Builder(first.expression, first.parameters);
            for (SqlWhereClause other : others) {
                builder.append(this, other);
            }
            return new SqlWhereClause(builder.expression.toString(), builder.parameters);
        }

        public final SqlWhereClause joinAll(Collection<SqlWhereClause> clauses)
        {
            Builder builder = null;
            // The first clause seeds the builder, and each later clause is appended with this
            // join. A null collection throws NullPointerException.
            for (SqlWhereClause clause : clauses) {
                if (builder == null) {
                    builder = new Builder(clause.expression, clause.parameters);
                    continue;
                }
                builder.append(this, clause);
            }
            SqlWhereClause result;
            if (builder == null) {
                // No clauses: AND yields the always-true clause, OR the always-false one.
                if (equals(OR)) {
                    result = SqlWhereClause.FALSE_CLAUSE;
                } else {
                    result = SqlWhereClause.TRUE_CLAUSE;
                }
            } else {
                result = new SqlWhereClause(builder.expression.toString(), builder.parameters);
            }
            return result;
        }
    }

    /** Accumulates joined clauses, wrapping the expression built so far in parentheses. */
    public static final class Builder {
        /**
         * Both fields are public and mutable, and join reads them directly after appending.
         */
        public final StringBuilder expression;
        public final Collection<String> parameters;

        public Builder(String expression, Collection<String> parameters)
        {
            this.expression = new StringBuilder(expression);
            // The parameters go into a new list, so appending does not alter the source clause's
            // list.
            this.parameters = new ArrayList<>(parameters);
        }

        public final Builder append(Join join, SqlWhereClause clause)
        {
            if (clause == null) {
                throw new NullPointerException();
            }
            String clauseExpression = clause.expression;
            ImmutableList<String> clauseParameters = clause.parameters;
            if (join == null) {
                throw new NullPointerException();
            }
            if (clauseExpression == null) {
                throw new NullPointerException();
            }
            // The new clause's parameters go after the existing ones, matching its place at the
            // end of the text.
            parameters.addAll(clauseParameters);
            // Wrapping the text built so far keeps grouping explicit, so mixing AND and OR across
            // calls does not depend on SQL operator precedence.
            expression.insert(0, "(");
            expression.append(") ");
            expression.append(join.name());
            expression.append(" (");
            expression.append(clauseExpression);
            expression.append(")");
            return this;
        }
    }
}
