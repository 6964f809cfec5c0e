/*
 * Rebuilds a TokenWorkflowRequest from a Parcel of tagged fields up to the end offset from
 * ParcelReader.readHeader. Ids 1 to 3 are an int and two strings, id 4 is a Bundle, and id 7 is a
 * boolean. Ids 5, 6, 8, 9 and 10 are nested objects, each decoded through its type's CREATOR;
 * other ids are skipped by their stored length. The constructor gets the values in id order, with
 * null for any nested object that was absent.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.FACLConfig;
import com.google.android.gms.auth.firstparty.shared.PACLConfig;

public final class TokenWorkflowRequestCreator
  implements Parcelable.Creator<TokenWorkflowRequest>
{
  @Override
  public final TokenWorkflowRequest createFromParcel(Parcel parcel)
  {
    int end = ParcelReader.readHeader(parcel);
    int field1 = 0;
    String field2 = null;
    String field3 = null;
    // Starts empty instead of null, so a missing id 4 still gives the request a bundle.
    Bundle bundle = new Bundle();
    FACLConfig faclConfig = null;
    PACLConfig paclConfig = null;
    boolean field7 = false;
    AppDescription appDescription = null;
    Account account = null;
    AccountAuthenticatorResponse response = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch (0xFFFF & header)
      {
      default:
        // skip unknown field
        int skip;
        // For example, header 0xFFFF000B masks to -65536, so the length for id 11 is taken from
        // the next int before skipping.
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
        field3 = ParcelReader.readString(parcel, header);
        break;
      case 4:
        bundle = ParcelReader.readBundle(parcel, header);
        break;
      case 5:
        // A repeated id 5 replaces the earlier config rather than merging with it.
        faclConfig = ParcelReader.readParcelable(parcel, header, FACLConfig.CREATOR);
        break;
      case 6:
        paclConfig = ParcelReader.readParcelable(parcel, header, PACLConfig.CREATOR);
        break;
      case 7:
        ParcelReader.validateSize(parcel, header, 4);
        if (parcel.readInt() != 0)
          field7 = true;
        else
          field7 = false;
        break;
      case 8:
        appDescription = ParcelReader.readParcelable(parcel, header, AppDescription.CREATOR);
        break;
      case 9:
        account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
        break;
      case 10:
        response = ParcelReader.readParcelable(parcel, header, AccountAuthenticatorResponse.CREATOR);
      }
    }
    // Any overrun past end, from a skip or a nested read, fails the whole request.
    if (parcel.dataPosition() != end)
      throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
    return new TokenWorkflowRequest(field1, field2, field3, bundle, faclConfig, paclConfig, field7, appDescription, account, response);
  }

  public final TokenWorkflowRequest[] newArray(int size)
  {
    return new TokenWorkflowRequest[size];
  }
}
