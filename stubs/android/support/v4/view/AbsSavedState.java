// Stand-in for the support library's AbsSavedState: a view's saved state that keeps its parent's state and the class loader.
package android.support.v4.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
  private final Parcelable mSuperState;

  protected AbsSavedState(Parcelable superState) {
    if (superState == null) {
      throw new IllegalArgumentException("superState must not be null");
    }
    mSuperState = superState;
  }

  protected AbsSavedState(Parcel source, ClassLoader loader) {
    Parcelable superState = source.readParcelable(loader);
    mSuperState = superState != null ? superState : android.view.AbsSavedState.EMPTY_STATE;
  }

  public final Parcelable getSuperState() {
    return mSuperState;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(mSuperState, flags);
  }
}
