/*
 * Parcelable creator for ChildrenOfCollectionCriterion: the criterion's own constructor reads the
 * parcel, and newArray gives an empty typed array of the given length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.apps.docs.app.model.navigation.ChildrenOfCollectionCriterion;

public final class ChildrenOfCollectionCriterionCreator implements Creator<ChildrenOfCollectionCriterion> {
    @Override
    public final ChildrenOfCollectionCriterion createFromParcel(Parcel parcel) {
        return new ChildrenOfCollectionCriterion(parcel);
    }

    public final ChildrenOfCollectionCriterion[] newArray(int i) {
        return new ChildrenOfCollectionCriterion[i];
    }
}
