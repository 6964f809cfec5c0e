// Stand-in for the support library's BottomNavigationPresenter: its saved state, the selected item's id.
package android.support.design.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class BottomNavigationPresenter {
  public int selectedItemId;

  public Parcelable onSaveInstanceState() {
    SavedState state = new SavedState();
    state.selectedItemId = selectedItemId;
    return state;
  }

  public void onRestoreInstanceState(Parcelable state) {
    if (state instanceof SavedState) {
      selectedItemId = ((SavedState) state).selectedItemId;
    }
  }

  /** The selected item's id. */
  public static class SavedState implements Parcelable {
    public int selectedItemId;

    SavedState() {}

    /**
     * Unlike the support library's, this SavedState has no CREATOR, so parcels cannot rebuild it.
     */
    public SavedState(Parcel in) {
      selectedItemId = in.readInt();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeInt(selectedItemId);
    }
  }
}
