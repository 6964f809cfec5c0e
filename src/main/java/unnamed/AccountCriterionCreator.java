/*
 * Parcelable creator that rebuilds an AccountCriterion by passing the parcel to its constructor,
 * and makes typed arrays of the requested size for Android's parcel framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.apps.docs.app.model.navigation.AccountCriterion;

public final class AccountCriterionCreator implements Creator<AccountCriterion> {
    @Override
    public final AccountCriterion createFromParcel(Parcel parcel) {
        return new AccountCriterion(parcel);
    }

    public final AccountCriterion[] newArray(int i) {
        return new AccountCriterion[i];
    }
}
