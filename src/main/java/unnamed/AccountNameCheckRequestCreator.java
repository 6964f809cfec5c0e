/*
 * Rebuilds an AccountNameCheckRequest from a Parcel laid out as a header followed by tagged
 * fields. createFromParcel reads each field header and uses its low 16 bits as the field id. Known
 * ids are read through ParcelReader and unknown ones are skipped. It then checks that reading
 * stopped exactly at the end offset before calling the constructor. Fields missing from the parcel
 * keep their defaults of 0 or null, and a repeated id overwrites the earlier value.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.AccountNameCheckRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

public final class AccountNameCheckRequestCreator implements Parcelable.Creator<AccountNameCheckRequest> {
  public final AccountNameCheckRequest[] newArray(int i) {
    return new AccountNameCheckRequest[i];
  }

  public final AccountNameCheckRequest createFromParcel(Parcel parcel) {
    // End offset of this object's data; the loop below keeps reading field headers until the
    // position reaches it.
    int iReadSize = ParcelReader.readHeader(parcel);
    int i = 0;
    Account account = null;
    CaptchaSolution captchaSolution = null;
    AppDescription appDescription = null;
    String string = null;
    String string2 = null;
    String string3 = null;
    while (parcel.dataPosition() < iReadSize) {
      int i2 = parcel.readInt();
      switch (65535 & i2) {
        case 1:
          // The int field's size in the header is checked against 4 before the value is read.
          ParcelReader.validateSize(parcel, i2, 4);
          i = parcel.readInt();
          break;
        case 2:
          string3 = ParcelReader.readString(parcel, i2);
          break;
        case 3:
          string2 = ParcelReader.readString(parcel, i2);
          break;
        case 4:
          string = ParcelReader.readString(parcel, i2);
          break;
        case 5:
          appDescription = ParcelReader.readParcelable(parcel, i2, AppDescription.CREATOR);
          break;
        case 6:
          captchaSolution = ParcelReader.readParcelable(parcel, i2, CaptchaSolution.CREATOR);
          break;
        case 7:
          account = ParcelReader.readParcelable(parcel, i2, Account.CREATOR);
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
    // A skipped field whose declared size runs past iReadSize leaves the position beyond it, so
    // this mismatch rejects the parcel instead of returning a partly read object.
    if (parcel.dataPosition() != iReadSize) {
      throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(iReadSize).toString(), parcel);
    } else {
      // Ids 2, 3 and 4 map to string3, string2 and string, passed in that order.
      return new AccountNameCheckRequest(i, string3, string2, string, appDescription, captchaSolution, account);
    }
  }
}
