// Stand-in for Play services' GoogleHelp: what the help screen is opened with (put in the help intent's extras).
package com.google.android.gms.googlehelp;

import android.accounts.Account;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.feedback.ErrorReport;
import com.google.android.gms.feedback.ThemeSettings;
import com.google.android.gms.googlehelp.internal.common.OverflowMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The help context: a account, b fallback support uri, c overflow menu items, d theme,
 * e feedback report, g client version.
 */
public class GoogleHelp implements Parcelable {
  public final String appContext;
  public Account a;
  public Uri b;
  public List<OverflowMenuItem> c = new ArrayList<OverflowMenuItem>();
  public ThemeSettings d;
  public ErrorReport e = new ErrorReport();
  public int g;

  public GoogleHelp(String appContext) {
    this.appContext = appContext;
  }

  /** A picture of the activity's window as it shows now; null when it has no drawn view. */
  public static Bitmap getScreenshot(Activity activity) {
    try {
      View root = activity.getWindow().getDecorView().getRootView();
      if (root.getWidth() <= 0 || root.getHeight() <= 0) {
        return null;
      }
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new android.graphics.Canvas(bitmap));
      return bitmap;
    } catch (RuntimeException e) {
      return null;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(appContext);
    out.writeParcelable(a, flags);
    out.writeParcelable(b, flags);
    out.writeTypedList(c);
    out.writeParcelable(d, flags);
    out.writeInt(g);
  }

  public static final Parcelable.Creator<GoogleHelp> CREATOR = new Parcelable.Creator<GoogleHelp>() {
    @Override
    public GoogleHelp createFromParcel(Parcel in) {
      GoogleHelp help = new GoogleHelp(in.readString());
      help.a = in.readParcelable(Account.class.getClassLoader());
      help.b = in.readParcelable(Uri.class.getClassLoader());
      in.readTypedList(help.c, OverflowMenuItem.CREATOR);
      help.d = in.readParcelable(ThemeSettings.class.getClassLoader());
      help.g = in.readInt();
      return help;
    }

    @Override
    public GoogleHelp[] newArray(int size) {
      return new GoogleHelp[size];
    }
  };
}
