/*
 * Parcelable creator for DasherInfo: reading delegates to the DasherInfo(Parcel) constructor, and
 * newArray returns an array of nulls of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.acl.DasherInfo;

public final class DasherInfoCreator implements Parcelable.Creator<DasherInfo> {

  @Override
  public final DasherInfo createFromParcel(Parcel in) {
    return new DasherInfo(in);
  }

  @Override
  public final DasherInfo[] newArray(int size) {
    return new DasherInfo[size];
  }

}
