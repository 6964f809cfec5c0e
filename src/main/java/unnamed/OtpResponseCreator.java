/*
 * Rebuilds an OtpResponse, an int and a string, from a Parcel holding a header and then tagged
 * fields. createFromParcel reads headers until the end from ParcelReader.readHeader, fills the int
 * from id 1 and the string from id 2, and skips any other id. It then requires the position to
 * equal end before building the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.OtpResponse;

public final class OtpResponseCreator
    implements Parcelable.Creator<OtpResponse>
{
    @Override
    public final OtpResponse createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        int intValue = 0;
        String string = null;
        while(parcel.dataPosition() < end) 
        {
            int header = parcel.readInt();
            switch(header & 0xffff) 
            {
            default:
                // skip a field this reader does not know
                int size;
                // Header 0x000C0003 gives id 3, which has no case here, so 12 bytes are skipped.
                // If the high half were 0xffff, the size would come from the next int.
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
            }
        }
        // Missing fields reach the constructor as 0 and null. This check rejects only a read that
        // went past end.
        if(parcel.dataPosition() != end)
            throw new ParcelReader.ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        else
            return new OtpResponse(intValue, string);
    }

    public final OtpResponse[] newArray(int size)
    {
        return new OtpResponse[size];
    }
}
