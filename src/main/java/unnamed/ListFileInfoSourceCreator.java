/*
 * Rebuilds a ListFileInfoSource by handing the whole Parcel to its constructor, which reads its
 * own fields; newArray only allocates an empty array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.client.ListFileInfoSource;

public final class ListFileInfoSourceCreator implements Parcelable.Creator<ListFileInfoSource> {
    @Override
    public final ListFileInfoSource createFromParcel(Parcel in) {
      return new ListFileInfoSource(in);
    }

    @Override
    public final ListFileInfoSource[] newArray(int size) {
      return new ListFileInfoSource[size];
    }
  }
