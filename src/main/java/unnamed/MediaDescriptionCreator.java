/*
 * Rebuilds MediaDescriptionCompat objects from a Parcel for the Parcelable machinery, picking the
 * reader by platform level.
 */
package unnamed;

import android.media.MediaDescription;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;

/**
 *  Implementation of the Parcelable interface for {@link MediaDescriptionCompat}.
 */
public final class MediaDescriptionCreator implements Parcelable.Creator<MediaDescriptionCompat> {
  public MediaDescriptionCreator() {
  }

  @Override
  public final MediaDescriptionCompat createFromParcel(Parcel out) {
    // Before Lollipop the compat class reads the parcel itself. From Lollipop on, the framework
    // MediaDescription creator reads it, and the result is wrapped.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? new MediaDescriptionCompat(out) :
      MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(out));
  }

  public final MediaDescriptionCompat[] newArray(int size) {
    return new MediaDescriptionCompat[size];
  }
}
