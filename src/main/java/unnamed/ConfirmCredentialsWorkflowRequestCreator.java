/*
 * Rebuilds a ConfirmCredentialsWorkflowRequest from a Parcel holding a header and then a run of
 * tagged fields. createFromParcel gets the end position from ParcelReader.readHeader. It then
 * reads one int header per field, switches on the header's low 16 bits to fill a matching local,
 * and skips any id it has no case for. After the loop it checks that it stopped exactly at end and
 * passes the six locals to the constructor. newArray meets the Parcelable.Creator contract for
 * typed arrays.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.delegate.ConfirmCredentialsWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;

public final class ConfirmCredentialsWorkflowRequestCreator
    implements Parcelable.Creator<ConfirmCredentialsWorkflowRequest>
{
    @Override
    public final ConfirmCredentialsWorkflowRequest createFromParcel(Parcel parcel)
    {
        AccountAuthenticatorResponse accountauthenticatorresponse = null;
        int end = ParcelReader.readHeader(parcel);
        int intValue = 0;
        // When field 4 never appears, the request gets an empty Bundle rather than null. The int
        // stays 0 and the other object fields stay null.
        Bundle bundle = new Bundle();
        Account account = null;
        AppDescription appdescription = null;
        String string = null;
        while(parcel.dataPosition() < end) 
        {
            int header = parcel.readInt();
            switch(header & 0xffff) 
            {
            default:
                // skip a field this reader does not know
                int size;
                // If the high 16 bits are all ones, the size did not fit and follows as its own
                // int. Otherwise those bits are the size: header 0x00080007 gives id 7, which has
                // no case here, so the reader moves 8 bytes ahead.
                if((header & 0xffff0000) != 0xffff0000)
                    size = 0xffff & header >> 16;
                else
                    size = parcel.readInt();
                parcel.setDataPosition(size + parcel.dataPosition());
                break;
            case 1:
                ParcelReader.validateSize(parcel, header, 4);
                intValue = parcel.readInt();
                break;
            case 2:
                string = ParcelReader.readString(parcel, header);
                break;
            case 3:
                appdescription = ParcelReader.readParcelable(parcel, header, AppDescription.CREATOR);
                break;
            case 4:
                bundle = ParcelReader.readBundle(parcel, header);
                break;
            case 5:
                account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                break;
            case 6:
                accountauthenticatorresponse = ParcelReader.readParcelable(parcel, header, AccountAuthenticatorResponse.CREATOR);
                break;
            }
        }
        // The loop ends only once the position is at or past end, so a mismatch here means some
        // field was read beyond the declared size.
        if(parcel.dataPosition() != end)
            throw new ParcelReader.ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        else
            return new ConfirmCredentialsWorkflowRequest(intValue, string, appdescription, bundle, account, accountauthenticatorresponse);
    }

    public final ConfirmCredentialsWorkflowRequest[] newArray(int size)
    {
        return new ConfirmCredentialsWorkflowRequest[size];
    }
}
