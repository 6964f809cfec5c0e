/*
 * Rebuilds a GplusInfoResponse from a Parcel made of a header and then ten tagged fields: one int,
 * three booleans and six strings. createFromParcel loops from the current position up to the end
 * taken from ParcelReader.readHeader. It uses each header's low 16 bits to pick the local to fill
 * and skips ids with no case by the size in the header. It then checks that it stopped exactly at
 * end and hands the locals to the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.GplusInfoResponse;

public final class GplusInfoResponseCreator
    implements Parcelable.Creator<GplusInfoResponse>
{
    @Override
    public final GplusInfoResponse createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        int intValue = 0;
        // Any field that never arrives keeps these defaults: false for the flags, 0 for the int
        // and null for the strings.
        boolean firstFlag = false;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        String fourthString = null;
        String fifthString = null;
        String sixthString = null;
        while(parcel.dataPosition() < end) 
        {
            int header = parcel.readInt();
            switch(header & 0xffff) 
            {
            default:
                // skip a field this reader does not know
                int size;
                // The size comes from the high 16 bits unless they are all ones, which means it is
                // stored in the next int. So header 0x0008000B skips 8 bytes for the unhandled id
                // 11.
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
                // Each boolean is carried as an int, and its size is checked against 4 bytes
                // before the read. A raw value of 0 gives false and any other value gives true.
                // The reset to false makes a later 0 win over an earlier non-zero value.
                ParcelReader.validateSize(parcel, header, 4);
                int rawFirstFlag = parcel.readInt();
                firstFlag = false;
                if(rawFirstFlag != 0)
                    firstFlag = true;
                break;
            case 3:
                firstString = ParcelReader.readString(parcel, header);
                break;
            case 4:
                secondString = ParcelReader.readString(parcel, header);
                break;
            case 5:
                thirdString = ParcelReader.readString(parcel, header);
                break;
            case 6:
                // Ids 6 and 7 use the same int-to-boolean rule as id 2.
                ParcelReader.validateSize(parcel, header, 4);
                int rawSecondFlag = parcel.readInt();
                secondFlag = false;
                if(rawSecondFlag != 0)
                    secondFlag = true;
                break;
            case 7:
                ParcelReader.validateSize(parcel, header, 4);
                int rawThirdFlag = parcel.readInt();
                thirdFlag = false;
                if(rawThirdFlag != 0)
                    thirdFlag = true;
                break;
            case 8:
                fourthString = ParcelReader.readString(parcel, header);
                break;
            case 9:
                fifthString = ParcelReader.readString(parcel, header);
                break;
            case 10:
                sixthString = ParcelReader.readString(parcel, header);
                break;
            }
        }
        // A position other than end can only be past it here, meaning a field overran its declared
        // size.
        if(parcel.dataPosition() != end)
            throw new ParcelReader.ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        else
            return new GplusInfoResponse(intValue, firstFlag, firstString, secondString, thirdString, secondFlag, thirdFlag, fourthString, fifthString, sixthString);
    }

    public final GplusInfoResponse[] newArray(int size)
    {
        return new GplusInfoResponse[size];
    }
}
