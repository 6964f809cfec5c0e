/*
 * Holder pairing an account with a where clause and a join select builder; only the account is
 * checked for null, so the other two may be null.
 */
package unnamed;

import com.google.android.apps.docs.database.sql.SqlWhereClause;

public final class JoinedQuery {
    public final AccountId account;
    public final SqlWhereClause whereClause;
    public final SelectBuilder joinSelect;

    public JoinedQuery(AccountId account, SqlWhereClause whereClause, SelectBuilder joinSelect) {
        if (account == null) {
            throw new NullPointerException();
        }
        this.account = account;
        this.whereClause = whereClause;
        this.joinSelect = joinSelect;
    }
}
