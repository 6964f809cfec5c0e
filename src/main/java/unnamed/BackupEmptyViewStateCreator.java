/*
 * Rebuilds a BackupEmptyView.EmptyViewState from a Parcel by passing the parcel to that state's
 * own constructor, and allocates typed arrays of the requested size for Android's Parcelable
 * machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.drive.carbon.BackupEmptyView;

public final class BackupEmptyViewStateCreator implements Parcelable.Creator<BackupEmptyView.EmptyViewState> {
  @Override public final BackupEmptyView.EmptyViewState createFromParcel(Parcel parcel) { return new BackupEmptyView.EmptyViewState(parcel); }
  @Override public final BackupEmptyView.EmptyViewState[] newArray(int size) { return new BackupEmptyView.EmptyViewState[size]; }
}
