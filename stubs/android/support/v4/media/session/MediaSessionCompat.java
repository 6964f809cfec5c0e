// Stand-in for the support library's MediaSessionCompat: the parcelable queue item and result receiver this app reads.
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaDescriptionCompat;

public final class MediaSessionCompat {
  private MediaSessionCompat() {}

  /** An item of a play queue: a description and the item's id in the queue. */
  public static final class QueueItem implements Parcelable {
    private final MediaDescriptionCompat mDescription;
    private final long mId;

    public QueueItem(MediaDescriptionCompat description, long id) {
      mDescription = description;
      mId = id;
    }

    public QueueItem(Parcel in) {
      mDescription = MediaDescriptionCompat.CREATOR.createFromParcel(in);
      mId = in.readLong();
    }

    public MediaDescriptionCompat getDescription() {
      return mDescription;
    }

    public long getQueueId() {
      return mId;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      mDescription.writeToParcel(dest, flags);
      dest.writeLong(mId);
    }
  }

  /** Carries a ResultReceiver across processes. */
  public static final class ResultReceiverWrapper implements Parcelable {
    private final ResultReceiver mResultReceiver;

    public ResultReceiverWrapper(ResultReceiver resultReceiver) {
      mResultReceiver = resultReceiver;
    }

    public ResultReceiverWrapper(Parcel in) {
      mResultReceiver = ResultReceiver.CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      mResultReceiver.writeToParcel(dest, flags);
    }
  }
}
