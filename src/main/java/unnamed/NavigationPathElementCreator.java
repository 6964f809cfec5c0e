/*
 * Rebuilds a NavigationPathElement from a parcel by reading the criterion set, the mode name and
 * the saved state in that order. A mode name that the enum does not know falls back to COLLECTION.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

import java.util.Locale;

public final class NavigationPathElementCreator implements Parcelable.Creator<NavigationPathElement> {
    /**
     * Returns COLLECTION for an unknown name. It logs a warning only when LogConfig.level is 5 or
     * lower.
     */
    private static NavigationPathElement.Mode parseMode(String name) {
        try {
            return NavigationPathElement.Mode.valueOf(name);
        } catch (IllegalArgumentException ex) {
            if (5 >= LogConfig.level) {
                Log.w("NavigationPathElement", String.format(Locale.US, "Bad mode value %s", new Object[] { name }), ex);
            }
        }

        return NavigationPathElement.Mode.COLLECTION;
    }

    @Override
    public final NavigationPathElement createFromParcel(Parcel source) {
        NavigationPathElement pathE = new NavigationPathElement((CriterionSet)source.readParcelable(CriterionSet.class.getClassLoader()), parseMode(source.readString()));
        // The saved state is read with CriterionSet's class loader and set after the element is
        // built.
        pathE.savedState = source.readParcelable(CriterionSet.class.getClassLoader());
        return pathE;
    }

    @Override
    public final NavigationPathElement[] newArray(int size) {
        return new NavigationPathElement[size];
    }
}
