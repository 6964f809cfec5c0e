/*
 * Rebuilds a GoogleSignInAccount from a Parcel of tagged fields, read in a loop up to the end
 * offset returned by ParcelReader.readHeader. The low 16 bits of each header pick the field. Ids 2
 * to 5, 7, 9, 11 and 12 are strings, 6 is a Uri, 8 is a long, 10 is a list of Scope objects and 1
 * is an int. Unknown ids are skipped by their size, and the position must land exactly on the end
 * offset.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator<GoogleSignInAccount> {
  public final GoogleSignInAccount[] newArray(int i) {
    return new GoogleSignInAccount[i];
  }

  public final GoogleSignInAccount createFromParcel(Parcel parcel) {
    int iReadSize = ParcelReader.readHeader(parcel);
    int i = 0;
    String string = null;
    String string2 = null;
    String string3 = null;
    String string4 = null;
    Uri uri = null;
    String string5 = null;
    long j = 0;
    String string6 = null;
    ArrayList scopes = null;
    String string7 = null;
    String string8 = null;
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
        case 3:
          string2 = ParcelReader.readString(parcel, i2);
          break;
        case 4:
          string3 = ParcelReader.readString(parcel, i2);
          break;
        case 5:
          string4 = ParcelReader.readString(parcel, i2);
          break;
        case 6:
          uri = ParcelReader.readParcelable(parcel, i2, Uri.CREATOR);
          break;
        case 7:
          string5 = ParcelReader.readString(parcel, i2);
          break;
        case 8:
          // A long field must declare 8 bytes, not 4 as the int field does.
          ParcelReader.validateSize(parcel, i2, 8);
          j = parcel.readLong();
          break;
        case 9:
          string6 = ParcelReader.readString(parcel, i2);
          break;
        case 10:
          // The list stays null, not empty, when id 10 is absent.
          scopes = ParcelReader.readTypedList(parcel, i2, Scope.CREATOR);
          break;
        case 11:
          string7 = ParcelReader.readString(parcel, i2);
          break;
        case 12:
          string8 = ParcelReader.readString(parcel, i2);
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
    // An unknown field whose declared size runs past iReadSize leaves the position beyond it, and
    // this check turns that into a ParcelReadException.
    if (parcel.dataPosition() != iReadSize) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(iReadSize).toString(), parcel);
    }
    // Arguments follow field id order 1 to 12, so a new field has to be added both in the switch
    // and in this call.
    return new GoogleSignInAccount(i, string, string2, string3, string4, uri, string5, j, string6, scopes, string7, string8);
  }
}
