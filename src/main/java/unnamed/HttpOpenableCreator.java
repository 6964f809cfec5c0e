/*
 * Rebuilds an HttpOpenable from a parcel by reading one AuthenticatedUri with that class's loader,
 * so the read order must match what HttpOpenable writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.data.HttpOpenable;

/**
 * Parcelable Creator for {@link HttpOpenable}.
 */
public final class HttpOpenableCreator implements Creator<HttpOpenable> {
  @Override
  public final HttpOpenable createFromParcel(Parcel parcel) {
    return new HttpOpenable((AuthenticatedUri) parcel.readParcelable(AuthenticatedUri.class.getClassLoader()));
  }


  @Override
  public final HttpOpenable[] newArray(int i) {
    return new HttpOpenable[i];
  }
}
