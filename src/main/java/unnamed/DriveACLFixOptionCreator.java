/*
 * Parcelable creator for DriveACLFixOption: it rebuilds an option from a parcel through the
 * option's Parcel constructor and allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixOption;

public final class DriveACLFixOptionCreator implements Parcelable.Creator<DriveACLFixOption> {
  @Override
  public final DriveACLFixOption createFromParcel(Parcel parcel) {
    return new DriveACLFixOption(parcel);
  }

  public final DriveACLFixOption[] newArray(int size) {
    return new DriveACLFixOption[size];
  }
}
