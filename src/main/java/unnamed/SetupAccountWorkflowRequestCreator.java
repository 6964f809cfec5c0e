/*
 * Rebuilds a SetupAccountWorkflowRequest from a Parcel of tagged fields, reading headers until the
 * end offset from ParcelReader.readHeader and dispatching on each header's low 16 bits. Ids 1 to
 * 19 fill an int, many booleans, several strings, a string list, a Bundle, and two nested objects
 * read through AppDescription.CREATOR and AccountAuthenticatorResponse.CREATOR. Any other id is
 * skipped by its stored length. After the loop the position must equal end exactly, and all
 * nineteen values then go to the constructor in id order.
 */
package unnamed;

import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.delegate.SetupAccountWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;

import java.util.ArrayList;

public final class SetupAccountWorkflowRequestCreator
  implements Parcelable.Creator<SetupAccountWorkflowRequest>
{
  @Override
  public final SetupAccountWorkflowRequest createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readHeader(parcel);
    int field1 = 0;
    boolean field2 = false;
    boolean field3 = false;
    // Unlike the bundle, stays null when id 4 is absent.
    ArrayList list = null;
    // Starts as an empty Bundle rather than null, so a parcel without id 5 still yields a usable
    // bundle.
    Bundle bundle = new Bundle();
    AppDescription appDescription = null;
    boolean field7 = false;
    String field8 = null;
    AccountAuthenticatorResponse response = null;
    boolean field10 = false;
    boolean field11 = false;
    // Both default to the four-letter text "null", not a null reference, so a missing id 12 or 13
    // passes that text on.
    String field12 = "null";
    String field13 = "null";
    String field14 = null;
    String field15 = null;
    boolean field16 = false;
    boolean field17 = false;
    boolean field18 = false;
    boolean field19 = false;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (0xFFFF & header)
      {
      default:
        // skip unknown field
        int skip;
        // The high 16 bits hold a length: for example, 0x000C0014 is unknown id 20 with 12 bytes
        // to skip. When those bits are 0xFFFF, the header masks to -65536 and the length is read
        // from the next int instead.
        if ((header & 0xFFFF0000) != -65536)
          skip = header >> 16 & 0xFFFF;
        else
          skip = parcel.readInt();
        // Skipping moves the position forward without reading, so the next pass starts at the
        // following header.
        parcel.setDataPosition(skip + parcel.dataPosition());
        break;
      case 1:
        ParcelReader.validateSize(parcel, header, 4);
        field1 = parcel.readInt();
        break;
      case 2:
        ParcelReader.validateSize(parcel, header, 4);
        if (parcel.readInt() != 0)
          field2 = true;
        else
          field2 = false;
        break;
      case 3:
        ParcelReader.validateSize(parcel, header, 4);
        if (parcel.readInt() != 0)
          field3 = true;
        else
          field3 = false;
        break;
      case 4:
        list = ParcelReader.readStringList(parcel, header);
        break;
      case 5:
        bundle = ParcelReader.readBundle(parcel, header);
        break;
      case 6:
        // Uses AppDescription.CREATOR for the nested object; a missing id 6 leaves it null.
        appDescription = ParcelReader.readParcelable(parcel, header, AppDescription.CREATOR);
        break;
      case 7:
        ParcelReader.validateSize(parcel, header, 4);
        if (parcel.readInt() != 0)
          field7 = true;
        else
          field7 = false;
        break;
      case 8:
        field8 = ParcelReader.readString(parcel, header);
        break;
      case 9:
        response = ParcelReader.readParcelable(parcel, header, AccountAuthenticatorResponse.CREATOR);
        break;
      case 10:
        ParcelReader.validateSize(parcel, header, 4);
        if (parcel.readInt() != 0)
          field10 = true;
        else
          field10 = false;
        break;
      case 11:
        ParcelReader.validateSize(parcel, header, 4);
        if (parcel.readInt() != 0)
          field11 = true;
        else
          field11 = false;
        break;
      case 12:
        field12 = ParcelReader.readString(parcel, header);
        break;
      case 13:
        field13 = ParcelReader.readString(parcel, header);
        break;
      case 14:
        field14 = ParcelReader.readString(parcel, header);
        break;
      case 15:
        field15 = ParcelReader.readString(parcel, header);
        break;
      case 16:
        ParcelReader.validateSize(parcel, header, 4);
        if (parcel.readInt() != 0)
          field16 = true;
        else
          field16 = false;
        break;
      case 17:
        ParcelReader.validateSize(parcel, header, 4);
        if (parcel.readInt() != 0)
          field17 = true;
        else
          field17 = false;
        break;
      case 18:
        ParcelReader.validateSize(parcel, header, 4);
        if (parcel.readInt() != 0)
          field18 = true;
        else
          field18 = false;
        break;
      case 19:
        ParcelReader.validateSize(parcel, header, 4);
        if (parcel.readInt() != 0)
          field19 = true;
        else
          field19 = false;
      }
    }
    // If the last field's length carried the position beyond end, the object is rejected instead
    // of being built from bytes outside it.
    if (parcel.dataPosition() != end)
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    return new SetupAccountWorkflowRequest(field1, field2, field3, list, bundle, appDescription, field7, field8, response, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19);
  }

  public final SetupAccountWorkflowRequest[] newArray(int size)
  {
    return new SetupAccountWorkflowRequest[size];
  }
}
