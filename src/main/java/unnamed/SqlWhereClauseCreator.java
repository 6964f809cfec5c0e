/*
 * Parcelable creator that rebuilds a SqlWhereClause from a parcel as a string followed by a string
 * list, so whatever writes the parcel must use that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.database.sql.SqlWhereClause;

public final class SqlWhereClauseCreator implements Parcelable.Creator<SqlWhereClause> {
    @Override
    public final SqlWhereClause createFromParcel(Parcel parcel) {
        return new SqlWhereClause(parcel.readString(), parcel.createStringArrayList());
    }

    @Override
    public final SqlWhereClause[] newArray(int size) {
        return new SqlWhereClause[size];
    }
}
