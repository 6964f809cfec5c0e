/*
 * Rebuilds a FinishSessionWorkflowRequest from a Parcel made of a header and then tagged fields.
 * createFromParcel takes the end position from ParcelReader.readHeader and reads int headers until
 * it reaches end. It routes ids 1 to 5 into locals and jumps over any other id using the size
 * packed into the header. It then checks that it landed exactly on end before calling the
 * constructor, whose arguments follow id order 1 to 5.
 */
package unnamed;

import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.delegate.FinishSessionWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;

public final class FinishSessionWorkflowRequestCreator
    implements Parcelable.Creator<FinishSessionWorkflowRequest>
{
    @Override
    public final FinishSessionWorkflowRequest createFromParcel(Parcel parcel)
    {
        AccountAuthenticatorResponse accountauthenticatorresponse = null;
        int end = ParcelReader.readHeader(parcel);
        int intValue = 0;
        String string = null;
        AppDescription appdescription = null;
        // A missing field 2 leaves the Bundle null here, while the confirm-credentials creator
        // starts from an empty Bundle. Callers of the result must allow for null.
        Bundle bundle = null;
        while(parcel.dataPosition() < end) 
        {
            int header = parcel.readInt();
            switch(header & 0xffff) 
            {
            default:
                // skip a field this reader does not know
                int size;
                // For example, header 0xFFFF0009 has id 9, which has no case here. Its high bits
                // are all ones, so the size is read from the next int and the position moves past
                // that many bytes.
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
                bundle = ParcelReader.readBundle(parcel, header);
                break;
            case 3:
                appdescription = ParcelReader.readParcelable(parcel, header, AppDescription.CREATOR);
                break;
            case 4:
                string = ParcelReader.readString(parcel, header);
                break;
            case 5:
                accountauthenticatorresponse = ParcelReader.readParcelable(parcel, header, AccountAuthenticatorResponse.CREATOR);
                break;
            }
        }
        // If an id appears twice, the later value overwrites the earlier one. This check catches
        // only a read that went past end.
        if(parcel.dataPosition() != end)
            throw new ParcelReader.ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        else
            return new FinishSessionWorkflowRequest(intValue, bundle, appdescription, string, accountauthenticatorresponse);
    }

    public final FinishSessionWorkflowRequest[] newArray(int size)
    {
        return new FinishSessionWorkflowRequest[size];
    }
}
