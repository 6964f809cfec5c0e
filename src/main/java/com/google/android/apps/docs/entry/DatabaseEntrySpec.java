package com.google.android.apps.docs.entry;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AccountId;
import unnamed.DatabaseEntrySpecCreator;

/**
 * An entry named by its row id (sqlId) in the entry table. The payload is that row id in decimal.
 */
public class DatabaseEntrySpec extends EntrySpec {
    public static final Parcelable.Creator<DatabaseEntrySpec> CREATOR = new DatabaseEntrySpecCreator();
    public final long sqlId;

    public DatabaseEntrySpec(AccountId accountId, long sqlId) {
        super(accountId);
        this.sqlId = sqlId;
    }

    /**
     * The inverse of getPayload; a payload that is not a number throws NumberFormatException.
     */
    public static DatabaseEntrySpec fromPayload(AccountId accountId, String payload) {
        return new DatabaseEntrySpec(accountId, Long.parseLong(payload));
    }

    @Override
    public String getPayload() {
        return Long.toString(sqlId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Read back by DatabaseEntrySpecCreator in this order.
        parcel.writeString(accountId == null ? null : accountId.name);
        parcel.writeLong(sqlId);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DatabaseEntrySpec)) {
            return false;
        }
        DatabaseEntrySpec other = (DatabaseEntrySpec) obj;
        return sqlId == other.sqlId
                && (accountId == null ? other.accountId == null : accountId.equals(other.accountId));
    }

    @Override
    public int hashCode() {
        return (accountId == null ? 0 : accountId.hashCode()) * 31 + (int) (sqlId ^ (sqlId >>> 32));
    }

    @Override
    public String toString() {
        return String.format("DatabaseEntrySpec[%s, sqlId=%d]", accountId, sqlId);
    }
}
