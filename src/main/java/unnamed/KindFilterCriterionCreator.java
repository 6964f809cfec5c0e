/*
 * Parcelable creator that rebuilds a KindFilterCriterion from a serialized EnumSet of kinds,
 * copied into an immutable set.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.apps.docs.app.model.navigation.KindFilterCriterion;

import java.util.EnumSet;

public final class KindFilterCriterionCreator implements Creator<KindFilterCriterion> {
    @Override
    public final KindFilterCriterion createFromParcel(Parcel parcel) {
        return new KindFilterCriterion(ImmutableSet.copyOf((EnumSet) parcel.readSerializable()));
    }

    public final KindFilterCriterion[] newArray(int i) {
        return new KindFilterCriterion[i];
    }
}
