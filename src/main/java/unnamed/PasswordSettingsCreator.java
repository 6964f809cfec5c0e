/*
 * Rebuilds a PasswordSettings, an int and two strings, from a Parcel made of a header and then
 * tagged fields. createFromParcel reads headers up to the end from ParcelReader.readHeader, fills
 * ids 1 to 3 and skips the rest by their size. It then requires the position to equal end before
 * calling the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.PasswordSettings;

public final class PasswordSettingsCreator
    implements Parcelable.Creator<PasswordSettings>
{
    @Override
    public final PasswordSettings createFromParcel(Parcel parcel)
    {
        String secondString = null;
        int end = ParcelReader.readHeader(parcel);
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
                // Header 0x00080004 gives the unhandled id 4, so 8 bytes are skipped. When the
                // high 16 bits are all ones, the size comes from the next int instead.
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
            }
        }
        // A position past end means the last field overran. Absent fields reach the constructor as
        // 0 or null.
        if(parcel.dataPosition() != end)
            throw new ParcelReader.ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        else
            return new PasswordSettings(intValue, firstString, secondString);
    }

    public final PasswordSettings[] newArray(int size)
    {
        return new PasswordSettings[size];
    }
}
