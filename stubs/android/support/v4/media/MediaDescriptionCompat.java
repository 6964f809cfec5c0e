// Stand-in for the support library's MediaDescriptionCompat: wraps the framework's MediaDescription.
package android.support.v4.media;

import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the support class, which copies each field and also works below API 21, this stub passes
 * every call and its parcel form to the wrapped framework MediaDescription and offers only the id
 * and title.
 */
public final class MediaDescriptionCompat implements Parcelable {
  private final MediaDescription mDescription;

  public MediaDescriptionCompat(Parcel in) {
    this(MediaDescription.CREATOR.createFromParcel(in));
  }

  private MediaDescriptionCompat(MediaDescription description) {
    mDescription = description;
  }

  public static MediaDescriptionCompat fromMediaDescription(Object description) {
    return description == null ? null : new MediaDescriptionCompat((MediaDescription) description);
  }

  public Object getMediaDescription() {
    return mDescription;
  }

  public String getMediaId() {
    return mDescription.getMediaId();
  }

  public CharSequence getTitle() {
    return mDescription.getTitle();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    mDescription.writeToParcel(dest, flags);
  }

  public static final Parcelable.Creator<MediaDescriptionCompat> CREATOR =
      new Parcelable.Creator<MediaDescriptionCompat>() {
        @Override
        public MediaDescriptionCompat createFromParcel(Parcel in) {
          return new MediaDescriptionCompat(in);
        }

        @Override
        public MediaDescriptionCompat[] newArray(int size) {
          return new MediaDescriptionCompat[size];
        }
      };
}
