// Stand-in for Play services' CaptchaChallenge: the members this app calls.
package com.google.android.gms.auth.firstparty.shared;

import android.graphics.Bitmap;
import unnamed.ParcelWriter;

public class CaptchaChallenge extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final android.os.Parcelable.Creator<CaptchaChallenge> CREATOR = new unnamed.CaptchaChallengeCreator();

    public int field1;
    public String field2;
    public String field3;
    public Bitmap bitmap;

    public CaptchaChallenge(int field1, String field2, String field3, Bitmap bitmap) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.bitmap = bitmap;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int parcelFlags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(4 << 16 | 1); out.writeInt(field1);
        ParcelWriter.writeString(out, 2, field2, false);
        ParcelWriter.writeString(out, 3, field3, false);
        ParcelWriter.writeParcelable(out, 4, bitmap, parcelFlags, false);
        ParcelWriter.endSizeField(out, start);
    }
}
