/*
 * Rebuilds a VideoHttpOpenable from a parcel that holds, in order, a URI, a refreshed URI and a
 * header bundle, and turns placeholder values back into absent ones.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.data.VideoHttpOpenable;

/**
 * Parcelable Creator for {@link VideoHttpOpenable}.
 */
public final class VideoHttpOpenableCreator implements Creator<VideoHttpOpenable> {
  @Override
  public final VideoHttpOpenable createFromParcel(Parcel parcel) {
    AuthenticatedUri u = (AuthenticatedUri) parcel.readParcelable(AuthenticatedUri.class.getClassLoader());
    AuthenticatedUri refreshedUri = (AuthenticatedUri) parcel.readParcelable(AuthenticatedUri.class.getClassLoader());
    Bundle headers = parcel.readBundle(VideoHttpOpenable.class.getClassLoader());

    // A refreshed URI whose string form is empty is treated as no refreshed URI.
    if ("".equals(refreshedUri.uri.toString())) {
      refreshedUri = null;
    }

    // An empty header bundle is passed on as null headers.
    boolean headersEmpty = headers.keySet().isEmpty();
    if (headersEmpty) {
      headers = null;
    }

    // The refreshed URI is given as an already completed future; when it is absent, the future has
    // already failed with a NullPointerException.
    VideoHttpOpenable v = new VideoHttpOpenable(u,
                                                refreshedUri != null ? ProgressFutures.immediateFuture(refreshedUri) : ProgressFutures.immediateFailedFuture(new NullPointerException()),
                                                headers);

    return v;
  }


  @Override
  public final VideoHttpOpenable[] newArray(int i) {
    return new VideoHttpOpenable[i];
  }
}
