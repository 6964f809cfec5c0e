/*
 * Parcelable creator that rebuilds a Quadrilateral from a parcel and allocates Quadrilateral
 * arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.bionics.scanner.rectifier.Quadrilateral;

public final class QuadrilateralCreator implements Parcelable.Creator<Quadrilateral> {

	@Override
	public final Quadrilateral createFromParcel(Parcel parcel) {
		return new Quadrilateral(parcel, null);
	}

	public final Quadrilateral[] newArray(int size) {
		return new Quadrilateral[size];
	}
}
