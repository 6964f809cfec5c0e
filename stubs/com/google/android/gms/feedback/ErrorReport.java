// Stand-in for Play services' feedback ErrorReport: the report sent to the feedback service.
package com.google.android.gms.feedback;

import android.app.ApplicationErrorReport;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import unnamed.ParcelWriter;

/**
 * a the platform report (package name), b description, c account, d product-specific data,
 * e exception class, f throw file, g throw line, h throw class, i throw method, j stack trace,
 * k exception message, l category tag, m screenshot, n attachments, o exclude personal data,
 * p launcher, q theme, r log options.
 */
public class ErrorReport extends zza {
  public ApplicationErrorReport a = new ApplicationErrorReport();
  public String b;
  public String c;
  public Bundle d;
  public String e;
  public String f;
  public int g;
  public String h;
  public String i;
  public String j;
  public String k;
  public String l;
  public BitmapTeleporter m;
  public FileTeleporter[] n;
  public boolean o;
  public String p;
  public ThemeSettings q;
  public Parcelable r;

  public ErrorReport() {
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(0xFFFF0000 | 20293);
    out.writeInt(0);
    int start = out.dataPosition();
    ParcelWriter.writeParcelable(out, 2, a, flags, false);
    ParcelWriter.writeString(out, 3, b, false);
    ParcelWriter.writeString(out, 4, c, false);
    ParcelWriter.writeBundle(out, 5, d);
    ParcelWriter.writeString(out, 6, e, false);
    ParcelWriter.writeString(out, 7, f, false);
    out.writeInt(4 << 16 | 8);
    out.writeInt(g);
    ParcelWriter.writeString(out, 9, h, false);
    ParcelWriter.writeString(out, 10, i, false);
    ParcelWriter.writeString(out, 11, j, false);
    ParcelWriter.writeString(out, 12, k, false);
    ParcelWriter.writeString(out, 13, l, false);
    ParcelWriter.writeParcelable(out, 14, m, flags, false);
    ParcelWriter.writeParcelableArray(out, 15, n, flags);
    out.writeInt(4 << 16 | 16);
    out.writeInt(o ? 1 : 0);
    ParcelWriter.writeString(out, 17, p, false);
    ParcelWriter.writeParcelable(out, 18, q, flags, false);
    ParcelWriter.writeParcelable(out, 19, r, flags, false);
    ParcelWriter.endSizeField(out, start);
  }
}
