// Stand-in for Play services' help OverflowMenuItem: an entry the help screen adds to its overflow menu.
package com.google.android.gms.googlehelp.internal.common;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** An id, a title and the intent the item starts. */
public class OverflowMenuItem implements Parcelable {
  public final int id;
  public final String title;
  public final Intent intent;

  public OverflowMenuItem(int id, String title, Intent intent) {
    this.id = id;
    this.title = title;
    this.intent = intent;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(id);
    out.writeString(title);
    out.writeParcelable(intent, flags);
  }

  public static final Parcelable.Creator<OverflowMenuItem> CREATOR = new Parcelable.Creator<OverflowMenuItem>() {
    @Override
    public OverflowMenuItem createFromParcel(Parcel in) {
      return new OverflowMenuItem(in.readInt(), in.readString(), (Intent) in.readParcelable(Intent.class.getClassLoader()));
    }

    @Override
    public OverflowMenuItem[] newArray(int size) {
      return new OverflowMenuItem[size];
    }
  };
}
