/*
 * Rebuilds a GplusInfoRequest from a Parcel holding an int, a string, a CaptchaSolution and an
 * Account as tagged fields after a header. createFromParcel reads the end position, loops over
 * field headers, and fills a local for each id from 1 to 4. It skips any other id by its size,
 * then checks it stopped at end before building the request in id order.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.GplusInfoRequest;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

public final class GplusInfoRequestCreator
    implements Parcelable.Creator<GplusInfoRequest>
{
    @Override
    public final GplusInfoRequest createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        int intValue = 0;
        String string = null;
        CaptchaSolution captchasolution = null;
        Account account = null;
        while(parcel.dataPosition() < end) 
        {
            int header = parcel.readInt();
            switch(header & 0xffff) 
            {
            default:
                // skip a field this reader does not know
                int size;
                // Header 0x00040009 has id 9 and a size of 4 in its high bits, so the reader moves
                // 4 bytes forward. If the high bits were all ones, the size would come from the
                // next int instead.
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
                captchasolution = ParcelReader.readParcelable(parcel, header, CaptchaSolution.CREATOR);
                break;
            case 4:
                account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                break;
            }
        }
        // The loop stops only at or past end, so a mismatch means the last field ran over. Fields
        // never sent reach the constructor as 0 or null.
        if(parcel.dataPosition() != end)
            throw new ParcelReader.ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        else
            return new GplusInfoRequest(intValue, string, captchasolution, account);
    }

    public final GplusInfoRequest[] newArray(int size)
    {
        return new GplusInfoRequest[size];
    }
}
