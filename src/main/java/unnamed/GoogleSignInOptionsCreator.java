/*
 * Rebuilds a GoogleSignInOptions from a Parcel of tagged fields. These are an int (id 1), a Scope
 * list (2), an Account (3), three booleans (4 to 6), two strings (7 and 8) and a list of zzg
 * objects (9). The loop reads up to the end offset from the header and skips unknown ids by their
 * declared size. It throws unless it stops exactly at that offset.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzg;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator<GoogleSignInOptions> {
  public final GoogleSignInOptions[] newArray(int i) {
    return new GoogleSignInOptions[i];
  }

  public final GoogleSignInOptions createFromParcel(Parcel parcel) {
    int iReadSize = ParcelReader.readHeader(parcel);
    int i = 0;
    ArrayList scopes = null;
    Account account = null;
    boolean z = false;
    boolean z2 = false;
    boolean z3 = false;
    String string = null;
    String string2 = null;
    ArrayList extensions = null;
    while (parcel.dataPosition() < iReadSize) {
      int i2 = parcel.readInt();
      switch (65535 & i2) {
        case 1:
          ParcelReader.validateSize(parcel, i2, 4);
          i = parcel.readInt();
          break;
        case 2:
          scopes = ParcelReader.readTypedList(parcel, i2, Scope.CREATOR);
          break;
        case 3:
          account = ParcelReader.readParcelable(parcel, i2, Account.CREATOR);
          break;
        case 4:
          ParcelReader.validateSize(parcel, i2, 4);
          // Booleans travel as 4-byte ints, and any nonzero value, not just 1, reads as true.
          z = parcel.readInt() != 0;
          break;
        case 5:
          ParcelReader.validateSize(parcel, i2, 4);
          z2 = parcel.readInt() != 0;
          break;
        case 6:
          ParcelReader.validateSize(parcel, i2, 4);
          z3 = parcel.readInt() != 0;
          break;
        case 7:
          string = ParcelReader.readString(parcel, i2);
          break;
        case 8:
          string2 = ParcelReader.readString(parcel, i2);
          break;
        case 9:
          // Both lists stay null rather than empty when ids 2 or 9 are absent.
          extensions = ParcelReader.readTypedList(parcel, i2, zzg.CREATOR);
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
    // Reached when a skipped field's size carries the position beyond iReadSize.
    if (parcel.dataPosition() != iReadSize) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(iReadSize).toString(), parcel);
    }
    // Arguments follow field id order, with z, z2 and z3 taken from ids 4, 5 and 6.
    return new GoogleSignInOptions(i, scopes, account, z, z2, z3, string, string2, extensions);
  }
}
