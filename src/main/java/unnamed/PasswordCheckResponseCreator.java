/*
 * Rebuilds a PasswordCheckResponse, an int and three strings, from a Parcel holding a header and
 * then tagged fields. createFromParcel loops from the current position to the end returned by
 * ParcelReader.readHeader. It fills locals for ids 1 to 4 and skips any other id. It then checks
 * that it stopped exactly at end before building the response in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.PasswordCheckResponse;

public final class PasswordCheckResponseCreator
    implements Parcelable.Creator<PasswordCheckResponse>
{
    @Override
    public final PasswordCheckResponse createFromParcel(Parcel parcel)
    {
        String thirdString = null;
        int end = ParcelReader.readHeader(parcel);
        String secondString = null;
        int intValue = 0;
        String firstString = null;
        while(parcel.dataPosition() < end) 
        {
            int header = parcel.readInt();
            switch(header & 0xffff) 
            {
            default:
                // skip a field this reader does not know
                int size;
                // For example, header 0x00100005 carries id 5, which has no case here, and a size
                // of 16. If the high half were all ones, the size would be read from the next int
                // instead.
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
                firstString = ParcelReader.readString(parcel, header);
                break;
            case 3:
                secondString = ParcelReader.readString(parcel, header);
                break;
            case 4:
                thirdString = ParcelReader.readString(parcel, header);
                break;
            }
        }
        // The loop only leaves at or past end, so any mismatch means a read went beyond the
        // declared size. Strings that were not sent stay null.
        if(parcel.dataPosition() != end)
            throw new ParcelReader.ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        else
            return new PasswordCheckResponse(intValue, firstString, secondString, thirdString);
    }

    public final PasswordCheckResponse[] newArray(int size)
    {
        return new PasswordCheckResponse[size];
    }
}
