/*
 * Parcelable creator that rebuilds a HasLocalPropertyFilterCriterion from the one string read from
 * the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.apps.docs.app.model.navigation.HasLocalPropertyFilterCriterion;

public final class HasLocalPropertyFilterCriterionCreator implements Creator<HasLocalPropertyFilterCriterion> {
    @Override
    public final HasLocalPropertyFilterCriterion createFromParcel(Parcel parcel) {
        return new HasLocalPropertyFilterCriterion(parcel.readString());
    }

    public final HasLocalPropertyFilterCriterion[] newArray(int i) {
        return new HasLocalPropertyFilterCriterion[i];
    }
}
