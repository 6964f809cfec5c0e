/*
 * Rebuilds a SignInConfiguration from a Parcel of tagged fields: an int (id 1), a string (2) and a
 * GoogleSignInOptions (5), the last read through GoogleSignInOptions.CREATOR. Other ids, including
 * 3 and 4, are skipped by their declared size. The read must end exactly on the header's end
 * offset, or ParcelReadException is thrown.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator<SignInConfiguration> {
  public final SignInConfiguration[] newArray(int i) {
    return new SignInConfiguration[i];
  }

  public final SignInConfiguration createFromParcel(Parcel parcel) {
    GoogleSignInOptions googleSignInOptions = null;
    int iReadSize = ParcelReader.readHeader(parcel);
    int i = 0;
    String string = null;
    while (parcel.dataPosition() < iReadSize) {
      int i2 = parcel.readInt();
      switch (65535 & i2) {
        case 1:
          ParcelReader.validateSize(parcel, i2, 4);
          i = parcel.readInt();
          break;
        case 2:
          string = ParcelReader.readString(parcel, i2);
          break;
        case 5:
          googleSignInOptions = ParcelReader.readParcelable(parcel, i2, GoogleSignInOptions.CREATOR);
          break;
        default:
          // Skip an unknown field; its size is in the header's high half or, if that is 0xffff, in the next int.
          int size;
          if ((i2 & -65536) != -65536) {
            size = (i2 >> 16) & 65535;
          } else {
            size = parcel.readInt();
          }
          parcel.setDataPosition(size + parcel.dataPosition());
          break;
      }
    }
    if (parcel.dataPosition() != iReadSize) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(iReadSize).toString(), parcel);
    }
    // Absent fields pass 0 or null, and a repeated id keeps the last value read.
    return new SignInConfiguration(i, string, googleSignInOptions);
  }
}
