// Stand-in for Play services' TokenRequest: the members this app calls.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Bundle;
import unnamed.ParcelWriter;

/**
 * Keeps seventeen constructor values in public fields and writes them to a parcel under ids 1 to
 * 18, with no id 12. Each boolean goes out as 1 or 0 after an int header. The nested Consent enum
 * lists three states and builds NAMES from values(), in declaration order, when the enum class is
 * initialised.
 */
public class TokenRequest extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<TokenRequest> CREATOR = new unnamed.TokenRequestCreator();

    public int versionCode;
    public String stringField2;
    public String stringField3;
    public Bundle options;
    public com.google.android.gms.auth.firstparty.shared.FACLConfig faclConfig;
    public com.google.android.gms.auth.firstparty.shared.PACLConfig paclConfig;
    public boolean flagField7;
    public boolean flagField8;
    public String consent;
    public com.google.android.gms.auth.firstparty.shared.AppDescription appDescription;
    public com.google.android.gms.auth.firstparty.shared.CaptchaSolution captchaSolution;
    public boolean flagField13;
    public boolean flagField14;
    public String accountType;
    public int intField16;
    public String stringField17;
    public String stringField18;

    public TokenRequest(int versionCode, String stringField2, String stringField3, Bundle options, com.google.android.gms.auth.firstparty.shared.FACLConfig faclConfig, com.google.android.gms.auth.firstparty.shared.PACLConfig paclConfig, boolean flagField7, boolean flagField8, String consent, com.google.android.gms.auth.firstparty.shared.AppDescription appDescription, com.google.android.gms.auth.firstparty.shared.CaptchaSolution captchaSolution, boolean flagField13, boolean flagField14, String accountType, int intField16, String stringField17, String stringField18) {
        this.versionCode = versionCode;
        this.stringField2 = stringField2;
        this.stringField3 = stringField3;
        this.options = options;
        this.faclConfig = faclConfig;
        this.paclConfig = paclConfig;
        this.flagField7 = flagField7;
        this.flagField8 = flagField8;
        this.consent = consent;
        this.appDescription = appDescription;
        this.captchaSolution = captchaSolution;
        this.flagField13 = flagField13;
        this.flagField14 = flagField14;
        this.accountType = accountType;
        this.intField16 = intField16;
        this.stringField17 = stringField17;
        this.stringField18 = stringField18;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(versionCode);
        ParcelWriter.writeString(out, 2, stringField2, false);
        ParcelWriter.writeString(out, 3, stringField3, false);
        ParcelWriter.writeBundle(out, 4, options);
        ParcelWriter.writeParcelable(out, 5, faclConfig, parcelFlags, false);
        ParcelWriter.writeParcelable(out, 6, paclConfig, parcelFlags, false);
        out.writeInt(4 << 16 | 7); out.writeInt(flagField7 ? 1 : 0);
        out.writeInt(4 << 16 | 8); out.writeInt(flagField8 ? 1 : 0);
        ParcelWriter.writeString(out, 9, consent, false);
        ParcelWriter.writeParcelable(out, 10, appDescription, parcelFlags, false);
        ParcelWriter.writeParcelable(out, 11, captchaSolution, parcelFlags, false);
        out.writeInt(4 << 16 | 13); out.writeInt(flagField13 ? 1 : 0);
        out.writeInt(4 << 16 | 14); out.writeInt(flagField14 ? 1 : 0);
        ParcelWriter.writeString(out, 15, accountType, false);
        out.writeInt(4 << 16 | 16); out.writeInt(intField16);
        ParcelWriter.writeString(out, 17, stringField17, false);
        ParcelWriter.writeString(out, 18, stringField18, false);
        ParcelWriter.endSizeField(out, start);
    }

    /** The consent states a token request can carry; the first is the default. */
    public enum Consent {
        UNKNOWN, GRANTED, REJECTED;

        public static final String[] NAMES = names();

        private static String[] names() {
            Consent[] values = values();
            String[] names = new String[values.length];
            for (int i = 0; i < values.length; i++) names[i] = values[i].name();
            return names;
        }
    }
}
