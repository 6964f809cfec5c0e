/*
 * Parcelable creator for selection model state. A null parcel is rejected with
 * NullPointerException; otherwise the state is rebuilt through its parcel constructor, and
 * newArray allocates arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.doclist.selection.SelectionModel;

public final class SelectionStateCreator implements Parcelable.Creator<SelectionModel.State<?, ?>> {
    @Override
    public final SelectionModel.State<?, ?> createFromParcel(Parcel parcel) {
        if (parcel == null) {
            throw new NullPointerException();
        }
        return new SelectionModel.State<>(parcel);
    }

    @Override
    public final SelectionModel.State<?, ?>[] newArray(int size) {
        return new SelectionModel.State[size];
    }
}
