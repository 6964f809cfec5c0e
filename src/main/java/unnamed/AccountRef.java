package unnamed;

import java.util.Objects;

/**
 * An account as stored in the account table: its id and the row id (sqlId) that other tables use
 * as their account key.
 */
public class AccountRef {
    public final AccountId accountId;
    public final long sqlId;

    public AccountRef(AccountId accountId, long sqlId) {
        this.accountId = accountId;
        this.sqlId = sqlId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AccountRef)) {
            return false;
        }
        AccountRef other = (AccountRef) obj;
        return sqlId == other.sqlId && Objects.equals(accountId, other.accountId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountId, sqlId);
    }

    @Override
    public String toString() {
        return String.format("AccountRef[%s, sqlId=%d]", accountId, sqlId);
    }
}
