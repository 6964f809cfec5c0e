/*
 * Rebuilds a PasswordCheckRequest from a Parcel made of a header and then tagged fields: an int,
 * four strings and an AppDescription. createFromParcel reads field headers until the end from
 * ParcelReader.readHeader and fills a local for each id from 1 to 6. It skips other ids by the
 * size in their header. It then confirms the position equals end before passing the locals to the
 * constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.PasswordCheckRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;

public final class PasswordCheckRequestCreator
    implements Parcelable.Creator<PasswordCheckRequest>
{
    @Override
    public final PasswordCheckRequest createFromParcel(Parcel parcel)
    {
        AppDescription appdescription = null;
        int end = ParcelReader.readHeader(parcel);
        int intValue = 0;
        // The locals are declared in reverse, but ids 2 to 5 fill firstString to fourthString in
        // that order, and that is also the order the constructor receives them.
        String fourthString = null;
        String thirdString = null;
        String secondString = null;
        String firstString = null;
        while(parcel.dataPosition() < end) 
        {
            int header = parcel.readInt();
            switch(header & 0xffff) 
            {
            default:
                // skip a field this reader does not know
                int size;
                // The high 16 bits give the size unless they are all ones, in which case the size
                // is the next int. So header 0x00040007 skips 4 bytes for the unhandled id 7.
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
            case 5:
                fourthString = ParcelReader.readString(parcel, header);
                break;
            case 6:
                appdescription = ParcelReader.readParcelable(parcel, header, AppDescription.CREATOR);
                break;
            }
        }
        // Stopping anywhere other than end means a field overran its declared size. Fields never
        // sent reach the constructor as 0 or null.
        if(parcel.dataPosition() != end)
            throw new ParcelReader.ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        else
            return new PasswordCheckRequest(intValue, firstString, secondString, thirdString, fourthString, appdescription);
    }

    public final PasswordCheckRequest[] newArray(int size)
    {
        return new PasswordCheckRequest[size];
    }
}
