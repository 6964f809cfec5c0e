// Stand-in for Play services' feedback ThemeSettings: the theme and primary color a help or feedback screen uses.
package com.google.android.gms.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/** Field a: theme (0 light), field b: primary color. */
public class ThemeSettings implements Parcelable {
  public int a;
  public int b;

  public ThemeSettings() {
  }

  ThemeSettings(Parcel in) {
    a = in.readInt();
    b = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(a);
    out.writeInt(b);
  }

  public static final Parcelable.Creator<ThemeSettings> CREATOR = new Parcelable.Creator<ThemeSettings>() {
    @Override
    public ThemeSettings createFromParcel(Parcel in) {
      return new ThemeSettings(in);
    }

    @Override
    public ThemeSettings[] newArray(int size) {
      return new ThemeSettings[size];
    }
  };
}
