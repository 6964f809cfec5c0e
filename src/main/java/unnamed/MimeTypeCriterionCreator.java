/*
 * Rebuilds a MimeTypeCriterion from a parcel by reading the MIME-type string array and then an int
 * flag, in that fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.app.model.navigation.MimeTypeCriterion;

public final class MimeTypeCriterionCreator implements Parcelable.Creator<MimeTypeCriterion> {
    @Override
    public final MimeTypeCriterion createFromParcel(Parcel source) {
        // The string array must be read before the int, and only the value 1 gives true.
        return new MimeTypeCriterion(ImmutableSet.copyOf(source.createStringArray()),source.readInt() == 1 );
    }

    @Override
    public final MimeTypeCriterion[] newArray(int size) {
        return new MimeTypeCriterion[size];
    }

}
