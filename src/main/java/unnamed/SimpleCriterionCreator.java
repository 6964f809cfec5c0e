/*
 * Rebuilds a SimpleCriterion from a parcel by looking up its kind name in the shared registry, not
 * by building a new object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.app.model.navigation.SimpleCriterion;

public final class SimpleCriterionCreator implements Parcelable.Creator<SimpleCriterion> {
    @Override
    public final SimpleCriterion createFromParcel(Parcel source) {
        final String readString = source.readString();
        // Returns the registered instance, so equality and identity checks against registry
        // entries still hold after unparceling.
        final SimpleCriterion item = SimpleCriterion.criteriaByKind.get(readString);
        // An unknown or null kind name throws a NullPointerException.
        if (item == null) {
            throw new NullPointerException();
        }
        return item;
    }

    @Override
    public final SimpleCriterion[] newArray(int size) {
        return new SimpleCriterion[size];
    }
}
