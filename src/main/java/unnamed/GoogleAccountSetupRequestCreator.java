/*
 * Rebuilds a GoogleAccountSetupRequest with eighteen fields from a Parcel made of a header and
 * then tagged fields. createFromParcel gets the end position from ParcelReader.readHeader, then
 * loops reading int headers. Each header's low 16 bits select one local to fill, and ids it has no
 * case for are skipped by the size in the header. Because each case writes only its own local,
 * fields can arrive in any order. Once the position reaches end exactly, the locals go to the
 * constructor in id order 1 to 18.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountSetupRequest;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;

public final class GoogleAccountSetupRequestCreator
    implements Parcelable.Creator<GoogleAccountSetupRequest>
{
    @Override
    public final GoogleAccountSetupRequest createFromParcel(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        int intValue = 0;
        // With no field 2 the request still gets an empty Bundle, not null. Flags left unsent stay
        // false and strings and objects stay null.
        Bundle bundle = new Bundle();
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        String fourthString = null;
        boolean fourthFlag = false;
        boolean fifthFlag = false;
        boolean sixthFlag = false;
        String fifthString = null;
        AppDescription appdescription = null;
        AccountCredentials accountcredentials = null;
        CaptchaSolution captchasolution = null;
        String sixthString = null;
        String seventhString = null;
        while(parcel.dataPosition() < end) 
        {
            int header = parcel.readInt();
            switch(0xffff & header) 
            {
            default:
                // skip a field this reader does not know
                int size;
                // The size sits in the high 16 bits unless they are all ones, in which case it is
                // the next int. Header 0x00100013 gives id 19, which has no case here, so the
                // reader skips 16 bytes.
                if((0xffff0000 & header) != 0xffff0000)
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
                // Booleans travel as a 4-byte int, and any non-zero value, such as 1, 2 or -1,
                // becomes true. The flag is reset to false before the test because the true
                // assignment is conditional, so a repeated field holding 0 clears an earlier true.
                ParcelReader.validateSize(parcel, header, 4);
                int rawFirstFlag = parcel.readInt();
                firstFlag = false;
                if(rawFirstFlag != 0)
                    firstFlag = true;
                break;
            case 4:
                ParcelReader.validateSize(parcel, header, 4);
                int rawSecondFlag = parcel.readInt();
                secondFlag = false;
                if(rawSecondFlag != 0)
                    secondFlag = true;
                break;
            case 5:
                ParcelReader.validateSize(parcel, header, 4);
                int rawThirdFlag = parcel.readInt();
                thirdFlag = false;
                if(rawThirdFlag != 0)
                    thirdFlag = true;
                break;
            case 6:
                firstString = ParcelReader.readString(parcel, header);
                break;
            case 7:
                secondString = ParcelReader.readString(parcel, header);
                break;
            case 8:
                thirdString = ParcelReader.readString(parcel, header);
                break;
            case 9:
                fourthString = ParcelReader.readString(parcel, header);
                break;
            case 10:
                // Ids 10, 11 and 12 follow the same int-to-boolean rule as ids 3 to 5.
                ParcelReader.validateSize(parcel, header, 4);
                int rawFourthFlag = parcel.readInt();
                fourthFlag = false;
                if(rawFourthFlag != 0)
                    fourthFlag = true;
                break;
            case 11:
                ParcelReader.validateSize(parcel, header, 4);
                int rawFifthFlag = parcel.readInt();
                fifthFlag = false;
                if(rawFifthFlag != 0)
                    fifthFlag = true;
                break;
            case 12:
                ParcelReader.validateSize(parcel, header, 4);
                int rawSixthFlag = parcel.readInt();
                sixthFlag = false;
                if(rawSixthFlag != 0)
                    sixthFlag = true;
                break;
            case 13:
                fifthString = ParcelReader.readString(parcel, header);
                break;
            case 14:
                appdescription = ParcelReader.readParcelable(parcel, header, AppDescription.CREATOR);
                break;
            case 15:
                accountcredentials = ParcelReader.readParcelable(parcel, header, AccountCredentials.CREATOR);
                break;
            case 16:
                captchasolution = ParcelReader.readParcelable(parcel, header, CaptchaSolution.CREATOR);
                break;
            case 17:
                sixthString = ParcelReader.readString(parcel, header);
                break;
            case 18:
                seventhString = ParcelReader.readString(parcel, header);
                break;
            }
        }
        // Reaching this point past end means a field overran its declared size. Otherwise the
        // constructor's parameter list mirrors the ids one to one, so any new field needs both a
        // case and a matching argument slot.
        if(parcel.dataPosition() != end)
            throw new ParcelReader.ParcelReadException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
        else
            return new GoogleAccountSetupRequest(intValue, bundle, firstFlag, secondFlag, thirdFlag, firstString, secondString, thirdString, fourthString, fourthFlag, fifthFlag, sixthFlag, fifthString, appdescription, accountcredentials, captchasolution, sixthString, seventhString);
    }

    /**
     * Returns an array filled with nulls. A negative size throws NegativeArraySizeException.
     */
    public final GoogleAccountSetupRequest[] newArray(int size)
    {
        return new GoogleAccountSetupRequest[size];
    }
}
