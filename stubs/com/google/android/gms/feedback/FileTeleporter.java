// Stand-in for Play services' FileTeleporter: a file attachment (bytes, mime type, name) sent with a feedback report.
package com.google.android.gms.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/** Bytes to attach; field a is the temp directory the receiving side may write them to. */
public class FileTeleporter implements Parcelable {
  public final byte[] data;
  public final String mimeType;
  public final String fileName;
  public File a;

  public FileTeleporter(byte[] data, String mimeType, String fileName) {
    this.data = data;
    this.mimeType = mimeType;
    this.fileName = fileName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeByteArray(data);
    out.writeString(mimeType);
    out.writeString(fileName);
  }

  public static final Parcelable.Creator<FileTeleporter> CREATOR = new Parcelable.Creator<FileTeleporter>() {
    @Override
    public FileTeleporter createFromParcel(Parcel in) {
      return new FileTeleporter(in.createByteArray(), in.readString(), in.readString());
    }

    @Override
    public FileTeleporter[] newArray(int size) {
      return new FileTeleporter[size];
    }
  };
}
