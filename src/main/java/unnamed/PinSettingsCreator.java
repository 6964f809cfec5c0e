/*
 * Rebuilds a PinSettings from a Parcel made of a header and then tagged fields carrying two ints
 * and four strings. createFromParcel reads headers up to the end from ParcelReader.readHeader,
 * fills a local for each id from 1 to 6, and skips other ids by their size. It checks that it
 * stopped at end before calling the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.PinSettings;

public final class PinSettingsCreator
    implements Parcelable.Creator<PinSettings>
{
    @Override
    public final PinSettings createFromParcel(Parcel parcel)
    {
        int secondInt = 0;
        String fourthString = null;
        int end = ParcelReader.readHeader(parcel);
        String thirdString = null;
        String secondString = null;
        String firstString = null;
        int firstInt = 0;
        while(parcel.dataPosition() < end) 
        {
            int header = parcel.readInt();
            switch(header & 0xffff) 
            {
            default:
                // skip a field this reader does not know
                int size;
                // The size sits in the high 16 bits, as in header 0x00040007, where the unhandled
                // id 7 skips 4 bytes. When those bits are all ones, the size is the next int
                // instead.
                if((header & 0xffff0000) != 0xffff0000)
                    size = 0xffff & header >> 16;
                else
                    size = parcel.readInt();
                parcel.setDataPosition(size + parcel.dataPosition());
                break;
            case 1:
                ParcelReader.validateSize(parcel, header, 4);
                firstInt = parcel.readInt();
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
                // Field 5 is a second int, checked against 4 bytes before it is read. The
                // constructor takes it last, after the id 6 string, so here constructor order is
                // not id order.
                ParcelReader.validateSize(parcel, header, 4);
                secondInt = parcel.readInt();
                break;
            case 6:
                fourthString = ParcelReader.readString(parcel, header);
                break;
            }
        }
        // Any difference from end means a field overran its declared size.
        if(parcel.dataPosition() != end)
            throw new ParcelReader.ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        else
            return new PinSettings(firstInt, firstString, secondString, thirdString, fourthString, secondInt);
    }

    public final PinSettings[] newArray(int size)
    {
        return new PinSettings[size];
    }
}
