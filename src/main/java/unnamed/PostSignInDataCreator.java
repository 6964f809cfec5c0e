/*
 * Rebuilds a PostSignInData, an int, an Intent and a PendingIntent, from a Parcel holding a header
 * and then tagged fields. createFromParcel reads headers until the end from
 * ParcelReader.readHeader, fills ids 1 to 3 and skips any other id by its size. It then checks
 * that the position equals end before building the result in id order.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.PostSignInData;

public final class PostSignInDataCreator
    implements Parcelable.Creator<PostSignInData>
{
    @Override
    public final PostSignInData createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        int intValue = 0;
        Intent intent = null;
        PendingIntent pendingintent = null;
        while(parcel.dataPosition() < end) 
        {
            int header = parcel.readInt();
            switch(header & 0xffff) 
            {
            default:
                // skip a field this reader does not know
                int size;
                // Header 0x00080004 has the unhandled id 4, so 8 bytes are skipped. If the high 16
                // bits are all ones, the skip length is read from the next int.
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
                // The Intent and the PendingIntent are each rebuilt through their own CREATOR.
                // Either one stays null if its id never appears.
                intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                break;
            case 3:
                pendingintent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                break;
            }
        }
        // The loop ends only at or past end, so a mismatch means the last field overran its
        // declared size.
        if(parcel.dataPosition() != end)
            throw new ParcelReader.ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        else
            return new PostSignInData(intValue, intent, pendingintent);
    }

    public final PostSignInData[] newArray(int size)
    {
        return new PostSignInData[size];
    }
}
