/*
 * Rebuilds a StreamOpenable from a parcel that holds only a strong binder to the remote preview
 * service, which is turned into a service interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable.Creator;
import android.os.RemoteException;

import com.google.android.apps.viewer.data.StreamOpenable;

/**
 * Parcelable Creator for {@link StreamOpenable}.
 */
public final class StreamOpenableCreator implements Creator<StreamOpenable> {
  private static StreamOpenable fromParcel(Parcel in) {
    IBinder binder = in.readStrongBinder();
    StreamOpenable result;
    result = null;
    // A null binder, or a RemoteException while building the openable, gives null rather than an
    // exception, so createFromParcel can return null.
    if (binder != null) {
      try {
        result = new StreamOpenable(RemotePreviewService.Stub.asInterface(binder));
      } catch (RemoteException remoteExc) {
        result = null;
      }
    }

    return result;
  }

  @Override
  public final StreamOpenable createFromParcel(Parcel parcel) {
    return fromParcel(parcel);
  }


  @Override
  public final StreamOpenable[] newArray(int i) {
    return new StreamOpenable[i];
  }

}
