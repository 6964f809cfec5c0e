/*
 * Rebuilds a FieldSet from a Parcel, either from a string array or from names resolved to field
 * descriptors, and allocates FieldSet arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.apps.drive.xplat.metadata.android.FieldSet;

public final class FieldSetCreator implements Parcelable.Creator<FieldSet> {
    @Override
    public final FieldSet createFromParcel(Parcel parcel) {
        // A nonzero leading int selects the string-array form; zero means a count followed by that
        // many names. The reads must follow the order the writer used.
        if (parcel.readInt() != 0) {
            return new FieldSet(parcel.createStringArray());
        }
        ImmutableSet.Builder builder = new ImmutableSet.Builder<>();
        int count = parcel.readInt();
        for (int i = 0; i < count; i++) {
            String name = parcel.readString();
            // Each name is looked up in FileFieldKeys.fieldsByName and added to the builder.
            builder.add((FieldDescriptor<?>) FileFieldKeys.fieldsByName.get(name));
        }
        return new FieldSet(builder.build());
    }

    @Override
    public final FieldSet[] newArray(int i) {
        return new FieldSet[i];
    }
}
