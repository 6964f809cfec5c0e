/*
 * Carries a version, an Intent and a PendingIntent and writes them to a Parcel. Both objects go
 * through ParcelWriter as fields 2 and 3, inside a header whose size is set once they are written.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ParcelWriter;
import unnamed.PostSignInDataCreator;

public class PostSignInData extends zza {
  public static final Parcelable.Creator<PostSignInData> CREATOR = new PostSignInDataCreator();
  private Intent intent;
  private PendingIntent pendingIntent;
  private int version;
  
  public PostSignInData(int version, Intent intent, PendingIntent pendingIntent) {
    this.version = version;
    this.intent = intent;
    this.pendingIntent = pendingIntent;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // object header; its size is patched in once all fields are written
    parcel.writeInt(-45243);
    parcel.writeInt(0);
    int start = parcel.dataPosition();
    parcel.writeInt(262145);
    parcel.writeInt(this.version);
    // The flags received by writeToParcel are passed down unchanged, so both nested objects are
    // written under the same flags.
    ParcelWriter.writeParcelable(parcel, 2, this.intent, flags, false);
    ParcelWriter.writeParcelable(parcel, 3, this.pendingIntent, flags, false);
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    // This fills the placeholder at start - 4 with the byte count of all three fields, then
    // restores the position to end.
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }
}
