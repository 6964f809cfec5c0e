// Stand-in for the support library's MediaBrowserCompat: the parcelable media item this app reads.
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaBrowserCompat {
  private MediaBrowserCompat() {}

  /** A browsable or playable item: flags and a description. */
  public static class MediaItem implements Parcelable {
    public static final int FLAG_BROWSABLE = 1;
    public static final int FLAG_PLAYABLE = 2;
    private final int mFlags;
    private final MediaDescriptionCompat mDescription;

    public MediaItem(MediaDescriptionCompat description, int flags) {
      mDescription = description;
      mFlags = flags;
    }

    public MediaItem(Parcel in) {
      mFlags = in.readInt();
      mDescription = MediaDescriptionCompat.CREATOR.createFromParcel(in);
    }

    public int getFlags() {
      return mFlags;
    }

    public MediaDescriptionCompat getDescription() {
      return mDescription;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeInt(mFlags);
      mDescription.writeToParcel(out, flags);
    }
  }
}
