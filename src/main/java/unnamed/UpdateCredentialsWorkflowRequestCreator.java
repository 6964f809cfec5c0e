/*
 * Rebuilds an UpdateCredentialsWorkflowRequest from a Parcel of tagged fields up to the end offset
 * from ParcelReader.readHeader. Id 1 is an int, id 2 a string, and id 4 a Bundle, while ids 3, 5
 * and 6 are nested AppDescription, Account and AccountAuthenticatorResponse objects; other ids are
 * skipped. The locals are declared in a different order from the ids, so the constructor call, not
 * the declarations, fixes the argument order.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.delegate.UpdateCredentialsWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;

public final class UpdateCredentialsWorkflowRequestCreator
  implements Parcelable.Creator<UpdateCredentialsWorkflowRequest>
{
  @Override
  public final UpdateCredentialsWorkflowRequest createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readHeader(parcel);
    int field1 = 0;
    // An empty Bundle, not null, when id 4 never appears.
    Bundle bundle = new Bundle();
    Account account = null;
    AppDescription appDescription = null;
    String field2 = null;
    AccountAuthenticatorResponse response = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (header & 0xFFFF)
      {
      default:
        // skip unknown field
        int skip;
        // The length is the header's high half, or the following int when that half is 0xFFFF.
        if ((header & 0xFFFF0000) != -65536)
          skip = header >> 16 & 0xFFFF;
        else
          skip = parcel.readInt();
        parcel.setDataPosition(skip + parcel.dataPosition());
        break;
      case 1:
        ParcelReader.validateSize(parcel, header, 4);
        field1 = parcel.readInt();
        break;
      case 2:
        field2 = ParcelReader.readString(parcel, header);
        break;
      case 3:
        appDescription = ParcelReader.readParcelable(parcel, header, AppDescription.CREATOR);
        break;
      case 4:
        bundle = ParcelReader.readBundle(parcel, header);
        break;
      case 5:
        account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
        break;
      case 6:
        response = ParcelReader.readParcelable(parcel, header, AccountAuthenticatorResponse.CREATOR);
      }
    }
    // Rejects the parcel when reading went past end.
    if (parcel.dataPosition() != end)
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    return new UpdateCredentialsWorkflowRequest(field1, field2, appDescription, bundle, account, response);
  }

  public final UpdateCredentialsWorkflowRequest[] newArray(int size)
  {
    return new UpdateCredentialsWorkflowRequest[size];
  }
}
