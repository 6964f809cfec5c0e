package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.client.TokenSource;

public final class AuthenticatedUriCreator implements Parcelable.Creator<AuthenticatedUri> {
    @Override
    public final AuthenticatedUri createFromParcel(Parcel in) {
      // Reads the Uri before the TokenSource, each with its own class's loader, then the content
      // type. The order must match the order in which they were written.
      return new AuthenticatedUri(
          (Uri) in.readParcelable(Uri.class.getClassLoader()),
          (TokenSource) in.readParcelable(TokenSource.class.getClassLoader()),
          in.readString());
    }

    @Override
    public final AuthenticatedUri[] newArray(int size) {
      return new AuthenticatedUri[size];
    }
  }
