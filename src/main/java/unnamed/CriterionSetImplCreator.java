/*
 * Parcelable creator for CriterionSetImpl that reads the parcelled criteria list with this class's
 * class loader and wraps it in a new set.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;

import java.util.ArrayList;

public final class CriterionSetImplCreator implements Creator<CriterionSetImpl> {
    @Override
    public final CriterionSetImpl createFromParcel(Parcel parcel) {
        ArrayList arrayList = new ArrayList();
        parcel.readList(arrayList, getClass().getClassLoader());
        return new CriterionSetImpl(arrayList);
    }

    public final CriterionSetImpl[] newArray(int i) {
        return new CriterionSetImpl[i];
    }
}
