// Stand-in for Play services' zzj (GetServiceRequest): what a client asks the service broker for.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ParcelWriter;

/**
 * Field 1 version, 2 service id, 3 client version, 4 calling package, 6 scopes, 7 extra
 * arguments, 8 account.
 */
public class zzj extends zza {
  public final int version;
  public final int serviceId;
  public int clientVersion;
  public String callingPackage;
  public Scope[] scopes;
  public Bundle extraArgs = new Bundle();
  public Account account;

  public zzj(int serviceId) {
    this.version = 3;
    this.serviceId = serviceId;
  }

  @Override
  public void writeToParcel(android.os.Parcel out, int flags) {
    out.writeInt(0xFFFF0000 | 20293);
    out.writeInt(0);
    int start = out.dataPosition();
    out.writeInt(4 << 16 | 1);
    out.writeInt(version);
    out.writeInt(4 << 16 | 2);
    out.writeInt(serviceId);
    out.writeInt(4 << 16 | 3);
    out.writeInt(clientVersion);
    ParcelWriter.writeString(out, 4, callingPackage, false);
    ParcelWriter.writeParcelableArray(out, 6, scopes, flags);
    ParcelWriter.writeBundle(out, 7, extraArgs);
    ParcelWriter.writeParcelable(out, 8, account, flags, false);
    ParcelWriter.endSizeField(out, start);
  }
}
