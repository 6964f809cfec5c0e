/*
 * Rebuilds a Dimensions from a Parcel by reading two ints in the order they were written and
 * passing them to its constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.client.Dimensions;

public final class DimensionsCreator implements Parcelable.Creator<Dimensions> {
    @Override
    public final Dimensions createFromParcel(Parcel in) {
      return new Dimensions(in.readInt(), in.readInt());
    }

    @Override
    public final Dimensions[] newArray(int size) {
      return new Dimensions[size];
    }
  }
