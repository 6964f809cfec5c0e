/*
 * Rebuilds a TokenResponse from a Parcel of tagged fields. It reads an end offset, then loops over
 * header ints, keying on the field id in each header's low 16 bits. Each handled id writes one
 * local: strings, 4-byte booleans and ints, nested parcelables read through their CREATORs, a
 * typed list and a Bundle. Ids without a case are skipped by their encoded size. Once the position
 * equals end, all 27 locals go to the constructor in ascending field-id order.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AuthzenBeginTxData;
import com.google.android.gms.auth.ResolutionData;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.firstparty.dataservice.PostSignInData;
import com.google.android.gms.auth.firstparty.dataservice.TokenResponse;
import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.auth.firstparty.shared.ScopeDetail;

import java.util.ArrayList;

public final class TokenResponseCreator implements Parcelable.Creator<TokenResponse> {
    @Override
    public final TokenResponse createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        // Ids that never appear keep these values: null for objects and strings, false for
        // booleans, 0 for ints. scopeDetails and extras are the exceptions.
        int versionCode = 0;
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        String stringField9 = null;
        boolean flagField10 = false;
        boolean flagField11 = false;
        boolean flagField12 = false;
        boolean flagField13 = false;
        CaptchaChallenge captchaChallenge = null;
        // Without id 15, scopeDetails is an empty list rather than null.
        ArrayList scopeDetails = new ArrayList<>();
        String stringField16 = null;
        String stringField17 = null;
        boolean flagField19 = false;
        int intField20 = 0;
        PostSignInData postSignInData = null;
        Account account = null;
        String stringField26 = null;
        TokenData tokenData = null;
        // Without id 28, extras is an empty Bundle rather than null.
        Bundle extras = new Bundle();
        String stringField29 = null;
        ResolutionData resolutionData = null;
        AuthzenBeginTxData authzenBeginTxData = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Handled ids are 1 to 17, 19 to 22, and 26 to 31. Ids 18 and 23 to 25 have no case,
            // so they are skipped through default like any other unknown id.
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
                    stringField4 = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    stringField5 = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    stringField6 = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    stringField7 = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    stringField8 = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    stringField9 = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    ParcelReader.validateSize(parcel, header, 4);
                    // Each boolean is a 4-byte int in which any non-zero value means true. Ids 11,
                    // 12, 13 and 19 work the same way.
                    flagField10 = parcel.readInt() != 0;
                    break;
                case 11:
                    ParcelReader.validateSize(parcel, header, 4);
                    flagField11 = parcel.readInt() != 0;
                    break;
                case 12:
                    ParcelReader.validateSize(parcel, header, 4);
                    flagField12 = parcel.readInt() != 0;
                    break;
                case 13:
                    ParcelReader.validateSize(parcel, header, 4);
                    flagField13 = parcel.readInt() != 0;
                    break;
                case 14:
                    captchaChallenge = ParcelReader.readParcelable(parcel, header, CaptchaChallenge.CREATOR);
                    break;
                case 15:
                    // When present, the list built with ScopeDetail.CREATOR replaces the empty
                    // default list entirely.
                    scopeDetails = ParcelReader.readTypedList(parcel, header, ScopeDetail.CREATOR);
                    break;
                case 16:
                    stringField16 = ParcelReader.readString(parcel, header);
                    break;
                case 17:
                    stringField17 = ParcelReader.readString(parcel, header);
                    break;
                case 19:
                    ParcelReader.validateSize(parcel, header, 4);
                    flagField19 = parcel.readInt() != 0;
                    break;
                case 20:
                    ParcelReader.validateSize(parcel, header, 4);
                    // Id 20 is a raw int. Its meaning is not checked here, and it stays 0 when
                    // absent.
                    intField20 = parcel.readInt();
                    break;
                case 21:
                    postSignInData = ParcelReader.readParcelable(parcel, header, PostSignInData.CREATOR);
                    break;
                case 22:
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 26:
                    stringField26 = ParcelReader.readString(parcel, header);
                    break;
                case 27:
                    tokenData = ParcelReader.readParcelable(parcel, header, TokenData.CREATOR);
                    break;
                case 28:
                    extras = ParcelReader.readBundle(parcel, header);
                    break;
                case 29:
                    stringField29 = ParcelReader.readString(parcel, header);
                    break;
                case 30:
                    resolutionData = ParcelReader.readParcelable(parcel, header, ResolutionData.CREATOR);
                    break;
                case 31:
                    authzenBeginTxData = ParcelReader.readParcelable(parcel, header, AuthzenBeginTxData.CREATOR);
                    break;
                default:
                    // Unknown field: skip it, its size is in the header's high half or in the next int
                    int size;
                    // Example: header 0x00140018 is id 24 and skips 20 bytes, the size from its
                    // high half. Header 0xFFFF0018 has an all-ones high half, so the skip length
                    // is the next int, counted from just after that int.
                    if ((-65536 & header) != -65536) {
                        size = (header >> 16) & 65535;
                    } else {
                        size = parcel.readInt();
                    }
                    parcel.setDataPosition(size + parcel.dataPosition());
            }
        }
        // Reaching end exactly is required. Any overread throws ParcelReadException, whose message
        // includes the end offset.
        if (parcel.dataPosition() == end) {
            // There are 27 arguments in ascending field id, 1 to 31. Ids 18 and 23 to 25 have no
            // matching argument.
            return new TokenResponse(versionCode, stringField2, stringField3, stringField4, stringField5, stringField6, stringField7, stringField8, stringField9, flagField10, flagField11, flagField12, flagField13, captchaChallenge, scopeDetails, stringField16, stringField17, flagField19, intField20, postSignInData, account, stringField26, tokenData, extras, stringField29, resolutionData, authzenBeginTxData);
        } else {
            throw new ParcelReader.ParcelReadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), parcel);
        }
    }

    public final TokenResponse[] newArray(int size)
    {
        return new TokenResponse[size];
    }
}
