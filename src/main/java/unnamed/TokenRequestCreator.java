/*
 * Rebuilds a TokenRequest from a Parcel of tagged fields. It reads an end offset, then loops over
 * header ints and dispatches on the field id in the low 16 bits. Each case overwrites one local,
 * and the locals start from set defaults. Several of those defaults are not null or false, so a
 * sparse parcel still yields a request with an empty options Bundle, a default consent value,
 * flagField14 true and a fixed account type. After the loop the position must equal end, and then
 * all 17 values go to the constructor in field-id order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.TokenRequest;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.auth.firstparty.shared.FACLConfig;
import com.google.android.gms.auth.firstparty.shared.PACLConfig;

public final class TokenRequestCreator implements Parcelable.Creator<TokenRequest> {
    @Override
    public final TokenRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        String stringField2 = null;
        String stringField3 = null;
        // If id 4 is absent, the request gets an empty Bundle rather than null.
        Bundle options = new Bundle();
        FACLConfig faclConfig = null;
        PACLConfig paclConfig = null;
        boolean flagField7 = false;
        boolean flagField8 = false;
        // Without id 9, consent takes the first entry of TokenRequest.Consent.NAMES.
        String consent = TokenRequest.Consent.NAMES[0];
        AppDescription appDescription = null;
        CaptchaSolution captchaSolution = null;
        boolean flagField13 = false;
        // flagField14 is the only boolean here that starts true. An absent id 14 therefore means
        // true, while absent ids 7, 8 and 13 mean false.
        boolean flagField14 = true;
        // This fixed string is kept unless id 15 appears, in which case whatever string is read
        // replaces it.
        String accountType = "com.google";
        int intField16 = 0;
        String stringField17 = null;
        String stringField18 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids 1 through 18 have cases except 12. Id 12 goes to default and is skipped like any
            // unknown id.
            switch (65535 & header) {
                case 1:
                    ParcelReader.validateSize(parcel, header, 4);
                    versionCode = parcel.readInt();
                    break;
                case 2:
                    stringField2 = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    stringField3 = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    options = ParcelReader.readBundle(parcel, header);
                    break;
                case 5:
                    faclConfig = ParcelReader.readParcelable(parcel, header, FACLConfig.CREATOR);
                    break;
                case 6:
                    paclConfig = ParcelReader.readParcelable(parcel, header, PACLConfig.CREATOR);
                    break;
                case 7:
                    ParcelReader.validateSize(parcel, header, 4);
                    // A boolean is a 4-byte int, and any non-zero value counts as true. Ids 8, 13
                    // and 14 follow the same rule.
                    flagField7 = parcel.readInt() != 0;
                    break;
                case 8:
                    ParcelReader.validateSize(parcel, header, 4);
                    flagField8 = parcel.readInt() != 0;
                    break;
                case 9:
                    consent = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    appDescription = ParcelReader.readParcelable(parcel, header, AppDescription.CREATOR);
                    break;
                case 11:
                    captchaSolution = ParcelReader.readParcelable(parcel, header, CaptchaSolution.CREATOR);
                    break;
                case 13:
                    ParcelReader.validateSize(parcel, header, 4);
                    flagField13 = parcel.readInt() != 0;
                    break;
                case 14:
                    ParcelReader.validateSize(parcel, header, 4);
                    flagField14 = parcel.readInt() != 0;
                    break;
                case 15:
                    accountType = ParcelReader.readString(parcel, header);
                    break;
                case 16:
                    ParcelReader.validateSize(parcel, header, 4);
                    // Id 16 is a plain int that keeps 0 when absent.
                    intField16 = parcel.readInt();
                    break;
                case 17:
                    stringField17 = ParcelReader.readString(parcel, header);
                    break;
                case 18:
                    stringField18 = ParcelReader.readString(parcel, header);
                    break;
                default:
                    // Unknown field: skip it, its size is in the header's high half or in the next int
                    int size;
                    // Example: header 0x0010000C is id 12 and skips 16 bytes given in its high
                    // half. Header 0xFFFF000C instead reads the count from the following int and
                    // skips that many bytes after it.
                    if ((-65536 & header) != -65536) {
                        size = (header >> 16) & 65535;
                    } else {
                        size = parcel.readInt();
                    }
                    parcel.setDataPosition(size + parcel.dataPosition());
            }
        }
        // Stopping short of end is impossible because the loop runs until the position reaches
        // end. Going past end throws ParcelReadException with the end offset in its message.
        if (parcel.dataPosition() == end) {
            // The 17 arguments run in ascending field id, 1 to 18 without 12.
            return new TokenRequest(versionCode, stringField2, stringField3, options, faclConfig, paclConfig, flagField7, flagField8, consent, appDescription, captchaSolution, flagField13, flagField14, accountType, intField16, stringField17, stringField18);
        } else {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    public final TokenRequest[] newArray(int size)
    {
        return new TokenRequest[size];
    }
}
