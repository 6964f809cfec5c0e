/*
 * Parcelable creator for KindAndMimeTypeFilterCriterion. Reads, in order, a serialized EnumSet of
 * kinds, a string array of MIME types and an int flag where only 1 means true; this order must
 * match how the criterion is written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.apps.docs.app.model.navigation.KindAndMimeTypeFilterCriterion;

import java.util.EnumSet;

public final class KindAndMimeTypeFilterCriterionCreator implements Creator<KindAndMimeTypeFilterCriterion> {
    @Override
    public final KindAndMimeTypeFilterCriterion createFromParcel(Parcel parcel) {
        return new KindAndMimeTypeFilterCriterion((EnumSet) parcel.readSerializable(), ImmutableSet.copyOf(parcel.createStringArray()), parcel.readInt() == 1);
    }

    public final KindAndMimeTypeFilterCriterion[] newArray(int i) {
        return new KindAndMimeTypeFilterCriterion[i];
    }
}
