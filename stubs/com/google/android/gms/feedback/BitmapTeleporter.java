// Stand-in for Play services' BitmapTeleporter: a screenshot sent with a feedback report.
package com.google.android.gms.feedback;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/** Holds the bitmap; field a is the temp directory the receiving side may write it to. */
public class BitmapTeleporter implements Parcelable {
  public final Bitmap bitmap;
  public File a;

  public BitmapTeleporter(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(bitmap, flags);
  }

  public static final Parcelable.Creator<BitmapTeleporter> CREATOR = new Parcelable.Creator<BitmapTeleporter>() {
    @Override
    public BitmapTeleporter createFromParcel(Parcel in) {
      return new BitmapTeleporter((Bitmap) in.readParcelable(Bitmap.class.getClassLoader()));
    }

    @Override
    public BitmapTeleporter[] newArray(int size) {
      return new BitmapTeleporter[size];
    }
  };
}
