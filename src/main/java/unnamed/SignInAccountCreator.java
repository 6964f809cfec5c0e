/*
 * Rebuilds a SignInAccount from a Parcel of tagged fields: an int (id 1), strings under ids 4 and
 * 8, and a nested GoogleSignInAccount under id 7. Ids in between are skipped by their declared
 * size, and the loop must end exactly at the header's end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

public final class SignInAccountCreator implements Parcelable.Creator<SignInAccount> {
  public final SignInAccount[] newArray(int i) {
    return new SignInAccount[i];
  }

  public final SignInAccount createFromParcel(Parcel parcel) {
    int iReadSize = ParcelReader.readHeader(parcel);
    int i = 0;
    // Unlike the other readers, these two strings start as empty strings, so an absent id 4 or 8
    // leaves an empty string rather than null.
    String string = "";
    GoogleSignInAccount googleSignInAccount = null;
    String string2 = "";
    while (parcel.dataPosition() < iReadSize) {
      int i2 = parcel.readInt();
      switch (65535 & i2) {
        case 1:
          ParcelReader.validateSize(parcel, i2, 4);
          i = parcel.readInt();
          break;
        case 4:
          string = ParcelReader.readString(parcel, i2);
          break;
        case 7:
          // Stays null when id 7 is absent.
          googleSignInAccount = ParcelReader.readParcelable(parcel, i2, GoogleSignInAccount.CREATOR);
          break;
        case 8:
          string2 = ParcelReader.readString(parcel, i2);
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
    } else {
      return new SignInAccount(i, string, googleSignInAccount, string2);
    }
  }
}
