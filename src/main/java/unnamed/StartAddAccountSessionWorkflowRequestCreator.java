/*
 * Rebuilds a StartAddAccountSessionWorkflowRequest from a Parcel of tagged fields up to the end
 * offset from ParcelReader.readHeader. Ids 1 to 10 fill an int, a string list, a Bundle, an
 * AppDescription, a string, an AccountAuthenticatorResponse, two booleans and two more strings;
 * other ids are skipped by their length. Values go to the constructor in id order, with defaults
 * for any id that never appears.
 */
package unnamed;

import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.delegate.StartAddAccountSessionWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;

import java.util.ArrayList;

public final class StartAddAccountSessionWorkflowRequestCreator
  implements Parcelable.Creator<StartAddAccountSessionWorkflowRequest>
{
  @Override
  public final StartAddAccountSessionWorkflowRequest createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readHeader(parcel);
    int field1 = 0;
    ArrayList list = null;
    // An empty Bundle, not null, when id 3 is absent.
    Bundle bundle = new Bundle();
    AppDescription appDescription = null;
    String field5 = null;
    AccountAuthenticatorResponse response = null;
    boolean field7 = false;
    boolean field8 = false;
    // Both default to the text "null" rather than a null reference when ids 9 or 10 are missing.
    String field9 = "null";
    String field10 = "null";
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (0xFFFF & header)
      {
      default:
        // skip unknown field
        int skip;
        // If the header's high half is 0xFFFF, the length lives in the next int; otherwise that
        // half is the length itself.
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
        list = ParcelReader.readStringList(parcel, header);
        break;
      case 3:
        bundle = ParcelReader.readBundle(parcel, header);
        break;
      case 4:
        appDescription = ParcelReader.readParcelable(parcel, header, AppDescription.CREATOR);
        break;
      case 5:
        field5 = ParcelReader.readString(parcel, header);
        break;
      case 6:
        response = ParcelReader.readParcelable(parcel, header, AccountAuthenticatorResponse.CREATOR);
        break;
      case 7:
        ParcelReader.validateSize(parcel, header, 4);
        // Any nonzero int reads as true.
        if (parcel.readInt() != 0)
          field7 = true;
        else
          field7 = false;
        break;
      case 8:
        ParcelReader.validateSize(parcel, header, 4);
        if (parcel.readInt() != 0)
          field8 = true;
        else
          field8 = false;
        break;
      case 9:
        field9 = ParcelReader.readString(parcel, header);
        break;
      case 10:
        field10 = ParcelReader.readString(parcel, header);
      }
    }
    // Ends the read with an exception when a field overran the object's end offset.
    if (parcel.dataPosition() != end)
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    return new StartAddAccountSessionWorkflowRequest(field1, list, bundle, appDescription, field5, response, field7, field8, field9, field10);
  }

  public final StartAddAccountSessionWorkflowRequest[] newArray(int size)
  {
    return new StartAddAccountSessionWorkflowRequest[size];
  }
}
