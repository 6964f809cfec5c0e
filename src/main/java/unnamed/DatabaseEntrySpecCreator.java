/*
 * Rebuilds a DatabaseEntrySpec from a parcel by reading an account name string and then an entry
 * id long, so the writer must have used that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.DatabaseEntrySpec;

public final class DatabaseEntrySpecCreator implements Parcelable.Creator<DatabaseEntrySpec> {

  @Override
  public final DatabaseEntrySpec createFromParcel(Parcel parcel) {
    String accountName = parcel.readString();
    long entryId = parcel.readLong();
    // A null account name yields a null account id rather than an error.
    AccountId accountId = accountName == null ? null : new AccountId(accountName);
    return new DatabaseEntrySpec(accountId, entryId);
  }

  public final DatabaseEntrySpec[] newArray(int size) {
    return new DatabaseEntrySpec[size];
  }
}
