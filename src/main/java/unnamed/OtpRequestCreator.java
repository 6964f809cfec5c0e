/*
 * Rebuilds an OtpRequest from a Parcel made of a header and then tagged fields carrying an int, a
 * string, an AppDescription, a byte array and a boolean. createFromParcel reads field headers up
 * to the end given by ParcelReader.readHeader. It routes ids 1 to 5 into locals and skips other
 * ids by their declared size. It then checks that it stopped exactly at end before calling the
 * constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.OtpRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;

public final class OtpRequestCreator
    implements Parcelable.Creator<OtpRequest>
{
    @Override
    public final OtpRequest createFromParcel(Parcel parcel)
    {
        // When field 4 is absent, bytes stays null rather than becoming an empty array. Likewise
        // flag stays false and the other fields stay 0 or null.
        byte bytes[] = null;
        int end = ParcelReader.readHeader(parcel);
        boolean flag = false;
        AppDescription appdescription = null;
        String string = null;
        int intValue = 0;
        while(parcel.dataPosition() < end) 
        {
            int header = parcel.readInt();
            switch(header & 0xffff) 
            {
            default:
                // skip a field this reader does not know
                int size;
                // For example, header 0xFFFF0006 has id 6, which has no case here, and its
                // all-ones high bits mean the skip length is read from the following int.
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
                bytes = ParcelReader.readByteArray(parcel, header);
                break;
            case 5:
                // The boolean is sent as an int, so 0 gives false and any other value, such as 1
                // or -1, gives true.
                ParcelReader.validateSize(parcel, header, 4);
                int rawFlag = parcel.readInt();
                flag = false;
                if(rawFlag != 0)
                    flag = true;
                break;
            }
        }
        // The loop exits only at or past end, so any difference here means the last field overran
        // its declared size.
        if(parcel.dataPosition() != end)
            throw new ParcelReader.ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        else
            return new OtpRequest(intValue, string, appdescription, bytes, flag);
    }

    public final OtpRequest[] newArray(int size)
    {
        return new OtpRequest[size];
    }
}
