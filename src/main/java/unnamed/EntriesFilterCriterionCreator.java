/*
 * Parcelable creator for EntriesFilterCriterion: the criterion's constructor reads the parcel, and
 * newArray allocates a typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.apps.docs.app.model.navigation.EntriesFilterCriterion;

public final class EntriesFilterCriterionCreator implements Creator<EntriesFilterCriterion> {
    @Override
    public final EntriesFilterCriterion createFromParcel(Parcel parcel) {
        return new EntriesFilterCriterion(parcel);
    }

    public final EntriesFilterCriterion[] newArray(int i) {
        return new EntriesFilterCriterion[i];
    }
}
