/*
 * Rebuilds a ParcelableBinder from one strong binder read from the Parcel; BinderAttribute reads
 * such wrappers back from a Bundle below API 18.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.client.ParcelableBinder;

public final class ParcelableBinderCreator implements Parcelable.Creator<ParcelableBinder> {
    @Override
    public final ParcelableBinder createFromParcel(Parcel in) {
      return new ParcelableBinder(in.readStrongBinder());
    }

    @Override
    public final ParcelableBinder[] newArray(int size) {
      return new ParcelableBinder[size];
    }
  }
