// Stand-in for Play services' zzbgq (the sign-in response): the sign-in's result and the resolved account.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.zzaf;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

/** Field 1 version, 2 the sign-in's connection result (a), 3 the account resolution (b). */
public class zzbgq extends zza {
  public final int versionCode;
  public final ConnectionResult a;
  public final zzaf b;

  public zzbgq(int versionCode, ConnectionResult result, zzaf resolveAccountResponse) {
    this.versionCode = versionCode;
    this.a = result;
    this.b = resolveAccountResponse;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(0xFFFF0000 | 20293);
    out.writeInt(0);
    int start = out.dataPosition();
    out.writeInt(4 << 16 | 1);
    out.writeInt(versionCode);
    ParcelWriter.writeParcelable(out, 2, a, flags, false);
    ParcelWriter.writeParcelable(out, 3, b, flags, false);
    ParcelWriter.endSizeField(out, start);
  }

  public static final Parcelable.Creator<zzbgq> CREATOR = new Parcelable.Creator<zzbgq>() {
    @Override
    public zzbgq createFromParcel(Parcel in) {
      int end = ParcelReader.readHeader(in);
      int versionCode = 0;
      ConnectionResult result = null;
      zzaf resolveAccountResponse = null;
      while (in.dataPosition() < end) {
        int header = in.readInt();
        switch (header & 0xFFFF) {
          case 1:
            ParcelReader.validateSize(in, header, 4);
            versionCode = in.readInt();
            break;
          case 2:
            result = ParcelReader.readParcelable(in, header, ConnectionResult.CREATOR);
            break;
          case 3:
            resolveAccountResponse = ParcelReader.readParcelable(in, header, zzaf.CREATOR);
            break;
          default:
            ParcelReader.readParcelable(in, header);
            break;
        }
      }
      if (in.dataPosition() != end) {
        throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
      }
      return new zzbgq(versionCode, result, resolveAccountResponse);
    }

    @Override
    public zzbgq[] newArray(int size) {
      return new zzbgq[size];
    }
  };
}
